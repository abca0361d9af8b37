package com.brinedor.geocoderlib;

import java.util.ArrayList;
import java.util.List;

/**
 * All the addresses of one reverse geocoding reply, best match first.
 */
public class GeocoderResult {

	/**
	 * Starts empty and is filled in reply order. getItems hands out this list itself.
	 */
	private final List<GeocoderItem> items = new ArrayList<GeocoderItem>();

	public List<GeocoderItem> getItems() {
		return items;
	}
}
