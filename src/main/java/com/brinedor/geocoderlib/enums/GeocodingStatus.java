package com.brinedor.geocoderlib.enums;

/**
 * The status a reverse geocoding reply carries.
 */
public enum GeocodingStatus {
	/**
	 * Constant names must match the reply's status text exactly, because fromString compares them
	 * by name.
	 */
	OK, ZERO_RESULTS, OVER_QUERY_LIMIT, REQUEST_DENIED, INVALID_REQUEST, UNKNOWN_ERROR;

	/**
	 * An unknown or missing status text counts as UNKNOWN_ERROR.
	 */
	public static GeocodingStatus fromString(String status) {
		for (GeocodingStatus s : values()) {
			if (s.name().equals(status)) {
				return s;
			}
		}
		return UNKNOWN_ERROR;
	}
}
