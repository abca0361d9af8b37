/*
 * Callbacks a WeatherManager calls when a conditions or astronomy request succeeds or fails.
 */
package com.brinedor.weather;

public interface WeatherDelegate {
	void requestCurrentConditionWithLocationFailed();

	void requestCurrentConditionWithLocationFinished();
	
	void requestAstronomyWithLocationFinished();

	void requestAstronomyWithLocationFailed();
}
