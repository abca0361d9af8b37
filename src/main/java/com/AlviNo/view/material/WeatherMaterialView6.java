/*
 * Builds a weather overlay with the city, the photo date and time on two lines, and a large
 * feels-like temperature whose font size is scaled to the screen width. The constructor inflates
 * the frame, stores the labels, resizes the degree label, assigns two typefaces and then applies
 * the shadow. Each override calls the parent first, then writes the city, the number, or both date
 * lines.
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
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView6 extends MaterialParentView {

    public WeatherMaterialView6(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Setup content
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching the frame here is what the findViewById calls below depend on.
        layoutInflater.inflate(R.layout.material_weather_frame_6,this,true);

        setBackgroundResource(android.R.color.transparent);


        if (Locale.getDefault().getLanguage().compareTo("zh")==0){
            View logo_img = findViewById(R.id.layout_logo);
            logo_img.setBackgroundResource(R.drawable.gr_alvino_cn);
        }


        tx_city = (FontFitTextView) findViewById(R.id.tx_city);
        setupDailyTextViewWithClickable(tx_city, false, 0);

        tx_date_1 = (TextView) findViewById(R.id.tx_date_1);
        tx_date_2 = (TextView) findViewById(R.id.tx_date_2);

        tv_tmple_degree = (TextView) findViewById(R.id.tx_tmple_degree);

        // Scale the degree font relative to a 320dp wide screen
        float tx_degree_font_size = tv_tmple_degree.getTextSize();
        int screenDp = DensityUtil.screenDp(getContext());
        // At exactly 320dp the layout's size is kept as is, and no density lookup happens.
        if ( screenDp != 320) {
            float scale = (1.0f * screenDp) / 320;
            float density = DensityUtil.screenDensity(getContext());
            tx_degree_font_size = tx_degree_font_size * scale / density;
            tv_tmple_degree.setTextSize(tx_degree_font_size);
        }

        Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
        // Only the first date line is made bold; the second keeps the layout's font.
        tx_date_1.setTypeface(PT_SANS_BOLD);

        // The degree label gets a different DailyFont face from the bold used elsewhere.
        Typeface BaseNeuFont = DailyFont.getBEBASNEUE(getContext());
        tv_tmple_degree.setTypeface(BaseNeuFont);

        processTextViewShadow();

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        TextView tv_city = (TextView) findViewById(R.id.tx_city);
        // Looks up the same tx_city id as the stored field; a null city leaves the label
        // unchanged.
        if (geoItem.getCity()!=null){
            tv_city.setText(geoItem.getCity());
        }
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);

        if (weatherModel.feelslike_c!=null){
            // Truncating cast, so "-3.7" shows as "-3"; text that is not a number throws
            // NumberFormatException.
            int feelLike = (int)Float.parseFloat(weatherModel.feelslike_c);
            tv_tmple_degree.setText(String.valueOf(feelLike));
        }


    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);


        // Only an exact "zh" language code gets the unpadded Chinese date pattern on the first
        // line; all other languages use the shared English format.
        if (Locale.getDefault().getLanguage().compareTo("zh")==0) {
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);


            tx_date_1.setText(date_string);
        }
        else{
            String date_string = DailyUtility.getEnglishFormatString(photoTime);
            tx_date_1.setText(date_string);
        }

        // This uses a 12-hour hour with an am/pm marker, so it reads like "02:05 PM". It is set
        // for every language.
        SimpleDateFormat f = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String date_desc_string = f.format(photoTime);

        // The second line shows the time, while the first line shows the date set above.
        tx_date_2.setText(date_desc_string);


    }

    FontFitTextView tx_city;
    TextView tx_date_1;
    TextView tx_date_2;
    TextView tv_tmple_degree;
}
