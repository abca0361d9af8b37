package com.brinedor.gps;

import android.os.AsyncTask;

/**
 * Runs requestLocation on a worker thread; listener must be set before execute().
 */
public class AsyncLocationService extends AsyncTask<String, String, String>{
	
	 LocationService2.GPSListener listener;
	 LocationService2 locationService;	
	 public AsyncLocationService(  LocationService2  locationService ) {		
		 this.locationService =  locationService;
	}
	 public void setCallBack( LocationService2.GPSListener listener ){
		 this.listener = listener;
		 
		 
	 }
	

	@Override
	protected String doInBackground(String... arg0) {
		// requestLocation creates Handlers, which need a Looper on the calling thread.
		locationService.requestLocation(listener);
		return null;
	}

}
