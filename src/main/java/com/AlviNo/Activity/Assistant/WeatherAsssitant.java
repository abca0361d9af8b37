package com.AlviNo.Activity.Assistant;

import com.AlviNo.fragments.CoverSurfaceFragment;
import com.brinedor.geocoderlib.items.Geometry;
import com.brinedor.weather.WeatherDelegate;
import com.brinedor.weather.WeatherManager;

/**
 * Asks the weather service for the current conditions at a place and hands them to the cover;
 * a failed request leaves the cover as it was.
 */
public class WeatherAsssitant implements WeatherDelegate {

	/**
	 * Both fields are replaced on every request. A reply that arrives after a newer request reads
	 * the newer manager and cover.
	 */
	private WeatherManager weatherManager;
	private CoverSurfaceFragment coverFragment;

	public void requestWeather(Geometry geometry, CoverSurfaceFragment coverFragment) {
		this.coverFragment = coverFragment;
		weatherManager = new WeatherManager(this);
		weatherManager.requestCurrentConditionWithLocation(geometry.getLocationLat(), geometry.getLocationLon());
	}

	@Override
	public void requestCurrentConditionWithLocationFinished() {
		// The model is read from the manager that just finished.
		coverFragment.setWeatherModel(weatherManager.getWeatherModel());
	}

	@Override
	public void requestCurrentConditionWithLocationFailed() {
	}

	/**
	 * Astronomy is never requested here, so both of its callbacks stay empty.
	 */
	@Override
	public void requestAstronomyWithLocationFinished() {
	}

	@Override
	public void requestAstronomyWithLocationFailed() {
	}
}
