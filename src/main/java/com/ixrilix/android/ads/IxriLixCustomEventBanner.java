/*
 * Bridges the IxriLix banner AdView into Google mediation as a custom banner event.
 * requestBannerAd stores the mediation listener, turns off auto-refresh, builds an AdView, sizes
 * it from the requested AdSize, registers itself as the view's listener and starts loading. The
 * IxriLix callbacks then forward success and failure to the stored listener, and refresh results
 * are reported the same way as first loads. destroy stops the view and drops it.
 */
package com.ixrilix.android.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.ixrilix.android.ads.views.AdView;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Banner for the Google mediation custom event. It forwards IxriLix banner callbacks to the
 * mediation listener.
 */
public class IxriLixCustomEventBanner implements CustomEventBanner, AdBannerListener{
	
	/**
	 * Sentinel value passed to AdManager.setRefershinterval to switch off auto-refresh.
	 */
	private static final int DisableAutoRefresh = -1;
	private static final String TAG = "IxriLixCustomEventBanner";
	/**
	 * Set by requestBannerAd and cleared by destroy.
	 */
	private AdView mAdView;
	/**
	 * Null until requestBannerAd runs, so callbacks that arrive earlier are dropped by the null
	 * checks.
	 */
	private CustomEventBannerListener mBannerListener;
	
	@Override
	public void destroy() {
		Log.d(TAG, "destroy()");
		// The null check makes repeated destroy calls safe: after the first call, mAdView is null
		// and nothing happens.
		if (mAdView != null) {
            mAdView.stop();
            mAdView = null;
        }
	}

    /**
     * 请求横幅广告
     * @param listener 监听器，由谷歌广告传入。
     * @param activity 请求广告的活动。
     * @param label 自定义事件的标签。
     * @param adspaceId 广告位ID。
     * @param size 广告尺寸。
     * @param mediationAdRequest 中介广告请求。
     * @param extra 额外请求参数。
     */
	@Override
	public void requestBannerAd(CustomEventBannerListener listener,
			Activity activity, String label, String adspaceId, AdSize size,
			MediationAdRequest mediationAdRequest, Object extra) {		
		Log.i(TAG, "Received a banner ad request for " + label + " with size "
				+ size + " activity " + activity);
		// The listener is stored before the view starts, so load callbacks can reach it.
		mBannerListener = listener;
		// 关闭自动刷新
		AdManager.setRefershinterval(DisableAutoRefresh);
		// 创建横幅广告视图
		mAdView = new AdView(activity, adspaceId, false, false);
		// Layout params are set only for a non-null size with both pixel dimensions positive.
		// Otherwise the AdView keeps whatever params it had.
		if (size != null && size.getWidthInPixels(activity) > 0
				&& size.getHeightInPixels(activity) > 0) {
			mAdView.setLayoutParams(new ViewGroup.LayoutParams(size
					.getWidthInPixels(activity),
					size.getHeightInPixels(activity)));

		}
		// 设置广告所监听的事件（包括广告成功事件与失败事件）
		mAdView.setAdBannerListener(this);
		// 开始广告请求
		mAdView.start();
	}
	
	@Override
	public boolean OnRecvSms(AdView view, String body) {
		// Always returns false and does nothing with the message body.
		return false;
	}

	@Override
	public void onClickBanner(AdView view) {
	}

    /**
     * 横幅广告加载失败时调用。
     */
	@Override
	public void onFailedToReceiveAd(AdView view) {
		Log.i(TAG, "Failed to receive a banner ad");
		if (mBannerListener != null) {
			mBannerListener
					.onFailedToReceiveAd();
		}
	}

	/**
	 * A failed refresh is reported with the same onFailedToReceiveAd call as a failed first load.
	 */
	@Override
	public void onFailedToRefreshAd(AdView view) {
		Log.i(TAG, "Failed to receive a banner ad");
		if (mBannerListener != null) {
			mBannerListener
					.onFailedToReceiveAd();
		}
	}

    /**
     * 横幅广告加载成功时调用。
     */
	@Override
	public void onReceiveAd(AdView view) {
		Log.i(TAG, "Received a banner ad");
		if (mBannerListener != null) {
			// This passes the stored mAdView, while onRefreshAd passes the view argument from the
			// callback.
			mBannerListener.onReceivedAd(mAdView);
		}
	}

	@Override
	public void onRefreshAd(AdView view) {
		Log.i(TAG, "Received a banner ad");
		if (mBannerListener != null) {
			mBannerListener.onReceivedAd(view);
		}
	}
}
