package com.brinedor.geocoderlib;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.brinedor.geocoderlib.enums.GeocodingStatus;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Reverse geocoding: asks the geocoding service for the address of a place, off the main thread,
 * and reports the reply to the listener on the main thread. Every reply reports its status
 * first; then OK gives the results and the first of them, ZERO_RESULTS the zero result, and any
 * other status its name as a failure. No reply at all is a failed connection.
 */
public class ValidateAddress {
	private static final String TAG = "ValidateAddress";
	private static final String GEOCODE_URL = "http://maps.googleapis.com/maps/api/geocode/json";

	private final GeocoderListener listener;
	private GeocoderOptions options = new GeocoderOptions();
	/**
	 * Both timeouts are in milliseconds and are read when the request starts.
	 */
	int mConnectionTimeout = 5000;
	int mSocketTimeout = 5000;

	public ValidateAddress(Context context, GeocoderListener listener) {
		this.listener = listener;
	}

	public void setGeocoderOptions(GeocoderOptions options) {
		this.options = options;
	}

	public void validate(double lat, double lon) {
		// Locale.US keeps a decimal point whatever the device locale. %f prints six decimals, so
		// 48.8566 becomes 48.856600.
		String url = String.format(Locale.US, "%s?latlng=%f,%f&sensor=true&language=%s",
				GEOCODE_URL, lat, lon, options.getLanguage());
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {
				try {
					DefaultHttpClient httpclient = new DefaultHttpClient();
					HttpParams httpParams = httpclient.getParams();
					HttpConnectionParams.setConnectionTimeout(httpParams, mConnectionTimeout);
					HttpConnectionParams.setSoTimeout(httpParams, mSocketTimeout);
					ResponseHandler<String> responseHandler = new BasicResponseHandler();
					return httpclient.execute(new HttpGet(params[0]), responseHandler);
				} catch (Throwable e) {
					// Any failure, including a timeout or a reply status of 300 or more, becomes
					// null, which handleResponse reports as a failed connection.
					Log.v(TAG, "geocoding request failed: " + e);
					return null;
				}
			}

			// Runs on the main thread, so every listener call happens there.
			@Override
			protected void onPostExecute(String response) {
				handleResponse(response);
			}
		}.execute(url);
	}

	void handleResponse(String response) {
		// With no listener there is nobody to report to, so the reply is not parsed at all.
		if (listener == null) {
			return;
		}
		if (response == null) {
			listener.onConnectionFailed();
			return;
		}
		try {
			JSONObject json = new JSONObject(response);
			String statusText = json.optString("status");
			GeocodingStatus status = GeocodingStatus.fromString(statusText);
			listener.onAddressGotStatus(status);
			if (status == GeocodingStatus.OK) {
				GeocoderResult result = new GeocoderResult();
				JSONArray results = json.getJSONArray("results");
				for (int i = 0; i < results.length(); i++) {
					result.getItems().add(GeocoderItem.fromJson(results.getJSONObject(i)));
				}
				// An OK reply with an empty results array is reported as zero results, after OK
				// has already been reported as the status.
				if (result.getItems().isEmpty()) {
					listener.onAddressZeroResult();
					return;
				}
				listener.onAddressGotResults(result);
				listener.onAddressGotResult(result.getItems().get(0));
			} else if (status == GeocodingStatus.ZERO_RESULTS) {
				listener.onAddressZeroResult();
			} else {
				listener.onAddressGotFailedStatus(statusText);
			}
		} catch (JSONException e) {
			// Text that is not JSON, or an OK result missing a required field, reports the
			// parser's message. onAddressGotStatus may already have been called by then.
			listener.onAddressGotFailedStatus(e.getMessage());
		}
	}
}
