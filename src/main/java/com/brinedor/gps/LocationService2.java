/*
 * Finds the device position by caching the last fix in shared preferences and, once that cache
 * expires, racing GPS, network and IP-based lookups. requestLocation returns the cached Geometry
 * at once and reports a still-valid cached GPS or network fix to the listener. Otherwise it starts
 * GPS, then network after 100 ms unless GPS has answered, then after 15 s an external-IP lookup
 * chained to IP geolocation unless GPS or network has answered. Fixes arrive through
 * onLocationSuccessFetch, are saved with a timestamp and provider name by recordLocation, and are
 * passed to the listener. The three return flags carry state between these callbacks.
 */
package com.brinedor.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.widget.Toast;

import com.brinedor.geocoderlib.items.Geometry;

import java.util.Date;

public class LocationService2 implements GoogleGpsService.LocationFetch, AsyncExternalIpAddressFetcher.ExternalIPFetch {

  static  String TAG = "LocationService";


  /**
   * Preference file name and keys; every value is stored as a string and parsed back on read.
   */
  static String location_prefes = "com.brinedor.location.prefes" ;
  static String location_last_get_time_key = "com.brinedor.location.last_get_time";
  static String location_last_get_longtitude_key = "com.brinedor.location.last_get_longtitude";
  static String location_last_get_latitude_key = "com.brinedor.location.last_get_latitude";
  static String location_last_get_provider_key = "com.brinedor.location.last_get_provider";
  static String location_gps_fail = "com.brinedor.location.gps_fail";
  static String location_network_fail = "com.brinedor.location.network_fail";
  static String location_ip_fail = "com.brinedor.location.ip_fail";

  GPSListener listener;

  GoogleGpsService gpsService;
  GoogleGpsService networkService;




  public  enum EGPS_PROVIDER{
    GPS, NETWORK,IP
  }

  Context context;

  public void setExpireTime( long expire_time ){

  }

  public long getExpireTime( long expire_time ){
    return 0;
  }

  boolean isGpsReturn = false;
  boolean isNetWorkReturn = false;
  boolean isIpReturn = false;
  /**
   * Cache lifetime for GPS and network fixes: 20 × 60 × 1000 = 1 200 000 ms, or 20 minutes.
   */
  long expire_time = 20 * 60 * 1000;

  static public interface GPSListener{
    void onLocationReturn( EGPS_PROVIDER provider, double lont, double lat );
    void onLocationFetchFail();
  }

  public LocationService2( Context  ctx ){
    this.context = ctx;
  }


  /**
   * Returns null when either coordinate is missing or can't be parsed; it does not check expiry.
   */
  public Geometry getLastKnownLocation(){
    String s_lont =  SharedPreferencesUtil.get(context, location_prefes,location_last_get_longtitude_key);
    String s_lat = SharedPreferencesUtil.get(context, location_prefes,location_last_get_latitude_key);
    if( s_lont == null || s_lat == null ){
      return null;
    }
    try{
      double lont = Double.parseDouble(s_lont);
      double lat = Double.parseDouble(s_lat);
      Geometry geometry = new Geometry();
      geometry.setLocationLat(lat);
      geometry.setLocationLon(lont);
      return geometry;
    }catch( Exception e ){
      return  null;
    }

  }

  /**
   * True when the coordinates or timestamp are missing or the timestamp can't be parsed. Example:
   * an IP fix saved 4 minutes ago is 240 000 ms old, above 3 × 60000 = 180 000, so it has expired,
   * while a GPS fix of the same age has not.
   */
  public boolean isLocationExpire(){
    String s_lont =  SharedPreferencesUtil.get(context, location_prefes,location_last_get_longtitude_key);
    String s_lat = SharedPreferencesUtil.get(context, location_prefes,location_last_get_latitude_key);


    if( s_lont == null || s_lat == null ){
      return true;
    }
    String s_time = SharedPreferencesUtil.get(context, location_prefes,location_last_get_time_key);
    if( s_time == null ){
      return true;
    }

    long rec_expire_time = expire_time;

    String s_provider = SharedPreferencesUtil.get(context, location_prefes,location_last_get_provider_key);

    // IP-based locations expire sooner
    if( s_provider != null && s_provider.compareTo(String.valueOf(EGPS_PROVIDER.IP)) == 0 ){
      rec_expire_time = 3*60000;
    }


    try{
      long l_time =  Long.parseLong(s_time);
      Date now = new Date();
      if( now.getTime() - l_time < rec_expire_time ){
        return false;
      }
      return true;

    }catch( Exception e ){
      return true;
    }


  }


  /**
   * True when the cache has expired or its coordinates are missing or can't be parsed, otherwise
   * false.
   */
  public boolean shouldRequest(){

    boolean isLocationExpire = isLocationExpire();

    if( isLocationExpire == true ){
      return  true;
    }
    String s_lont = SharedPreferencesUtil.get(context, location_prefes,location_last_get_longtitude_key);
    String s_lat = SharedPreferencesUtil.get(context, location_prefes,location_last_get_latitude_key);
    if( s_lont == null || s_lat == null ){
      return true ;
    }
    try{
      double lont = Double.parseDouble(s_lont);
      double lat = Double.parseDouble(s_lat);
    }catch( Exception e ){
      return  true;
    }

    return  isLocationExpire;

  }

