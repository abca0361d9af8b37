package com.brinedor.geocoderlib;

import com.brinedor.geocoderlib.enums.GeocodingLanguage;

/**
 * Options of a geocoding query: the language the address comes back in.
 */
public class GeocoderOptions {

	/**
	 * English unless setLanguage picks another; the value's toString goes into the request.
	 */
	private GeocodingLanguage language = GeocodingLanguage.EN;

	public GeocodingLanguage getLanguage() {
		return language;
	}

	public void setLanguage(GeocodingLanguage language) {
		this.language = language;
	}
}
