/*
 * Builds interstitial and banner ads through the legacy com.google.ads SDK. Each public
 * interstitial factory passes a fixed ad unit ID to one shared helper. That helper throttles ads
 * by comparing the current time with a timestamp read from SharedPreferences, and returns null
 * until the interval has passed. The three initialize methods do nothing. The helper and the
 * banner factory both start loading the ad before returning it, with a request that sets a female
 * gender hint.
 */
package com.brinedor.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.Date;

public class FotoAdFactory {
	/**
	 * Minimum gap between interstitials in milliseconds: 120*1000 = 120000, which is two minutes.
	 */
	private static int displayCycle = 120*1000;//ms
	public static void initializeFotorusAd(Context ctx){
	}
	public static void initializePipAd(Context ctx){
	}
	public static void initializeInstamagAd(Context ctx){
	}
	
	
	public static InterstitialAd createFotorusInterstitial(Activity context,
			AdListener listener,String prefID,String prefTimeID) {
		return createInterstitial(context, listener, prefID, prefTimeID,"YOUR_FOTORUS_AD_UNIT_ID");
	}
	public static InterstitialAd createSpecialFotorusInterstitial(Activity context,
			AdListener listener,String prefID,String prefTimeID) {
		return createInterstitial(context, listener, prefID, prefTimeID,"YOUR_FOTORUS_SPECIAL_AD_UNIT_ID");
	}
	public static InterstitialAd createInstamagInterstitial(Activity context,
			AdListener listener,String prefID,String prefTimeID) {
		return createInterstitial(context, listener, prefID, prefTimeID,"YOUR_INSTAMAG_AD_UNIT_ID");
	}
	public static InterstitialAd createSpecialInstamagInterstitial(Activity context,
			AdListener listener,String prefID,String prefTimeID) {
		return createInterstitial(context, listener, prefID, prefTimeID,"YOUR_INSTAMAG_SPECIAL_AD_UNIT_ID");
	}
	public static InterstitialAd createPipCameraInterstitial(Activity context,
			AdListener listener,String prefID,String prefTimeID) {
		return createInterstitial(context, listener, prefID, prefTimeID,"YOUR_PIPCAMERA_AD_UNIT_ID");
	}
	public static InterstitialAd createSpecialPipCameraInterstitial(Activity context,
			AdListener listener,String prefID,String prefTimeID) {
		return createInterstitial(context, listener, prefID, prefTimeID,"YOUR_PIPCAMERA_SPECIAL_AD_UNIT_ID");
	}
	
	// Only creates and loads an interstitial once the display cycle has passed since the stored time.
	private static InterstitialAd createInterstitial(Activity context,
			AdListener listener,String prefID,String prefTimeID,String adID) {
		InterstitialAd interstitial = null;
		SharedPreferences prefs = context.getSharedPreferences(
				prefID, Context.MODE_PRIVATE);

		// With no stored value the default is the epoch, 0 ms, so the difference is the whole
		// current time and the check passes. The timestamp is only read here; nothing in this
		// class writes it.
		long lasttime = prefs.getLong(prefTimeID, new Date(
				0).getTime());

		long curTime = new Date().getTime();
		long dif = curTime - lasttime;

		
		// The comparison is strict. A time stored 60 s ago gives dif 60000, so no ad is built and
		// null is returned; a dif of exactly 120000 also returns null.
		if (dif > displayCycle) {
			interstitial = new InterstitialAd(context,
					adID);
			AdRequest adRequest = new AdRequest();
			adRequest.setGender(AdRequest.Gender.FEMALE);
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(listener);
		}
		return interstitial;
	}
	
	public static AdView createAlviNoBanner(Activity _activity){
		AdView adView = new AdView(_activity, AdSize.BANNER, "YOUR_ALVINO_BANNER_AD_UNIT_ID");
		AdRequest request = new AdRequest();
		request.setGender(AdRequest.Gender.FEMALE);
		adView.loadAd(request);
		return adView;
	}
}
