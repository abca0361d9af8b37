/*
 * Builds a weather overlay with the city, the feels-like temperature, a weather icon and a
 * one-line time stamp, framed by three stacked bars whose backgrounds change with a step value.
 * The constructor inflates the frame and stores the labels, the three bar layouts and the icon in
 * fields, with no typeface changes. setWeatherModel writes the number, then the bars, then the
 * icon; setPhotoTime joins two strings from DailyUtility.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView7 extends MaterialParentView {


    public WeatherMaterialView7(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Setup content
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this view lets the lookups below find the frame's bars, labels and icon.
        layoutInflater.inflate(R.layout.material_weather_frame_7,this,true);

        setBackgroundResource(android.R.color.transparent);


        // The logo is swapped only on an exact "zh" language code.
        if (Locale.getDefault().getLanguage().compareTo("zh")==0){
            View logo_img = findViewById(R.id.layout_logo);
            logo_img.setBackgroundResource(R.drawable.gr_alvino_cn);
        }


        tx_city = (FontFitTextView) findViewById(R.id.tx_city);
        setupDailyTextViewWithClickable(tx_city, false, 0);

        tx_date_2 = (TextView) findViewById(R.id.tx_date_2);

        tx_tmple_degree = (TextView) findViewById(R.id.tx_tmple_degree);

        // The three bars are stored so that setWeatherModel can restyle them together on every
        // call.
        layout_top = (LinearLayout) findViewById(R.id.layout_top);
        layout_mid = (LinearLayout) findViewById(R.id.layout_mid);
        layout_bot = (LinearLayout) findViewById(R.id.layout_bot);


        image_weather_flag = (ImageView) findViewById(R.id.image_weather_flag);

        // No typeface is set in this view before the shadow is applied, so the labels keep the
        // layout's fonts.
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

        if (weatherModel.feelslike_c!=null){
            // Truncating cast: "23.8" shows as "23"; text that is not a number throws
            // NumberFormatException.
            int feelLike = (int)Float.parseFloat(weatherModel.feelslike_c);
            tx_tmple_degree.setText(String.valueOf(feelLike));
        }

        int step = WeatherModel.calStep(weatherModel);

        // Each case from 1 to 5 sets the matching top, middle and bottom drawables together so the
        // bars stay one set. There is no default case, so any other step leaves all three bars as
        // they were.
        switch (step){
            case 1:
                layout_top.setBackgroundResource(R.drawable.icon_bar_top_1);
                layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_1);
                layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_1);
                break;
            case 2:
                layout_top.setBackgroundResource(R.drawable.icon_bar_top_2);
                layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_2);
                layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_2);
                break;
            case 3:
                layout_top.setBackgroundResource(R.drawable.icon_bar_top_3);
                layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_3);
                layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_3);
                break;
            case 4:
                layout_top.setBackgroundResource(R.drawable.icon_bar_top_4);
                layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_4);
                layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_4);
                break;
            case 5:
                layout_top.setBackgroundResource(R.drawable.icon_bar_top_5);
                layout_mid.setBackgroundResource(R.drawable.icon_bar_mid_5);
                layout_bot.setBackgroundResource(R.drawable.icon_bar_bot_5);
                break;
        }


        // The icon comes from the same model, and it is set after the bars.
        int resId = WeatherModel.getWeatherResId(weatherModel);
        image_weather_flag.setImageResource(resId);

    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // Both strings come from DailyUtility, and their formats are set there; here they are
        // joined with one space in the order detail, then daily.
        String detail = DailyUtility.getDetailTime(photoTime);
        String daily = DailyUtility.getDailyTime(photoTime);


        String tx = detail + " " + daily;
        tx_date_2.setText(tx);



    }

    FontFitTextView tx_city;
    TextView tx_date_2;
    TextView tx_tmple_degree;

    /**
     * Top, middle and bottom bars, given backgrounds as a set for each step value.
     */
    LinearLayout layout_top;
    LinearLayout layout_mid;
    LinearLayout layout_bot;
    ImageView image_weather_flag;
}
