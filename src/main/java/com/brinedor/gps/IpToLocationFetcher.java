/*
 * Resolves an IP address to coordinates by requesting an XML reply from a web lookup service and
 * extracting the text between the latitude and longitude tags. fetchLocation resets state, fetches
 * and parses. The caller then reads the latitude, longtitude and isFetchFailed fields.
 */
package com.brinedor.gps;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class IpToLocationFetcher {
	
	
	String  key =  "YOUR_API_KEY";
	String url_base = "http://services.ipaddresslabs.com/iplocation/locateip?key=";
	double latitude ;
	double longtitude ;
	
	boolean isFetchFailed = false;
	String ip;
	
	

	public void   fetchLocation( String ip ) {
		 
		isFetchFailed = false;
		// Double.MAX_VALUE marks coordinates not yet parsed, and they stay that way on failure.
		latitude = Double.MAX_VALUE;
		longtitude = Double.MAX_VALUE;
		String xml =  fetchLocationProviderXML(ip);
		if( xml == null ){
			isFetchFailed = true;
			return ;
		}

		parseXml(xml);
		
	}
	
	public boolean isSuccessFetcher(){
		return isFetchFailed;		
	}
	
	public double  latitude(){
		return latitude;
	}
	
	public double  longtitude(){
		return longtitude;
	}
	
	
	
	
	protected String fetchLocationProviderXML( String ip  ) {
		String urlString = url_base + key + "&ip=" + ip ;
	    HttpURLConnection urlConnection = null;

	    try {
	        URL url = new URL(urlString);
	        urlConnection = (HttpURLConnection) url.openConnection();
	        InputStream in = new BufferedInputStream(urlConnection.getInputStream());

	        // Only the first 1024 bytes of the reply are kept. The loop fills the buffer until it
	        // is full or the stream ends, and an unfilled tail stays zero bytes, which become NUL
	        // characters in the returned string.
	        byte[] contents = new byte[1024];

	        int bytesRead = 0;
	        int bytesAll = 0;
	        while( bytesAll < contents.length ){

	        bytesRead = in.read(contents,bytesAll,contents.length-bytesAll);
	        if ( bytesRead < 0 )
	              break;
	        bytesAll +=bytesRead;	        
	        }
	        in.close();
	        return new String(contents, "UTF-8");

	    } catch( Exception ex ) {
	        // Any network or I/O error yields null, which fetchLocation treats as failure.
	        ex.printStackTrace();
	    } finally {
	            urlConnection.disconnect();
	        }

	    return null;
	}
	
	protected void parseXml(String xml)
	{
		if( xml == null  ){
			isFetchFailed = true;
			return;
		}
		String lat = getItemFromXml(xml, "<latitude>", "</latitude>");
		String lont = getItemFromXml(xml, "<longitude>", "</longitude>");
		
		
		if( lat == null || lont == null ){
			isFetchFailed = true;
			return;
		}
		try{
			latitude = Double.parseDouble(lat);
			longtitude = Double.parseDouble(lont);
			isFetchFailed = false;
		}catch( Exception e ){
			isFetchFailed = true;
		}
	}
	
	protected String getItemFromXml(String xml, String startTag, String endTag){
		// Uses the first occurrence of each tag. Example: "<latitude>12.5</latitude>" gives start
		// 0 and end 14, start moves past the 10-character tag to 10, and the value is "12.5". Text
		// that doesn't parse as a double returns null.
		int idx_lat_start = xml.indexOf(startTag);
		int idx_lat_end = xml.indexOf(endTag);
		
		if (idx_lat_start<0 || idx_lat_end<0 || idx_lat_end <= idx_lat_start ){
			return null;
		}
		
		idx_lat_start = idx_lat_start + startTag.length();
		
		if( idx_lat_end <= idx_lat_start ){
			return null;
		}
		
		String value = xml.substring(idx_lat_start, idx_lat_end);
		try{
			Double.parseDouble(value);
			return value;
			
		}catch (Exception e) {
			return null;
		}
		
	}
	

}
