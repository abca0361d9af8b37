/*
 * Shows the season at a photo's place and time as an image and an English label. The photo time
 * and the location arrive through two separate setters in either order. Each setter stores its
 * value, and the season is computed only once a location is present. processSeason passes
 * latitude, longitude and time to FotoSeasonUti, then turns the resulting season code into a
 * drawable and a text label.
 */
package com.AlviNo.view.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoSeasonUti;

import java.util.Date;

public class WeatherChineseViewTwo extends WeatherView {

    /**
     * Stays null until setPhotoTime is called.
     */
    Date photoTime;
    /**
     * Stays null until setGeometry is called. processSeason reads its coordinates.
     */
    GeocoderItem geoItem;

    ImageView img_season;
    TextView tx_season;

    public WeatherChineseViewTwo(Context context , AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.weather_style_2, this, true);

        // Both views are cached once after inflation, so processSeason can update them directly.
        img_season = (ImageView)findViewById(R.id.img_season);
        tx_season = (TextView)findViewById(R.id.tx_season);

    }

    @Override
    public void setPhotoTime(Date photoTimeTmp)
    {
        this.photoTime = photoTimeTmp;

        // Only the location needs checking here, since the time was just stored. If the location
        // is not yet set, the work waits until setGeometry.
        if (this.geoItem!=null)
        {
            processSeason();
        }
    }

    @Override
    public void setGeometry(GeocoderItem geoItemTmp)
    {
        this.geoItem = geoItemTmp;

        // Both values must be present, so a location that arrives before the time does nothing
        // until setPhotoTime.
        if (this.photoTime!=null && this.geoItem!=null)
        {
            processSeason();
        }

    }

    private void processSeason()
    {
        int season = FotoSeasonUti.getSeasonByDate(geoItem.getGeometry().getLocationLat(),geoItem.getGeometry().getLocationLon(),photoTime);

        setImageViewResId(season);
        // The same season code drives both the image and the label, so the two stay consistent.
        String seasonText = DailyUtility.getSeasonEnglishString(season);

        tx_season.setText(seasonText);
    }

    private void setImageViewResId(int seasonTmp)
    {
        // 1 = fall, 2 = summer, 3 = spring, 4 = winter
        switch (seasonTmp)
        {
            // A code outside 1 to 4, such as 0, matches no case and leaves the previous image in
            // place.
            case 3:
                img_season.setImageResource(R.drawable.season_spring);
                break;
            case 2:
                img_season.setImageResource(R.drawable.season_summer);
                break;
            case 1:
                img_season.setImageResource(R.drawable.season_fall);
                break;
            case 4:
                img_season.setImageResource(R.drawable.season_winter);
                break;
        }

    }

}
