/*
 * Builds a weather overlay that inflates its own frame layout into itself and fills in the city,
 * feels-like temperature, condition text, humidity, wind speed, precipitation, UV and the photo's
 * month, day and time. The constructor finds each label once, stores it in a field and gives it
 * the bold typeface. Each override calls the parent method first and then writes its own labels
 * from those fields. setUserEditText is the only way to push edited text back, and only into the
 * city label.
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
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherMaterialView3 extends MaterialParentView {
    public WeatherMaterialView3(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Setup content
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing true for attachToRoot makes this view the parent of the frame's children, so
        // every findViewById below searches this view's own tree; lookups made before this line
        // would return null.
        layoutInflater.inflate(R.layout.material_weather_frame_3,this,true);

        setBackgroundResource(android.R.color.transparent);


        // compareTo returns 0 only on an exact "zh" language code, so only then is the logo
        // background swapped; every other language keeps the layout's own logo.
        if (Locale.getDefault().getLanguage().compareTo("zh")==0){
            View logo_img = findViewById(R.id.layout_logo);
            logo_img.setBackgroundResource(R.drawable.gr_alvino_cn);
        }


        tx_city = (DailyTextView) findViewById(R.id.tx_city);
        setupDailyTextViewWithClickable(tx_city, false, 0);

        tv_tmple_degree = (TextView) findViewById(R.id.tx_tmple_degree);

        tv_tmple_status = (TextView) findViewById(R.id.tx_tmple_status);

        tv_humidity = (TextView) findViewById(R.id.tv_humidity);
        // Despite the names, setWeatherModel writes wind speed in km/h into tv_cloud.
        tv_cloud = (TextView) findViewById(R.id.tv_gr_cloud);
        tv_rain = (TextView) findViewById(R.id.tv_gr_rain);
        tv_uv = (TextView) findViewById(R.id.tx_gr_uv);

        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_date = (TextView) findViewById(R.id.tx_date_detail);

        Typeface PT_SANS_BOLD = DailyFont.getPTBold(getContext());

        tx_city.setTypeface(PT_SANS_BOLD);
        tv_tmple_degree.setTypeface(PT_SANS_BOLD);
        tv_tmple_status.setTypeface(PT_SANS_BOLD);
        tv_humidity.setTypeface(PT_SANS_BOLD);
        tv_cloud.setTypeface(PT_SANS_BOLD);
        tv_rain.setTypeface(PT_SANS_BOLD);
        tv_uv.setTypeface(PT_SANS_BOLD);

        tv_month.setTypeface(PT_SANS_BOLD);
        tv_day.setTypeface(PT_SANS_BOLD);
        tv_date.setTypeface(PT_SANS_BOLD);

        // Runs last, after every label has been found and given its typeface.
        processTextViewShadow();

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // A null city leaves whatever text the label already shows.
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
            // Parsing to float and casting truncates toward zero, so "23.8" shows as "23℃" and
            // "-3.7" as "-3℃"; a string that is not a number throws NumberFormatException.
            int feelLike = (int)Float.parseFloat(weatherModel.feelslike_c);
            tv_tmple_degree.setText(String.valueOf(feelLike) + "℃");
        }



        String text = WeatherModel.getWeatherText(weatherModel, Locale.getDefault().getLanguage());
        tv_tmple_status.setText(text);



        if (weatherModel.relative_humidity!=null) {
            // The humidity string is shown as received, with no unit added here.
            tv_humidity.setText(weatherModel.relative_humidity);

        }


        // There is no null check here, and the cast truncates, so 12.9 shows as "12km/h".
        int wind_kph = (int)weatherModel.wind_kph;
        tv_cloud.setText(String.valueOf(wind_kph)+"km/h");

        // When this value is null, the rain label keeps its previous text; otherwise it shows the
        // value followed by " mm".
        if (weatherModel.precip_today_metric!=null)
            tv_rain.setText(String.valueOf(weatherModel.precip_today_metric) + " mm");

        if (weatherModel.UV!=null)
            tv_uv.setText(String.valueOf(weatherModel.UV) + " UV");

    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // %tb gives the abbreviated month name in the default locale.
        String month = String.format("%tb", photoTime); // Jul
        tv_month.setText(month);

        // "dd" pads to two digits, so the fifth day shows as "05".
        SimpleDateFormat f = new SimpleDateFormat("dd", Locale.getDefault());
        String dd = f.format(photoTime);
        tv_day.setText(dd);

        // "hh" is the 12-hour clock, 01 to 12, so 14:05 becomes "02:05" before the marker is
        // added.
        SimpleDateFormat f1 = new SimpleDateFormat("hh:mm", Locale.getDefault());
        String detail1 = f1.format(photoTime);

        // %tp gives a lowercase am/pm marker. It is joined with no space, so the label reads like
        // "02:05pm", a 12-hour time plus the marker.
        String detail2 = String.format("%tp", photoTime);

        tv_date.setText(detail1 + detail2);

    }


    /**
     * Compares by identity, so only the exact city label instance is updated; any other view
     * passed in is ignored.
     */
    public void setUserEditText(TextView edit, String text) {
        if (tx_city == edit)
            tx_city.setText(text);
    }

    TextView tv_tmple_degree;
    TextView tv_tmple_status;

    TextView tv_humidity;
    TextView tv_cloud;
    TextView tv_rain;
    TextView tv_uv;
    DailyTextView tx_city;

    TextView tv_month;
    TextView tv_day;
    TextView tv_date;
}
