/*
 * Shows the city name, a nested weather view and the photo date on a transparent overlay, with the
 * date in both Gregorian and lunar form. Each setter first passes its value to the parent and then
 * updates only its own child views. The location, the weather and the date therefore fill in
 * separately, as each setter is called.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.Lunar.Lunar;
import com.AlviNo.view.weather.WeatherChineseViewOne;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChineseMaterialViewOne extends MaterialParentView {
    TextView tx_location;

    public ChineseMaterialViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_chinese_frame_one, this, true);

        this.setBackgroundResource(android.R.color.transparent);

        tx_location = (TextView) findViewById(R.id.tx_location);
        setupNormalTextViewWithClickable(tx_location, false, 0);

        processTextViewShadow();
    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        String city = geoItem.getCity();
        // The font is applied here, not in the constructor, so the location text uses it only
        // after geometry arrives.
        Typeface font = DailyFont.getFZXKJW_FONT(getContext());
        tx_location.setTypeface(font);
        tx_location.setText(city);
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);
        // The nested weather view is looked up and cast on every call, so the inflated layout must
        // contain a WeatherChineseViewOne under this id.
        WeatherChineseViewOne weather = (WeatherChineseViewOne) findViewById(R.id.weather_ChineseView_One);
        weather.setWeatherModel(weatherModel);
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        TextView tv = (TextView) findViewById(R.id.tx_date_normal);
        // Month and day are not zero-padded. Month 3, day 5 gives "3月5日，" followed by the
        // four-digit year, formatted in the default locale.
        SimpleDateFormat f = new SimpleDateFormat("M月d日，yyyy年");

        String date_normal = f.format(photoTime);
        tv.setText(date_normal);

        Calendar calendar = Calendar.getInstance();
        // The Calendar uses the default time zone, so the lunar date follows the device's zone for
        // the photo time.
        calendar.setTime(photoTime);

        Lunar lunar = new Lunar(calendar);

        String month = lunar.get_month();
        String day = lunar.get_date();
        // The lunar month and day strings are joined with 月 between them.
        String chi = month + "月" + day;

        tv = (TextView) findViewById(R.id.tx_date_chinese);
        tv.setText(chi);
    }

}
