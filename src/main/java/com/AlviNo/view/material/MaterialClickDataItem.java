/*
 * Pairs a type tag with an untyped payload for click data. Each typed getter returns the payload
 * only when the tag matches and the data is non-null, and otherwise returns null, so a NORMAL item
 * yields null from both.
 */
package com.AlviNo.view.material;

import com.brinedor.poi.FotoPoiItem;

import java.util.List;
import java.util.Vector;

public class MaterialClickDataItem {

    private MaterialParentView.E_Click_Item_Type type;

    private Object data;

    public List<String> getStringDataItems(){
        if (getType() == MaterialParentView.E_Click_Item_Type.STRINGS ) {
            if (getData() != null) {
                // The cast is unchecked: a non-List payload throws here, but wrong element types
                // surface only when the elements are read.
                return (List<String>)getData();
            }
        }
        return null;
    }

    public Vector<FotoPoiItem> getPoiDataItems(){
        if (getType() == MaterialParentView.E_Click_Item_Type.POIS ) {
            if (getData() != null) {
                // Same rule for POIs: if the payload is not a Vector, the cast throws.
                return (Vector<FotoPoiItem>)getData();
            }
        }
        return null;
    }

    public MaterialParentView.E_Click_Item_Type getType() {
        return type;
    }

    public void setType(MaterialParentView.E_Click_Item_Type type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
