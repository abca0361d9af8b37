/*
 * Runs an ExternalIpAddressFetcher for the URL given at construction on a background thread, then
 * passes the string it returns to the registered callback on the UI thread.
 */
package com.brinedor.gps;

import android.os.AsyncTask;

// Android external IP address fetcher
public class AsyncExternalIpAddressFetcher
extends AsyncTask<String, String, String>
{
	
	public static interface ExternalIPFetch
	{
		void fetchIpReturn( String ip );
	}
	ExternalIPFetch  fetchCallBack ;
	String url;
	
	public AsyncExternalIpAddressFetcher( String url ) {
		
		this.url = url;
	}
	 
	
    public void setCallBack( ExternalIPFetch callBack ){
		this.fetchCallBack = callBack;
	}


	@Override
	protected String doInBackground(String... arg0) {
		ExternalIpAddressFetcher fetcher = new ExternalIpAddressFetcher(url);
		return fetcher.getMyExternalIpAddress();
	}
	
	@Override
	protected void onPostExecute(String result) {
		// setCallBack must be called before execute; with no callback the result is dropped.
		if( fetchCallBack != null ){		    
			fetchCallBack.fetchIpReturn(result);
		}
		
		
		
	}
	
	
	
	

}
