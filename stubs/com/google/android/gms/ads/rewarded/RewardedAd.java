// Stand-in for the ad SDK's RewardedAd (no ad service is rebuilt here). A load fills only while
// AdRequest.fillForTests is set; show() reports showed, hands over one reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
	private FullScreenContentCallback callback = new FullScreenContentCallback() {
	};

	/**
	 * Answers before returning, unlike the SDK, whose load completes later.
	 */
	public static void load(Context context, String adUnitId, AdRequest request,
			RewardedAdLoadCallback loadCallback) {
		if (AdRequest.fillForTests) {
			loadCallback.onAdLoaded(new RewardedAd());
		} else {
			loadCallback.onAdFailedToLoad(AdRequest.noFill());
		}
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		callback.onAdShowedFullScreenContent();
		listener.onUserEarnedReward(new RewardItem() {
		});
		callback.onAdDismissedFullScreenContent();
	}
}
