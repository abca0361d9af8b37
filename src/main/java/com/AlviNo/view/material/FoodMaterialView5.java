/*
 * Shows a place name and a dish name on a transparent food frame. The constructor builds a
 * one-item placeholder place list. setPoiItems shows the highest-rated place from a non-empty
 * list, registers that place's index for clicks, and stores the list whether or not it is empty.
 * getTextDataSource offers the stored list, or the placeholder while nothing is stored.
 * setUserEditText writes a picked place or a typed dish back to its view, and re-registers the
 * place's index when the place is found in the stored list.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class FoodMaterialView5 extends MaterialParentView {
    FontFitTextView _tx_poi;
    FontFitTextView tx_dish;

    Vector<FotoPoiItem> defaultPoiItems = new Vector<FotoPoiItem>();
    /**
     * Stays null until setPoiItems is called; getTextDataSource uses null to fall back to the
     * placeholder.
     */
    Vector<FotoPoiItem> poiItems;

    public FoodMaterialView5(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_5, this, true);
        this.setBackgroundResource(android.R.color.transparent);

        Locale myLocale = Locale.getDefault();
        String s = myLocale.getLanguage();
        if (s.compareTo("zh") == 0) {
            findViewById(R.id.layout_water_mark).setBackgroundResource(R.drawable.gr_watermark_cn);
        }
        _tx_poi = (FontFitTextView) findViewById(R.id.tx_poi);
        // The click index starts at 0, the placeholder's position, and is replaced once a real
        // list arrives.
        setupDailyTextViewWithClickable(_tx_poi, true, 0);

        FotoPoiItem poiItem = FotoPoiItem.createFromDefault("Yummy Food", "Roma", "Address", 0.0, 0.0);
        defaultPoiItems.add(poiItem);

        tx_dish = (FontFitTextView) findViewById(R.id.tx_dish);
        setupDailyTextViewWithClickable(tx_dish, false, 0);

        Typeface PT_SANS = DailyFont.getPTRegular(getContext());

        _tx_poi.setTypeface(PT_SANS);
        tx_dish.setTypeface(PT_SANS);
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
        // A null or empty list leaves the place text as it was, but it is still stored below. An
        // empty list is then offered as the data source in place of the placeholder, while null
        // falls back to the placeholder.
        if (poiItems != null && poiItems.size() > 0) {
            // Pick the item with the highest rating
            double maxRank = -1;
            int currentRankIndex = 0;
            for (int t_i = 0; t_i < poiItems.size(); t_i++) {
                FotoPoiItem t_poiItem = poiItems.get(t_i);
                // Strict greater-than keeps the earliest of equal ratings: ratings 4.0, 4.5, 4.5
                // pick index 1. If no rating is above -1, index 0 is used.
                if (t_poiItem.rating > maxRank) {
                    currentRankIndex = t_i;
                    maxRank = t_poiItem.rating;
                }
            }

            FotoPoiItem poiItem = poiItems.get(currentRankIndex);
            // Registers the chosen item's position so that a later tap refers to this item rather
            // than index 0.
            this.setupDailyTextViewWithClickable(_tx_poi, true, currentRankIndex);
            _tx_poi.setText(poiItem.name);

        }

        this.poiItems = poiItems;
    }

    @Override
    public MaterialClickDataItem getTextDataSource() {
        MaterialClickDataItem item = new MaterialClickDataItem();
        item.setType(E_Click_Item_Type.POIS);
        // With no list the data item carries the placeholder list.
        if (poiItems != null) {
            item.setData(this.poiItems);
        } else {
            item.setData(this.defaultPoiItems);
        }

        return item;
    }

    @Override
    public void processChangeText() {

    }

    @Override
    public void setUserEditText(TextView edit, Object data) {
        if (edit == _tx_poi) {
            FotoPoiItem poiItem = (FotoPoiItem) data;

            if (poiItems != null) {
                // indexOf compares with equals. If the item is not found, the old click index
                // stays, but the name below is still shown.
                int t_i = poiItems.indexOf(poiItem);
                if (t_i >= 0) {
                    setupDailyTextViewWithClickable(_tx_poi, true, t_i);
                }
            }

            _tx_poi.setText(poiItem.name);
        } else if (edit == tx_dish) {
            // Dish data is cast to String and shown as given.
            String str = (String) data;
            tx_dish.setText(str);
        }
    }

}
