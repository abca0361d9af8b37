/*
 * Starts conditions or astronomy requests for a latitude and longitude, each on a new
 * WeatherManagerRequestTask, and receives the result back as that task's listener. A tag sent
 * along with the URL comes back with the result and picks the parser. Success replaces the stored
 * model and calls the delegate's finished method. A null or unusable result goes to
 * onRequestDidFailedStatus instead.
 */
package com.brinedor.weather;

import com.brinedor.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class WeatherManager implements WeatherManagerRequestTask.WeatherManagerRequestTaskListener {
	private static final String TAG = "WeatherManager";

	private static final String WEATHER_COM_DOMAIN = "http://api.wunderground.com/api/";
	private static final String WEATHER_API_KEY = "YOUR_WUNDERGROUND_API_KEY";

	/**
	 * May be null, so every callback checks it first.
	 */
	private WeatherDelegate delegate;

	/**
	 * Stays null until the first successful conditions response. A later failure keeps the
	 * previous model.
	 */
	private WeatherModel weatherModel = null;

	private AstronomyModel astronomyModel = null;

	public WeatherManager(WeatherDelegate delegate) {
		this.delegate = delegate;
	}

	public WeatherModel getWeatherModel() {
		return weatherModel;
	}

	public AstronomyModel getAstronomyModel() {
		return astronomyModel;
	}

	/**
	 * %f formats with six decimals and a decimal point, whatever the default locale.
	 */
	public void requestAstronomyWithLocation(double latitude, double longitude) {
		String userInfo = "astronomyWithLocation";

		String requestURL = String.format(Locale.US,
				"%s%s/astronomy/q/%f,%f.json", WEATHER_COM_DOMAIN, WEATHER_API_KEY,
						latitude, longitude);

		WeatherManagerRequestTask requestTask = new WeatherManagerRequestTask();
		requestTask.setRequestTaskListener(this);
		// Each call needs a new task, because an AsyncTask can execute only once. Both array
		// elements are needed, since the task fetches nothing with fewer than two.
		requestTask.execute(new String[]{requestURL, userInfo});
		
	}
	
	public void requestCurrentConditionWithCityName(String cityName, String countryCode){
		
	}
	
	public void requestCurrentConditionWithLocation(double latitude, double longitude) {
		String userInfo = "conditionWithLocation";

		// For 31.2304, 121.4737 the path ends in /conditions/q/31.230400,121.473700.json.
		String requestURL = String.format(Locale.US,
				"%s%s/conditions/q/%f,%f.json", WEATHER_COM_DOMAIN, WEATHER_API_KEY,
						latitude, longitude);

		
		WeatherManagerRequestTask requestTask = new WeatherManagerRequestTask();
		requestTask.setRequestTaskListener(this);
		requestTask.execute(new String[]{requestURL, userInfo});
		
	}

	public void requestGeoLookup(double latitude, double longitude) {

	}

	@Override
	public void onConnectionFailed() {

	}

	@Override
	public void onRequestDidFailedStatus(String errStr, String userInfo) {
		// Tags are compared ignoring case. An unknown tag matches neither branch, so no delegate
		// method runs. errStr is not read.
		if (userInfo.equalsIgnoreCase("conditionWithLocation")) {
			if (delegate != null) {
				delegate.requestCurrentConditionWithLocationFailed();
			}
		} else if (userInfo.equalsIgnoreCase("astronomyWithLocation")) {
			if (delegate != null) {
				delegate.requestAstronomyWithLocationFailed();
			}
		}
	}


	/**
	 * Runs on the main thread from the task's onPostExecute. resultJson is null when the download
	 * or the JSON parse failed.
	 */
	@Override
	public void onRequestDidFinishLoad(JSONObject resultJson, String userInfo) {
		if (userInfo.equalsIgnoreCase("conditionWithLocation")) {
			if (resultJson != null) {
				try {
					JSONObject currentObservation = JsonUtil.getJSONObject(resultJson,
							"current_observation");
					if (currentObservation != null) {
						weatherModel = WeatherModel.fromJsonObject(currentObservation);
						if (delegate != null) {
							delegate.requestCurrentConditionWithLocationFinished();
						}
						return;
					}
				} catch (JSONException e) {
				}

			}
			// Reached when the result is null, current_observation is null, or reading it threw;
			// the stored model is left unchanged.
			onRequestDidFailedStatus(null, userInfo);

		} else if (userInfo.equalsIgnoreCase("astronomyWithLocation")) {
			if (resultJson != null) {
				try {
					// The sunrise and sunset members are read from inside moon_phase, so
					// AstronomyModel is given that object rather than the whole response.
					JSONObject moonPhase = JsonUtil.getJSONObject(resultJson,
							"moon_phase");
					if (moonPhase != null) {
						astronomyModel = AstronomyModel.fromJsonObject(moonPhase);
						if (delegate != null) {
							delegate.requestAstronomyWithLocationFinished();
						}
						return;
					}
				} catch (JSONException e) {
				}
			}
			onRequestDidFailedStatus(null, userInfo);
		}
	}


}
