/*
 * Bridges the IxriLix full-screen ad into Google mediation as a custom interstitial event.
 * requestInterstitialAd stores the mediation listener and sets the ad space id and the timer flag
 * on the static AdManager. It then registers this object on the shared AdEngine as both the
 * full-screen listener and the finish handler, and starts loading. showInterstitial asks the
 * engine to display the ad. The callbacks map display to onPresentScreen, failure to
 * onFailedToReceiveAd, success to onReceivedAd, and finished to onDismissScreen.
 */
package com.ixrilix.android.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Interstitial for the Google mediation custom event. It forwards IxriLix full-screen callbacks to
 * the mediation listener.
 */
public class IxriLixCustomEventInterstitial implements CustomEventInterstitial, AdFsListener,
		AdFullScreenFinishListener {

	private static final String TAG = "IxriLixCustomEventInterstitial";
	/**
	 * Null until requestInterstitialAd runs, so engine callbacks that arrive earlier are ignored
	 * by the null checks.
	 */
	private CustomEventInterstitialListener mInterstitialListener;

	/**
	 * Does nothing, so this object stays registered on the AdEngine after destroy.
	 */
	@Override
	public void destroy() {
	}

	/**
	 * 请求插页式广告。
	 * 
	 * @param listener
	 *            谷歌广告的中介框架传给你的监听器。
	 * @param activity
	 *            请求广告的活动。
	 * @param label
	 *            自定义事件的标签。
	 * @param serverParameter
	 *            全屏广告位ID。
	 * @param mediationAdRequest
	 *            中介广告请求。
	 * @param customEventExtra
	 *            额外请求参数。
	 */
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener listener,
			Activity activity, String label, String serverParameter,
			MediationAdRequest mediationAdRequest, Object customEventExtra) {

		Log.i(TAG, "Received a Interstitial ad request for " + label
				+ " activity " + activity);
		// The listener is stored before the engine is set up and started, so callbacks from the
		// load can reach it.
		mInterstitialListener = listener;

		// 设置全屏广告位ID
		AdManager.setFullScreenAdspaceId(serverParameter);
		// 显示全屏广告计时器
		AdManager.setShowFullScreenTimer(true);
		// 设置自定义广告监听器
		AdEngine.getAdEngine().setAdFsListener(this);
		//设置插页式广告结束事件
		AdEngine.getAdEngine().setFullScreenFinishEvent(this);
		// 开始加载全屏广告
		boolean isTarget = false;
		// All the configuration above goes to the static AdManager and the shared AdEngine
		// instance rather than to this object, so it must be set before loading starts.
		AdEngine.getAdEngine().startFullScreenAd(isTarget);
	}

    /**
     * 显示插页式广告。
     */
	@Override
	public void showInterstitial() {
		// Display goes through the same shared engine that loaded the ad. The presentation itself
		// is reported later through onDisplayFullScreenAd.
		Log.i(TAG, "Attempting to show Interstitial");
		// 展示全屏广告
		AdEngine.getAdEngine().showFullScreenAd(null);
	}

    /**
     * 插页式广告显示在屏幕上时调用，通知{@link CustomEventInterstitialListener#onPresentScreen()}。
     */
	@Override
	public void onDisplayFullScreenAd() {
		Log.i(TAG, "Interstitial is showing");
		if (mInterstitialListener != null) {
			mInterstitialListener.onPresentScreen();
		}
	}

	/**
	 * Landing-page events are not forwarded to the mediation listener.
	 */
	@Override
	public void onEndFullScreenLandpage() {

	}

    /**
     * 当插页式广告获取失败后调用。
     */
	@Override
	public void onFailedToReceiveFullScreenAd() {
		Log.i(TAG, "Failed to receive a Interstitial ad");
		if (mInterstitialListener != null) {
			mInterstitialListener.onFailedToReceiveAd();
		}
	}

    /**
     * 插页式广告加载成功时调用。
     */
	@Override
	public void onReceiveFullScreenAd() {
		Log.i(TAG, "Received a Interstitial ad");
		if (mInterstitialListener != null) {
			mInterstitialListener.onReceivedAd();
		}
	}

	/**
	 * Landing-page start is likewise ignored.
	 */
	@Override
	public void onStartFullScreenLandPage() {

	}

    /**
     * 当插页式广告结束后调用。
     */
	@Override
	public void finished(Context context, Object param) {
		// Every finish maps to onDismissScreen, whatever the context and param values are.
		Log.i(TAG, "Interstitial ad was finished");
		if (mInterstitialListener != null) {
			mInterstitialListener.onDismissScreen();
		}
	}

}
