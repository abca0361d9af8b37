/*
 * Declares a class with no fields or methods.
 */
package com.AlviNo.view.weather;

public class WeatherViewAdapter {
}
