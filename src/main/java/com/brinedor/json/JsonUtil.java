package com.brinedor.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads fields of a JSON object; a missing or null field gives null (or 0 for numbers) instead of
 * an exception, while a field of the wrong kind still throws.
 */
public class JsonUtil {

	public static JSONObject getJSONObject(JSONObject json, String key) throws JSONException {
		// isNull is true both for a missing key and for an explicit JSON null, so either one gives
		// null.
		if (json == null || json.isNull(key)) {
			return null;
		}
		return json.getJSONObject(key);
	}

	public static String getJSONValue(JSONObject json, String key) throws JSONException {
		if (json == null || json.isNull(key)) {
			return null;
		}
		return json.getString(key);
	}

	public static float getJSONFloat(JSONObject json, String key) throws JSONException {
		if (json == null || json.isNull(key)) {
			return 0;
		}
		// getDouble also converts a numeric string. The double is then narrowed to float, losing
		// precision beyond about seven digits.
		return (float) json.getDouble(key);
	}
}
