/*
 * Looks up coordinates for an IP address on a background thread through IpToLocationFetcher. Then,
 * on the UI thread, it reports to the LocationFetch callback either a Location tagged with the IP
 * provider or an IP failure.
 */
package com.brinedor.gps;

import android.location.Location;
import android.os.AsyncTask;

public class AsyncIpToLocationFetcher extends AsyncTask<String, String, Boolean> {
	
	/**
	 * Set in doInBackground and read in onPostExecute only when that returned true.
	 */
	double lat;
	double lont;
	
	
	
	String ip;
	GoogleGpsService.LocationFetch   fetcherReturn;
	public AsyncIpToLocationFetcher( String ip ) {
		
		this.ip = ip;
	}
	 
	
    public void setCallBack( GoogleGpsService.LocationFetch  callBack ){
		this.fetcherReturn = callBack;
	}


	@Override
	protected Boolean doInBackground(String... arg0) {
		IpToLocationFetcher fetcher = new IpToLocationFetcher();
		fetcher.fetchLocation(ip);		
		if( fetcher.isFetchFailed ){
			return false;
		}
		lat = fetcher.latitude;
		lont = fetcher.longtitude;	
		return true;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if( fetcherReturn != null ){		  
			if(result){
			 	Location location = new Location("IP");
				location.setLatitude(lat);
				location.setLongitude(lont);
				fetcherReturn.onLocationSuccessFetch(LocationService2.EGPS_PROVIDER.IP,location);
			}else{
				fetcherReturn.onLocationFailFetch(LocationService2.EGPS_PROVIDER.IP);
			}
		}
		
		
		
	}
	
	
	
	

}
