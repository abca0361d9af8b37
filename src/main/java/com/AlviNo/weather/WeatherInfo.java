/*
 * Groups weather lookups that return constant results: resource id 0, empty text, and null from
 * getZhWeatherText. It also holds the Type enum, which WeatherView uses as its map key.
 */
package com.AlviNo.weather;

import com.brinedor.weather.WeatherModel;

public class WeatherInfo {

	public static int getWeatherResId(WeatherModel weatherModelTmp , String weatherImagePrefix)
    {
        return 0;
    }


    public static String getWeatherText(WeatherModel weatherModelTmp , final String weatherImagePrefix)
    {
        return "";
    }


    protected String getZhWeatherText(WeatherModel weatherModelTmp)
    {
        return null;
    }

    /**
     * The five constants match the first five icon names that WeatherChineseViewOne compares
     * against.
     */
    public enum Type
    {
        clear,
        cloudy,
        flurries,
        fog,
        hazy
    }


}
