/*
 * Holds sunrise and sunset times read from the "sunrise" and "sunset" members of a JSON object,
 * each parsed by AstronomyTime. A model is always returned: on null input or a JSONException, any
 * field not yet read stays null.
 */
package com.brinedor.weather;

import com.brinedor.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AstronomyModel extends BaseModel {
	
	public AstronomyTime sunrise;
	public AstronomyTime sunset;
	
	public static AstronomyModel fromJsonObject(JSONObject resultJson){
		AstronomyModel astronomy = new AstronomyModel();
		if(resultJson != null){
			try {
				JSONObject sunriseJson = JsonUtil.getJSONObject(resultJson, "sunrise");
				JSONObject sunsetJson = JsonUtil.getJSONObject(resultJson, "sunset");
				astronomy.sunrise = AstronomyTime.fromJsonObject(sunriseJson);
				astronomy.sunset = AstronomyTime.fromJsonObject(sunsetJson);
			} catch (JSONException e) {
			    e.printStackTrace();
			}
		}
		
		return astronomy;
	}
	
	/**
	 * Gives callers typed on BaseModel the same result as fromJsonObject.
	 */
	public static BaseModel initWithJsonObject(JSONObject resultJson) {
		return fromJsonObject(resultJson);
	}
}
