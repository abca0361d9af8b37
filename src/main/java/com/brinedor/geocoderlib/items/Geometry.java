package com.brinedor.geocoderlib.items;

import java.util.Date;

/**
 * A place on the earth: latitude and longitude in degrees, the time of the fix, and the time the
 * photo was taken when the place comes from a photo's EXIF data.
 */
public class Geometry {

	private double locationLat;
	private double locationLon;
	private long time;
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

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
