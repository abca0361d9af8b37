/*
 * Shows a food-themed frame with a fixed caption in a script font and one tappable label, in
 * italic, that holds a point-of-interest name. The constructor inflates the layout and uses a
 * different watermark when the device language is Chinese. It also builds a one-item fallback
 * list. setPoiItems shows the highest-rated entry and stores the list. getTextDataSource hands
 * that stored list, or the fallback when none was stored, to the editor. setUserEditText then
 * shows the entry the user picked and re-registers the label with that entry's index.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class FoodMaterialView6 extends MaterialParentView {
    TextView tx_cafe;
    FontFitTextView _tx_poi;

    /**
     * Holds a single placeholder entry built in the constructor. It is offered as the choice list
     * whenever poiItems is null.
     */
    Vector<FotoPoiItem> defaultPoiItems = new Vector<FotoPoiItem>();
    /**
     * Holds the last list passed to setPoiItems. It is null until that call, and a later call may
     * set it back to null or to an empty list.
     */
    Vector<FotoPoiItem> poiItems;

    public FoodMaterialView6(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_6, this, true);

        setBackgroundResource(android.R.color.transparent);

        // Compares only the language code. Chinese gets the alternate watermark drawable, and
        // every other language keeps the layout's own.
        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            View vg = findViewById(R.id.layout_water_mark);
            vg.setBackgroundResource(R.drawable.gr_watermark_cn);
        }


        _tx_poi = (FontFitTextView) findViewById(R.id.tx_poi);


        // Registers the label with index 0 before any data arrives. setPoiItems and
        // setUserEditText register it again with the index of the entry being shown.
        setupDailyTextViewWithClickable(_tx_poi, true, 0);


        FotoPoiItem item = FotoPoiItem.createFromDefault("Yummy Food", "Roma",
                "Address", 0.0, 0.0);
        defaultPoiItems.add(item);

        tx_cafe = (TextView) findViewById(R.id.tx_cafe);
        Typeface font_pt_regular = DailyFont.getZapfino(getContext());
        tx_cafe.setTypeface(font_pt_regular);

        Typeface GeorgiaItalic = DailyFont.getGeorgiaItalic(getContext());
        _tx_poi.setTypeface(GeorgiaItalic);


        processTextViewShadow();

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);
    }

    @Override
    public void setPoiItems(Vector<FotoPoiItem> poiItems) {

        // A null or empty list leaves the label text and its registration as they were, but the
        // list is still stored below.
        if (poiItems != null && poiItems.size() > 0) {
            // Starting at -1 means the first rating above -1 takes the lead, and the strict
            // comparison keeps the earliest of equal ratings. Example: ratings 3.5, 4.0, 4.0
            // select index 1. If no rating exceeds -1, index 0 is used.
            double maxRank = -1.0;
            FotoPoiItem item;
            int selectedIndex = 0;
            for (int i = 0; i < poiItems.size(); i++) {
                if (poiItems.get(i).rating > maxRank) {
                    maxRank = poiItems.get(i).rating;
                    selectedIndex = i;
                }
            }


            item = poiItems.get(selectedIndex);
            setupDailyTextViewWithClickable(_tx_poi, true, selectedIndex);
            _tx_poi.setText(item.name);
        }

        // Stored even when null or empty. With null, getTextDataSource falls back to
        // defaultPoiItems; an empty list is handed on as it is.
        this.poiItems = poiItems;
    }


    @Override
    public MaterialClickDataItem getTextDataSource() {
        MaterialClickDataItem dataItem = new MaterialClickDataItem();

        dataItem.setType(E_Click_Item_Type.POIS);
        if (poiItems != null)
            dataItem.setData(poiItems);
        else
            dataItem.setData(defaultPoiItems);
        return dataItem;
    }

    @Override
    public void processChangeText() {

    }

    @Override
    public void setUserEditText(TextView edit, Object data) {
        if (edit == _tx_poi) {

            // data is expected to be a FotoPoiItem taken from the list that getTextDataSource
            // supplied. Any other type makes this cast throw.
            FotoPoiItem item = (FotoPoiItem) data;
            if (poiItems != null) {
                // Uses FotoPoiItem equality. An item not in the current list, such as the
                // placeholder, gives -1, so only the text changes and the earlier index stays
                // registered.
                int index = poiItems.indexOf(item);
                if (index >= 0) {
                    setupDailyTextViewWithClickable(_tx_poi, true, index);
                }
            }

            _tx_poi.setText(item.name);

        }
    }
}
