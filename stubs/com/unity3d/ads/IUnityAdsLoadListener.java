// Stand-in for the Unity Ads SDK (com.unity3d.ads / com.unity3d.services), not served by the registries here: the load callback.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
