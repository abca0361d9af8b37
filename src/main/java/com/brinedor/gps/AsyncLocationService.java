package com.brinedor.gps;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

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
		// requestLocation creates Handlers and registers location listeners, which need a Looper,
		// so it runs on the main thread's.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				locationService.requestLocation(listener);
			}
		});
		return null;
	}

}
