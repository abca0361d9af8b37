/*
 * Wraps LocationManager updates for one provider name and forwards each fix to a LocationFetch
 * callback, tagged GPS or NETWORK according to the provider string passed to request. request
 * stores the context, provider and callback, creates a new listener and subscribes it.
 * removeUpdateListener unsubscribes the most recently created listener. LocationService2 uses two
 * instances, one for GPS and one for network.
 */
package com.brinedor.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class GoogleGpsService {

	Context context;
	static String TAG = "GoogleGpsService";

	protected LocationFetch listener;
	protected String provider;
	protected LocationManager	 locationManager;

	private static final long MINIMUM_TIME_BETWEEN_UPDATES = 3000;
	/**
	 * Both minimums go to requestLocationUpdates, so updates come at most every 3000 ms and only
	 * after the device moves 1000 meters.
	 */
	private static final long MINIMUM_DISTANCE_CHANGE_FOR_UPDATES = 1000; // Meters 

	

	MyLocationListener myLocationListener;
	public interface LocationFetch{

		void onLocationSuccessFetch(LocationService2.EGPS_PROVIDER provider , Location location );
		void onLocationFailFetch(LocationService2.EGPS_PROVIDER provider );

	}

	private class MyLocationListener implements LocationListener{

		@Override
		public void onLocationChanged(Location location) 
		{

			if( listener != null  ){
				

              
				// A provider other than network or gps produces no callback.
				if(provider.compareTo(LocationManager.NETWORK_PROVIDER) == 0 ){
					listener.onLocationSuccessFetch(LocationService2.EGPS_PROVIDER.NETWORK, location);
				}else if( provider.compareTo(LocationManager.GPS_PROVIDER)== 0 ){
					listener.onLocationSuccessFetch(LocationService2.EGPS_PROVIDER.GPS, location);
				}

			}

		}

		@Override public void onProviderDisabled(String provider) {
			Toast.makeText(context,  "Location Service "+provider+"Provider Disable ", Toast.LENGTH_LONG).show();
			Log.v(TAG, "onProviderDisabled");
		}
		@Override public void onProviderEnabled(String provider) {
			Log.v(TAG, "onProviderEnabled");
		}
		@Override public void onStatusChanged(String provider, int status, Bundle extras) {
			Log.v(TAG, "onStatusChanged");
		}
	}/* End of Class MyLocationListener */

	public void request(Context ctx,String provider, LocationFetch listener ){

		this.context = ctx;
		this.provider = provider;
		this.listener = listener;
		if( locationManager == null ){
			locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		}
		// The previous listener reference is replaced here without being unregistered, which is
		// why LocationService2 calls removeUpdateListener before request.
		myLocationListener = new MyLocationListener();
	
		locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		
		// Subscription errors, such as a SecurityException without location permission or an
		// unknown provider, are swallowed, so the callback simply never fires.
		try{
			locationManager.requestLocationUpdates(provider,MINIMUM_TIME_BETWEEN_UPDATES,MINIMUM_DISTANCE_CHANGE_FOR_UPDATES,myLocationListener);
		}catch( Exception e ){
			
		}

	}
	
	public void removeUpdateListener(){
		if(locationManager != null && myLocationListener != null ){
			locationManager.removeUpdates(myLocationListener);
		}
		
	}

}
