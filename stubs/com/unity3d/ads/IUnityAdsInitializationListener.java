// Stand-in for the Unity Ads SDK (com.unity3d.ads / com.unity3d.services), not served by the registries here: the init callback.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
