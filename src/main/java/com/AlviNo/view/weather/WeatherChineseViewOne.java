/*
 * Shows a weather icon for a weather model inside an inflated layout. The constructor inflates the
 * layout into this view. setWeatherModel then lowercases the model's icon name and walks a chain
 * of exact string comparisons to pick the matching drawable for the image view. Day names and
 * their "nt_" night variants each have their own drawable. A name that matches nothing leaves the
 * image as it was. The name is logged after every call, whether it matched or not.
 */
package com.AlviNo.view.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.AlviNo.Activity.R;
import com.brinedor.weather.WeatherModel;

public class WeatherChineseViewOne extends WeatherView {

    /**
     * The constructor must finish inflating before setWeatherModel runs, because the image view
     * lookup depends on the inflated children.
     */
    public WeatherChineseViewOne(Context context , AttributeSet attrs)
    {
        super(context, attrs);
        // Passing true to inflate attaches the layout's views as children of this FrameLayout, so
        // findViewById on this view can reach them.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.weather_style_1, this, true);
    }

    @Override
    public void setWeatherModel(final WeatherModel weatherModel)
    {
        // The model is stored in the package-visible field inherited from WeatherView, replacing
        // any earlier model.
        this.weatherModel = weatherModel;

        // Lowercasing makes the match case-insensitive, so "Clear" and "CLEAR" both become
        // "clear". A null icon throws NullPointerException here, before any image changes.
        String weather = weatherModel.icon.toLowerCase();

        // The view is looked up again on each call rather than cached. It is null if the inflated
        // layout has no view with this id.
        ImageView weatherImageView = (ImageView)findViewById(R.id.weather_One_ImageView);

        // compareTo returning 0 is true only for identical strings, so each branch works as an
        // exact equals test and the first match wins.
        if (weather.compareTo("clear")==0) {
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_clear));
        }
        else if(weather.compareTo("cloudy")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_cloudy));
        }
        else if(weather.compareTo("flurries")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_flurries));
        }
        else if(weather.compareTo("fog")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_fog));
        }
        else if(weather.compareTo("hazy")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_hazy));
        }
        else if(weather.compareTo("mostlycloudy")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_mostlycloudy));
        }
        else if(weather.compareTo("mostlysunny")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_mostlysunny));
        }
        else if(weather.compareTo("nt_clear")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_clear));
        }
        else if(weather.compareTo("nt_cloudy")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_cloudy));
        }
        else if(weather.compareTo("nt_flurries")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_flurries));
        }
        else if(weather.compareTo("nt_fog")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_fog));
        }
        else if(weather.compareTo("nt_hazy")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_hazy));
        }
        else if(weather.compareTo("nt_mostlycloudy")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_mostlycloudy));
        }
        else if(weather.compareTo("nt_mostlysunny")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_mostlysunny));
        }
        else if(weather.compareTo("nt_partlycloudy")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_partlycloudy));
        }
        else if(weather.compareTo("nt_partlysunny")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_partlysunny));
        }
        else if(weather.compareTo("nt_sleet")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_sleet));
        }
        else if(weather.compareTo("nt_sunny")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_sunny));
        }
        else if(weather.compareTo("nt_tstorms")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_nt_tstorms));
        }
        else if(weather.compareTo("partlycloudy")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_partlycloudy));
        }
        else if(weather.compareTo("partlysunny")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_partlysunny));
        }
        else if(weather.compareTo("rain")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_rain));
        }
        else if(weather.compareTo("sleet")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_sleet));
        }
        else if(weather.compareTo("snow")==0){
            // "snow" maps to the wea_snow drawable, and "tstorms" below maps to wea_tstorms.
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_snow));
        }
        else if(weather.compareTo("sunny")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_cha_sunny));
        }
        else if(weather.compareTo("tstorms")==0){
            weatherImageView.setImageDrawable(getResources().getDrawable(R.drawable.wea_tstorms));
        }

        // Logged at verbose level under tag "lb". An unmatched name such as "chancerain" falls
        // through every branch, so only this log line shows it.
        Log.v("lb",weather);
    }

}
