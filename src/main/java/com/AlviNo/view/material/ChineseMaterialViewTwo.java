/*
 * Shows a city, a day/month date and a combined weather view on a transparent overlay. Geometry
 * and photo time go first to the parent and then to the combined weather view, which updates
 * alongside this view's own text.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.weather.WeatherChineseViewTwo;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChineseMaterialViewTwo extends MaterialParentView {
    TextView tx_city;
    TextView tx_date;
    WeatherChineseViewTwo weather_cobine;

    public ChineseMaterialViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_chinese_frame_two, this, true);
        this.setBackgroundResource(android.R.color.transparent);

        weather_cobine = (WeatherChineseViewTwo) findViewById(R.id.weather_cobine);
        tx_city = (TextView) findViewById(R.id.tx_city);
        tx_date = (TextView) findViewById(R.id.tx_date);

        processTextViewShadow();

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // A null city leaves the old city text in place, but the geometry is still forwarded
        // below.
        if (geoItem.getCity() != null) {
            tx_city.setText(geoItem.getCity());
        }

        weather_cobine.setGeometry(geoItem);
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // Both fields are zero-padded: day 5 of month 3 gives "05/03".
        SimpleDateFormat f = new SimpleDateFormat("dd/MM", Locale.getDefault());
        String s = f.format(photoTime);
        tx_date.setText(s);

        weather_cobine.setPhotoTime(photoTime);
    }
}
