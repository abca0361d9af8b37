/*
 * Copies the place fields of a display-location JSON object into strings, so latitude, longitude
 * and elevation stay text rather than numbers. WeatherModel builds one from the "display_location"
 * member of an observation.
 */
package com.brinedor.weather;

import com.brinedor.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherLocation extends BaseModel {
	
	public String full;
	public String city;
	public String state;
	public String state_name;
	public String country;
	public String country_iso3166;
	public String zip;
	public String latitude;
	public String longitude;
	public String elevation;

	public static WeatherLocation fromJsonObject(JSONObject resultJson) {
		WeatherLocation weatherLoc = new WeatherLocation();

		// Null input gives an empty location rather than null, so callers can read its fields
		// without first checking the object.
		if (resultJson != null) {
			try {
				weatherLoc.full = JsonUtil.getJSONValue(resultJson, "full");
				weatherLoc.city = JsonUtil.getJSONValue(resultJson, "city");
				weatherLoc.state = JsonUtil.getJSONValue(resultJson, "state");
				weatherLoc.state_name = JsonUtil.getJSONValue(resultJson, "state_name");
				weatherLoc.country = JsonUtil.getJSONValue(resultJson, "country");
				weatherLoc.country_iso3166 = JsonUtil.getJSONValue(resultJson, "country_iso3166");
				weatherLoc.zip = JsonUtil.getJSONValue(resultJson, "zip");
				weatherLoc.latitude = JsonUtil.getJSONValue(resultJson, "latitude");
				weatherLoc.longitude = JsonUtil.getJSONValue(resultJson, "longitude");
				weatherLoc.elevation = JsonUtil.getJSONValue(resultJson, "elevation");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return weatherLoc;
	}

	public static BaseModel initWithJsonObject(JSONObject jsonObject) {
		return fromJsonObject(jsonObject);
	}
}
