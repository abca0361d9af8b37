/*
 * Builds a food frame on a transparent overlay with a font-fitting title and a second
 * DailyTextView. It switches to the Chinese watermark when the device language is "zh" and gives
 * the title a Snell Roundhand Bold font. The setters only pass their values to the parent, and
 * processChangeText is empty, so this class sets no text after construction.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.view.ui.DailyTextView;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FoodMaterialView3 extends MaterialParentView {
    FontFitTextView tx_text_1;
    DailyTextView tx_text_2;

    ArrayList<String> textList = new ArrayList<String>();
    int changeTextIndex = 0;

    public FoodMaterialView3(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_food_frame_3, this, true);
        this.setBackgroundResource(android.R.color.transparent);

        Locale myLocale = Locale.getDefault();
        String s = myLocale.getLanguage();
        // Any Chinese locale gives "zh" here; other languages keep the layout's watermark.
        if (s.compareTo("zh") == 0) {
            findViewById(R.id.layout_water_mark).setBackgroundResource(R.drawable.gr_watermark_cn);
        }

        tx_text_1 = (FontFitTextView) findViewById(R.id.tx_text_1);
        // The font-fitting view is passed to the same Daily setup helper as the DailyTextView
        // below, so both get the same click setup with index 0.
        setupDailyTextViewWithClickable(tx_text_1, false, 0);

        tx_text_2 = (DailyTextView) findViewById(R.id.tx_text_2);
        setupDailyTextViewWithClickable(tx_text_2, false, 0);

        Typeface font = DailyFont.getSnell_Roundhand_Bold_FONT(getContext());
        // Only the first text gets this font; the second keeps the layout's typeface.
        tx_text_1.setTypeface(font);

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
    public void processChangeText() {
    }

}
