package com.brinedor.geocoderlib.items;

import java.util.Date;

/**
 * A place on the earth: latitude and longitude in degrees, and the time the
 * photo was taken when the place comes from a photo's EXIF data.
 */
public class Geometry {

	private double locationLat;
	private double locationLon;
	/**
	 * Public and written directly, unlike the coordinates. It stays null until set, while the
	 * coordinates start at 0.
	 */
	public Date photoTime;

	public double getLocationLat() {
		return locationLat;
	}

	public void setLocationLat(double locationLat) {
		this.locationLat = locationLat;
	}

	public double getLocationLon() {
		return locationLon;
	}

	public void setLocationLon(double locationLon) {
		this.locationLon = locationLon;
	}

	/**
	 * Takes the time of the fix, which nothing reads, so it is not kept.
	 */
	public void setTime(long time) {
	}
}
