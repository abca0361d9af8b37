// Stand-in for the Google Mobile Ads SDK (com.google.ads), which no registry serves. No ad network
// is reached, so an interstitial never becomes ready.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {

	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
