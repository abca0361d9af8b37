/*
 * Reads the "hour" and "minute" of one astronomy time from a JSON object and keeps them as text.
 * Null input or a JSONException leaves the unread fields null, but an instance is still returned.
 */
package com.brinedor.weather;

import com.brinedor.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AstronomyTime extends BaseModel {
	
	public String hour;
	public String minute;
	
	
	public static AstronomyTime fromJsonObject(JSONObject resultJson){
		AstronomyTime astroTime = new AstronomyTime();
		if(resultJson != null) {
			try {
				astroTime.hour = JsonUtil.getJSONValue(resultJson, "hour");
				astroTime.minute = JsonUtil.getJSONValue(resultJson, "minute");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		
		return astroTime;
	}


	public static BaseModel initWithJsonObject(JSONObject resultJson) {
		return fromJsonObject(resultJson);
	}
}
