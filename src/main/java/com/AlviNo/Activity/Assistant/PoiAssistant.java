package com.AlviNo.Activity.Assistant;

import android.util.Log;

import com.AlviNo.fragments.CoverSurfaceFragment;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherManagerRequestTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Vector;

/**
 * Asks for the places near a point, from Dianping in China and from Google elsewhere, and hands
 * them to the cover in the order the service gives (nearest first).
 */
public class PoiAssistant {
	private static final String TAG = "PoiAssistant";

	private static final String DIANPING_URL = "http://api.dianping.com/v1/business/find_businesses";
	private static final String GOOGLE_PLACES_URL = "http://maps.googleapis.com/maps/api/place/nearbysearch/json";
	private static final int RADIUS_METERS = 1000;

	/**
	 * Longitude comes before latitude here, but both URLs put latitude first.
	 */
	public static void poiRequest(final CoverSurfaceFragment coverFragment, double lon, double lat, String country) {
		// A null or other country code goes to Google.
		final boolean isChina = "CN".equalsIgnoreCase(country);
		// Locale.US keeps a decimal point in %f whatever the device's locale; a comma would break
		// the query.
		String url = isChina
				? String.format(Locale.US, "%s?latitude=%f&longitude=%f&radius=%d&sort=7&appkey=YOUR_DIANPING_APP_KEY",
						DIANPING_URL, lat, lon, RADIUS_METERS)
				: String.format(Locale.US, "%s?location=%f,%f&radius=%d&sensor=true&key=YOUR_GOOGLE_PLACES_API_KEY",
						GOOGLE_PLACES_URL, lat, lon, RADIUS_METERS);

		WeatherManagerRequestTask task = new WeatherManagerRequestTask();
		task.setRequestTaskListener(new WeatherManagerRequestTask.WeatherManagerRequestTaskListener() {
			// Failures are dropped, leaving the cover's places as they were.
			@Override
			public void onConnectionFailed() {
			}

			@Override
			public void onRequestDidFailedStatus(String errStr, String userInfo) {
			}

			@Override
			public void onRequestDidFinishLoad(JSONObject resultJson, String userInfo) {
				// isChina was fixed when the request was made, so the reply is read in that
				// service's shape.
				Vector<FotoPoiItem> items = parsePois(resultJson, isChina);
				if (items != null) {
					coverFragment.setPoiItems(items);
				}
			}
		});
		task.execute(new String[] { url, "poi" });
	}

	/**
	 * The places of a reply whose status is OK; null for no reply, another status or a reply
	 * that can't be read.
	 */
	static Vector<FotoPoiItem> parsePois(JSONObject resultJson, boolean isChina) {
		// A missing status reads as "" through optString and is rejected like any other status.
		if (resultJson == null || !"OK".equals(resultJson.optString("status"))) {
			return null;
		}
		try {
			// An empty list gives an empty Vector, not null.
			JSONArray list = resultJson.getJSONArray(isChina ? "businesses" : "results");
			Vector<FotoPoiItem> items = new Vector<FotoPoiItem>(list.length());
			for (int i = 0; i < list.length(); i++) {
				JSONObject obj = list.getJSONObject(i);
				items.add(isChina ? FotoPoiItem.createFromDianpingPoi(obj) : FotoPoiItem.createFromGooglePoi(obj));
			}
			return items;
		} catch (JSONException e) {
			Log.v(TAG, "unreadable places reply: " + e);
			return null;
		}
	}
}
