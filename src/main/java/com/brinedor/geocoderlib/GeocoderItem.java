package com.brinedor.geocoderlib;

import com.brinedor.geocoderlib.items.Geometry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One address of a reverse geocoding reply: its city, country and place.
 */
public class GeocoderItem {

	private String city;
	private String country;
	private Geometry geometry = new Geometry();

	/**
	 * Reads one entry of the reply's "results": the city is the "locality" component (or the
	 * first-level area where there is none), the country the "country" component.
	 */
	public static GeocoderItem fromJson(JSONObject result) throws JSONException {
		GeocoderItem item = new GeocoderItem();
		String area = null;
		JSONArray components = result.getJSONArray("address_components");
		for (int i = 0; i < components.length(); i++) {
			JSONObject component = components.getJSONObject(i);
			JSONArray types = component.getJSONArray("types");
			for (int j = 0; j < types.length(); j++) {
				String type = types.getString(j);
				// A component can carry several types, and each is checked. A later locality or
				// country component overwrites an earlier one.
				if (type.equals("locality")) {
					item.city = component.getString("long_name");
				} else if (type.equals("administrative_area_level_1")) {
					area = component.getString("long_name");
				} else if (type.equals("country")) {
					item.country = component.getString("long_name");
				}
			}
		}
		// The first-level area is only a fallback, applied after the loop so that a locality
		// anywhere in the list wins. Both can stay null.
		if (item.city == null) {
			item.city = area;
		}
		// A missing geometry or location throws JSONException, which ValidateAddress reports as a
		// failed status.
		JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
		item.geometry.setLocationLat(location.getDouble("lat"));
		item.geometry.setLocationLon(location.getDouble("lng"));
		return item;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public Geometry getGeometry() {
		return geometry;
	}
}
