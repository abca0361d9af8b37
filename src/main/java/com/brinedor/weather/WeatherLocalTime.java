/*
 * Copies the observation time, local time and time-zone strings from a JSON object into public
 * fields. WeatherModel passes it the whole observation object, not a nested member. Fields read
 * before a JSONException keep their values, and later ones stay null.
 */
package com.brinedor.weather;

import com.brinedor.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherLocalTime extends BaseModel {
	public String observation_time_rfc822;
	public String local_time_rfc822;
	public String local_tz_short;
	public String local_tz_long;
	public String local_tz_offset;

	public WeatherLocalTime() {

	}
	

	public static WeatherLocalTime fromJsonObject(JSONObject resultJson) {
		WeatherLocalTime localTime = new WeatherLocalTime();

		if(resultJson != null){
			try {
				localTime.observation_time_rfc822 = JsonUtil.getJSONValue(resultJson, "observation_time_rfc822");
				localTime.local_time_rfc822 = JsonUtil.getJSONValue(resultJson, "local_time_rfc822");
				localTime.local_tz_short = JsonUtil.getJSONValue(resultJson, "local_tz_short");
				localTime.local_tz_long = JsonUtil.getJSONValue(resultJson, "local_tz_long");
				localTime.local_tz_offset = JsonUtil.getJSONValue(resultJson, "local_tz_offset");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		
		return localTime;
	}


	/**
	 * Gives callers typed on BaseModel the same result as fromJsonObject.
	 */
	public static BaseModel initWithJsonObject(JSONObject jsonObject) {
		return fromJsonObject(jsonObject);
	}

}
