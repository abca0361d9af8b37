/*
 * Builds a compact weather overlay showing the city, a weather icon, the feels-like temperature as
 * a bare number, and the photo date in a format chosen by the default language. The constructor
 * inflates the frame into this view, stores the three labels in fields, makes them bold and
 * applies the shadow. The overrides call the parent method first and then update their labels.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView4 extends MaterialParentView {


    public WeatherMaterialView4(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Setup content
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this view is what lets the findViewById calls below find the frame's
        // children.
        layoutInflater.inflate(R.layout.material_weather_frame_4,this,true);

        setBackgroundResource(android.R.color.transparent);


        if (Locale.getDefault().getLanguage().compareTo("zh")==0){
            View logo_img = findViewById(R.id.layout_logo);
            logo_img.setBackgroundResource(R.drawable.gr_alvino_cn);
        }


        tx_city = (TextView) findViewById(R.id.tx_city);
        tx_date = (TextView) findViewById(R.id.tx_date);

        tv_tmple_degree = (TextView) findViewById(R.id.tx_tmple_degree);

        // Here the city label is a plain TextView, so it goes through the normal-text setup rather
        // than the DailyTextView one.
        setupNormalTextViewWithClickable(tx_city, false, 0);

        Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());
        tx_city.setTypeface(PT_SANS_BOLD);
        tx_date.setTypeface(PT_SANS_BOLD);
        tv_tmple_degree.setTypeface(PT_SANS_BOLD);

        processTextViewShadow();

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
        // A null city leaves the label unchanged.
        if (geoItem.getCity()!=null){
            tx_city.setText(geoItem.getCity());
        }
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);


        ImageView v_flag = (ImageView) findViewById(R.id.image_weather_flag);

        int resId = WeatherModel.getWeatherResId(weatherModel);
        v_flag.setImageResource(resId);


        if (weatherModel.feelslike_c!=null){
            int feelLike = (int)Float.parseFloat(weatherModel.feelslike_c);
            // No unit is appended here; "23.8" shows as "23", and text that is not a number throws
            // NumberFormatException.
            tv_tmple_degree.setText(String.valueOf(feelLike));
        }

    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);


        // Only an exact "zh" language code gets this pattern; M and d are not zero padded, so the
        // seventh month's fifth day starts "7月5日,".
        if (Locale.getDefault().getLanguage().compareTo("zh")==0) {
            SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
            String date_string = f.format(photoTime);


            tx_date.setText(date_string);
        }
        else{
            // Every language other than "zh" gets the shared English format, whatever that
            // language is.
            String date_string = DailyUtility.getEnglishFormatString(photoTime);
            tx_date.setText(date_string);
        }


    }

    TextView tx_city;
    TextView tx_date;
    TextView tv_tmple_degree;
}
