// Stand-in for the Unity Ads SDK (com.unity3d.ads / com.unity3d.services), not served by the registries here: a banner size.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
