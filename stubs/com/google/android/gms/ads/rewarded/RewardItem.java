// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
