// Stand-in for the ad SDK (no ad server can be had here): an interstitial that never gets an ad.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Answers as an ad server with nothing to show would: no ad was received. */
	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
	}

	/**
	 * Always false, unlike the SDK's once an ad has loaded.
	 */
	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
