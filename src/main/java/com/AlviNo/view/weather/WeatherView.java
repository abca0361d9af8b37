/*
 * Base FrameLayout for the weather views in this package. It holds the state the subclasses share
 * and defines three setters that subclasses override. setPhotoTime and setGeometry do nothing
 * here, so a caller can call all three setters on any subclass, and each subclass reacts only to
 * the ones it overrides.
 */
package com.AlviNo.view.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.AlviNo.material.TinyMaterialInfo;
import com.AlviNo.weather.WeatherInfo;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.HashMap;

public class WeatherView extends FrameLayout {

    /**
     * The field is package-private, so subclasses in this package assign it directly.
     */
    WeatherModel weatherModel;
    HashMap<WeatherInfo.Type, TinyMaterialInfo> mHashTinyView = new HashMap<WeatherInfo.Type , TinyMaterialInfo>();
    int referenceWidth = 640;

    public WeatherView(Context context , AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the model. Subclasses such as WeatherChineseViewOne override this to also update
     * their views.
     */
    public void setWeatherModel(final WeatherModel weatherModeltmp)
    {
        this.weatherModel = weatherModeltmp;
    }

    public void setPhotoTime(Date photoTimeTmp)
    {

    }

    public void setGeometry(GeocoderItem geoItemTmp)
    {

    }
}
