// Stand-in for the ad SDK's InterstitialAd (no ad service is rebuilt here). A load fills only
// while AdRequest.fillForTests is set; show() reports showed, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
	private FullScreenContentCallback callback = new FullScreenContentCallback() {
	};

	/**
	 * Answers before returning, unlike the SDK, whose load completes later.
	 */
	public static void load(Context context, String adUnitId, AdRequest request,
			InterstitialAdLoadCallback loadCallback) {
		if (AdRequest.fillForTests) {
			loadCallback.onAdLoaded(new InterstitialAd());
		} else {
			loadCallback.onAdFailedToLoad(AdRequest.noFill());
		}
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		callback.onAdShowedFullScreenContent();
		callback.onAdDismissedFullScreenContent();
	}
}
