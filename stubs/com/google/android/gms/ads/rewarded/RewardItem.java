// Stand-in for the ad SDK's RewardItem (no ad service is rebuilt here); Preferences reads none of it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
