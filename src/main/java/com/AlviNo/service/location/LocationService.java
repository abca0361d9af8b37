/*
 * Obtains the device position through a lazily created singleton and keeps it in one shared
 * Geometry, s_geo. requestLocation seeds s_geo from the last known GPS and network fixes, choosing
 * between them with getBetterLocation when both exist. It also registers listener for live updates
 * from each enabled provider. The first live callback writes a non-null fix into s_geo, cancels
 * all updates and is forwarded to the caller's LocationListener. requestLocationByGeometry
 * separately turns a Geometry's coordinates into an address through the geocoder and relays its
 * callbacks.
 */
package com.AlviNo.service.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.AlviNo.Application.AlviNoApplication;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.geocoderlib.GeocoderListener;
import com.brinedor.geocoderlib.GeocoderOptions;
import com.brinedor.geocoderlib.GeocoderResult;
import com.brinedor.geocoderlib.ValidateAddress;
import com.brinedor.geocoderlib.enums.GeocodingLanguageFactory;
import com.brinedor.geocoderlib.enums.GeocodingStatus;
import com.brinedor.geocoderlib.items.Geometry;

public class LocationService   {
	 static String TAG =  "LocationService"; 
	Context context;
	 private LocationListener locationListener;
	 /**
	  * Shared by every caller and updated in place. A Geometry returned earlier by requestLocation
	  * or getGeometry therefore later shows the values of any newer fix.
	  */
	 public static Geometry s_geo = new Geometry();
	private static final int ONE_WEEK = 1000 * 60 * 60 * 24 * 3;
	/**
	 * Update interval in milliseconds; together with TEN_METERS it is passed to each
	 * requestLocationUpdates call.
	 */
	private static final int TEN_SECONDS = 10000;
	private static final int TEN_METERS = 10;
	/**
	 * Two minutes in milliseconds. getBetterLocation uses this window to decide whether a fix is
	 * significantly newer or older.
	 */
	private static final int TWO_MINUTES = 1000 * 60 * 2;
	/**
	 * Fetched on the first requestLocation call; until then stopLocation has nothing to remove.
	 */
	static LocationManager sLocationManager = null;
	public static Geometry getGeometry(){
		return s_geo;
	}
	
	 static LocationService _instance = null;
	/**
	 * Built on the first call from the application context, so the instance is not tied to any
	 * activity.
	 */
	public static LocationService instance() {
		if(_instance == null ){
			_instance  = new LocationService(AlviNoApplication.context);
		}
		return _instance;
	}

	private LocationService(Context aContext) {
		super();
		this.context = aContext;
		
	}
	/**
	 * Becomes true once listener receives a non-null fix; shouldRequest below returns true
	 * regardless of it.
	 */
	boolean isHaveRequest  =false;
	public boolean shouldRequest(){
		return true;
	}
	/**
	 * Returns s_geo at once, filled with last-known values, without waiting for a live fix. If
	 * neither provider is enabled or neither has a stored fix, s_geo keeps whatever it held
	 * before. The caller's listener is stored for the later callback.
	 */
	public Geometry requestLocation(LocationListener locationListener) {
		this.locationListener = locationListener;
		String TAG = "InstaMagApplication";
		Log.v(TAG, TAG + " : " + "requestLocation" );
		if(sLocationManager == null)
		 sLocationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		
		 // listener is set by a field initializer during construction, so this check always
		 // passes. It drops registrations from any earlier call so that updates do not pile up.
		 if(listener != null){
			 sLocationManager.removeUpdates(listener);
		 }
		 Location gpslocation =  requestUpdatesFromProvider(LocationManager.GPS_PROVIDER); 
		 Location networkLocation =  requestUpdatesFromProvider(LocationManager.NETWORK_PROVIDER); 
		 // When both stored fixes exist, GPS is passed as the new reading and network as the
		 // current best. So a GPS fix more than two minutes older than the network fix loses.
		 if( gpslocation != null && networkLocation != null )
		 {
			 Location finalLocation = getBetterLocation(gpslocation, networkLocation);
			 s_geo.setLocationLat(finalLocation.getLatitude());
			 s_geo.setLocationLon(finalLocation.getLongitude());
			 s_geo.setTime(finalLocation.getTime());
		 }else {
			// In this branch at most one fix is non-null, so these two blocks never both run.
			if(gpslocation != null){
				s_geo.setLocationLat(gpslocation.getLatitude());
				s_geo.setLocationLon(gpslocation.getLongitude());
				s_geo.setTime(gpslocation.getTime());
			}
			 
			 if(networkLocation != null)
			 {
				 s_geo.setLocationLat(networkLocation.getLatitude());
				 s_geo.setLocationLon(networkLocation.getLongitude());
				 s_geo.setTime(networkLocation.getTime());
			 }
			
		}
		
		 return s_geo;
	}

	/**
	 * Stops the updates that requestLocation asked for and lets go of its listener.
	 */
	public void stopLocation() {
		this.locationListener = null;
		if(sLocationManager != null)
			sLocationManager.removeUpdates(listener);
	}