  /**
   * Must run on a thread with a Looper, since it creates Handlers and LocationManager
   * subscriptions; AsyncLocationService posts it to the main thread.
   */
  public Geometry requestLocation( GPSListener  listener  ){
    this.listener = listener;

    Geometry geometry = getLastKnownLocation();

    boolean isValid = isLocationExpire();
    if( isValid == false ){
      String s_provider = SharedPreferencesUtil.get(context, location_prefes,location_last_get_provider_key);
      // Only a cached GPS or network fix short-circuits, so a fresh IP fix still triggers a new
      // lookup. The listener is told GPS even when the cached fix came from network.
      if( s_provider != null  && ( s_provider.compareTo(String.valueOf(EGPS_PROVIDER.GPS)) == 0
              ||  s_provider.compareTo(String.valueOf(EGPS_PROVIDER.NETWORK)) == 0  )  ){

        String s_lont =  SharedPreferencesUtil.get(context, location_prefes,location_last_get_longtitude_key);
        String s_lat = SharedPreferencesUtil.get(context, location_prefes,location_last_get_latitude_key);

        if( listener == null){
          return geometry;
        }
        // If parsing fails, control falls through to a new lookup.
        try{
          double lont = Double.parseDouble(s_lont);
          double lat = Double.parseDouble(s_lat);
          listener.onLocationReturn(EGPS_PROVIDER.GPS,lont,lat);
          return geometry;
        }catch( Exception e ){
        }

      }


    }




    // Reset so the delayed checks below see only answers to this request.
    isGpsReturn = false;
    isNetWorkReturn = false;
    isIpReturn = false;

    if( gpsService == null ){
      gpsService = new GoogleGpsService();
    }
    if( networkService == null ){
      networkService = new GoogleGpsService();
    }

    // Drops subscriptions left from a previous request before subscribing again.
    gpsService.removeUpdateListener();
    networkService.removeUpdateListener();

    gpsService.request(context,LocationManager.GPS_PROVIDER, this );

    Handler gpsHandler  = new Handler();
    gpsHandler.postDelayed( new Runnable() {
      @Override
      public void run() {
        if( isGpsReturn == false ){
          networkService.request(context,LocationManager.NETWORK_PROVIDER, LocationService2.this  );
        }
      }
    },100);

    // Fall back to IP-based lookup if neither GPS nor network answered in time
    Handler ipHandler  = new Handler();
    ipHandler.postDelayed( new Runnable() {
      @Override
      public void run() {
        // The chain continues in fetchIpReturn, which starts AsyncIpToLocationFetcher with the
        // returned address.
        if( isGpsReturn == false && isNetWorkReturn == false ){
          AsyncExternalIpAddressFetcher  fetch =  new AsyncExternalIpAddressFetcher("http://myip.dtdns.com/");
          fetch.setCallBack(LocationService2.this);
          fetch.execute();

        }
      }
    },15000);

    return geometry;

  }



  @Override
  public void onLocationSuccessFetch(EGPS_PROVIDER provider,
                                     Location location) {
    // A GPS fix stops GPS updates and is always saved.
    if( provider == EGPS_PROVIDER.GPS ){
      isGpsReturn = true;
      gpsService.removeUpdateListener();
      recordLocation( provider, location );
      Toast.makeText(context,  "GPS  Location Service Get  Location ", Toast.LENGTH_SHORT).show();
    }else if( provider == EGPS_PROVIDER.NETWORK ){
      networkService.removeUpdateListener();
      if( isGpsReturn == false ){
        isNetWorkReturn = true;
        recordLocation( provider, location );
        Toast.makeText(context,  "GPS  Location Service Get  Location ", Toast.LENGTH_SHORT).show();

      }
    }else if(provider == EGPS_PROVIDER.IP ) {
      isIpReturn = true;
      recordLocation(provider, location);
    }



  }

  protected void recordLocation( EGPS_PROVIDER  provider, Location location  ){
    // Skips saving only an IP fix that comes after GPS has answered.
    if( provider == EGPS_PROVIDER.IP && isGpsReturn == true ){
      return ;
    }
    // The time is stored as epoch milliseconds, which isLocationExpire compares with now. The
    // provider is stored by enum name, which requestLocation and isLocationExpire compare against.
    Date now = new Date();
    SharedPreferencesUtil.save(context, location_prefes,location_last_get_time_key,String.valueOf(now.getTime()));
    SharedPreferencesUtil.save(context, location_prefes,location_last_get_longtitude_key,String.valueOf(location.getLongitude()));
    SharedPreferencesUtil.save(context, location_prefes,location_last_get_latitude_key,String.valueOf(location.getLatitude()));
    SharedPreferencesUtil.save(context, location_prefes,location_last_get_provider_key,String.valueOf(provider));

    if( listener != null ){
      listener.onLocationReturn(provider,location.getLongitude(),location.getLatitude());
    }
  }

  @Override
  public void onLocationFailFetch(EGPS_PROVIDER provider) {



  }

  @Override
  public void fetchIpReturn(String ip) {
    // A null address ends the chain quietly, and the listener gets no failure callback.
    if( ip != null ){
      AsyncIpToLocationFetcher  fetcher = new AsyncIpToLocationFetcher(ip);
      fetcher.setCallBack(this);
      fetcher.execute();
    }

  }

}
