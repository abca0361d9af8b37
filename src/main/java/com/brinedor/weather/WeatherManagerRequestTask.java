/*
 * Fetches one URL with an HTTP GET on an AsyncTask worker thread and parses the body as a JSON
 * object. It then hands the object, with a caller tag, to a listener on the main thread. execute
 * takes the parameters as [url, tag]. A network, status or parse failure gives a null result,
 * which the listener still receives through onRequestDidFinishLoad.
 */
package com.brinedor.weather;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherManagerRequestTask extends
		AsyncTask<String, Void, JSONObject> {
	private static final String TAG = "WeatherManagerRequestTask";

	private WeatherManagerRequestTaskListener mListener;
	/**
	 * Timeouts are in milliseconds and are read in doInBackground, so change them before execute.
	 */
	int mConnectionTimeout = 5000;
	int mSocketTimeout = 5000;
	
	private String requestURL = "";
	private String userInfo = "";
	
	public interface WeatherManagerRequestTaskListener {
		void onConnectionFailed();

		void onRequestDidFailedStatus(String errStr, String userInfo);

		void onRequestDidFinishLoad(JSONObject resultJson, String userInfo);
	}
	
	public

	WeatherManagerRequestTaskListener getListener() {
		return mListener;
	}

	public void setRequestTaskListener(WeatherManagerRequestTaskListener listener) {
		this.mListener = listener;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		JSONObject jsonResult = null;
		// With fewer than two parameters nothing is fetched and the tag stays empty, so the
		// listener gets null with an empty tag.
		if(params.length < 2) {
			Log.v(TAG, "WeatherManagerRequestTaskparameters error");
		}else {
			requestURL = params[0];
			userInfo = params[1];
			
			try {
				DefaultHttpClient httpclient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet(requestURL);
				HttpParams httpParams = httpclient.getParams();
				HttpConnectionParams.setConnectionTimeout(httpParams, mConnectionTimeout);
				HttpConnectionParams.setSoTimeout(httpParams, mSocketTimeout);
				ResponseHandler<String> responseHandler = new BasicResponseHandler();  
				// BasicResponseHandler returns the body as text and throws for a status of 300 or
				// above. That error, or any other throwable, leaves the result null.
				String response = httpclient.execute(httpget, responseHandler);
				Log.d("response", response);
				try {
					jsonResult = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		
		return jsonResult;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		
		if(mListener != null){
			mListener.onRequestDidFinishLoad(result, userInfo);
		}
	}

	

}