	/**
	 * Asks the geocoder for an address at the given coordinates and passes each callback on to
	 * geoListener if it is not null.
	 */
	public void requestLocationByGeometry(Geometry geometry,
			final GeocoderListener geoListener) {
		ValidateAddress mValidateAddress = new ValidateAddress(context,
				new GeocoderListener() {

					@Override
					public void onConnectionFailed() {

						if (geoListener != null)
							geoListener.onConnectionFailed();
						Log.v(TAG,
								(TAG + " onConnectionFailed"));
					}

					@Override
					public void onAddressZeroResult() {

						Log.v(TAG,
								(TAG + " onAddressZeroResult"));
						if (geoListener != null)
							geoListener.onAddressZeroResult();
					}

					@Override
					public void onAddressGotStatus(GeocodingStatus status) {

						Log.v(TAG,
								(TAG + " onAddressGotStatus"));
						if (geoListener != null)
							geoListener.onAddressGotStatus(status);
					}

					@Override
					public void onAddressGotResults(GeocoderResult results) {
						if (geoListener != null)
							geoListener.onAddressGotResults(results);
					}

					@Override
					public void onAddressGotResult(GeocoderItem result) {
						Log.v(TAG,
								(TAG + " onAddressGotResult"));
						if (geoListener != null)
							geoListener.onAddressGotResult(result);
					}

					@Override
					public void onAddressGotFailedStatus(
							String failedStatusMessage) {
						if (geoListener != null)
							geoListener
									.onAddressGotFailedStatus(failedStatusMessage);
					}
				});
		// Geocoder results come back in the language of the device locale.
		GeocoderOptions mGeocoderOptions = new GeocoderOptions();
		mGeocoderOptions.setLanguage(GeocodingLanguageFactory
				.getGeocodingLanguageByLocale());
		mValidateAddress.setGeocoderOptions(mGeocoderOptions);
		// Only latitude and longitude are sent. The answer arrives through the wrapper callbacks
		// above, not as a return value.
		mValidateAddress.validate(geometry.getLocationLat(),
				geometry.getLocationLon());
	}
	/**
	 * Returns the provider's last known fix, or null when the provider is disabled or has no
	 * stored fix. When the provider is enabled it also subscribes listener for updates every 10 s
	 * or 10 m.
	 */
	private Location requestUpdatesFromProvider(final String provider ) {
		 Location location = null;
		 if( sLocationManager.isProviderEnabled(provider) )
		 {
			 String TAG = "InstaMagApplication";
			 Log.v(TAG, TAG + " : " + "requestLocationUpdates" );
			 location = sLocationManager.getLastKnownLocation(provider);
			 // This overload delivers callbacks on the calling thread's Looper. requestLocation
			 // must therefore run on a thread that has one, such as the main thread.
			 sLocationManager.requestLocationUpdates(provider, TEN_SECONDS, TEN_METERS, listener);
		}
		 return location;
	}
	/**
	 * One instance serves both providers, so whichever provider reports first wins and removes the
	 * registration for both.
	 */
	public final LocationListener listener = new LocationListener() {
		public void onLocationChanged(Location location) {
			String TAG = "InstaMagApplication";
			Log.v(TAG, TAG + " : " + "onLocationChanged" );
			if (location != null) {
				s_geo.setLocationLat(location.getLatitude());
				s_geo.setLocationLon(location.getLongitude());
				s_geo.setTime(location.getTime());
				isHaveRequest = true;
			}
			// Removing the updates after the first callback makes each requestLocation a one-shot.
			// A null location is still forwarded to the caller, but it leaves s_geo untouched.
			sLocationManager.removeUpdates(listener);
			if(locationListener != null)
			{
				locationListener.onLocationChanged(location);
			}
		}

		public void onProviderDisabled(String provider) {
			String TAG = "InstaMagApplication";
			Log.v(TAG, TAG + " : " + "onProviderDisabled" );
		}

		public void onProviderEnabled(String provider) {
			String TAG = "InstaMagApplication";
			Log.v(TAG, TAG + " : " + "onProviderEnabled" );
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
			String TAG = "InstaMagApplication";
			Log.v(TAG, TAG + " : " + "onStatusChanged" );
		}
	};
	  
	  /** Picks the better of a new Location reading and the current Location fix
	    * @param location  The new Location that you want to evaluate
	    * @param currentBestLocation  The current Location fix, to which you want to compare the new one
	    */
	  protected Location getBetterLocation(Location location, Location currentBestLocation) {
	    if (currentBestLocation == null) {
	      // A new location is always better than no location
	      return location;
	    }

	    // Check whether the new location fix is newer or older
	    long timeDelta = location.getTime() - currentBestLocation.getTime();
	    // For example, a fix taken 150000 ms after the current one exceeds 120000, so it wins
	    // without any accuracy check.
	    boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
	    boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
	    boolean isNewer = timeDelta > 0;

	    // If it's been more than two minutes since the current location, use the new location
	    if (isSignificantlyNewer) {
	      return location;
	    // If the new location is more than two minutes older, it must be worse
	    } else if (isSignificantlyOlder) {
	      return currentBestLocation;
	    }

	    // Check whether the new location fix is more or less accurate
	    int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
	    // getAccuracy is a radius in meters, so a positive delta means a larger error circle. The
	    // float difference is truncated to an int.
	    boolean isLessAccurate = accuracyDelta > 0;
	    boolean isMoreAccurate = accuracyDelta < 0;
	    // For example, a new fix at 250 m against a current one at 30 m gives 220, which is over
	    // 200. Even a newer fix from the same provider is then rejected.
	    boolean isSignificantlyLessAccurate = accuracyDelta > 200;

	    // Check if the old and new location are from the same provider
	    boolean isFromSameProvider = isSameProvider(location.getProvider(),
	                                                currentBestLocation.getProvider());

	    // Determine location quality using a combination of timeliness and accuracy
	    if (isMoreAccurate) {
	      return location;
	    } else if (isNewer && !isLessAccurate) {
	      return location;
	    } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
	      return location;
	    }
	    return currentBestLocation;
	  }
	  /**
	   * Null-safe comparison: two null providers count as the same, but one null does not.
	   */
	  private boolean isSameProvider(String provider1, String provider2) {
		    if (provider1 == null) {
		      return provider2 == null;
		    }
		    return provider1.equals(provider2);
		  }

}
