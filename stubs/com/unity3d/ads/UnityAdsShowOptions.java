// Stand-in for the Unity Ads SDK (com.unity3d.ads / com.unity3d.services), not served by the registries here: show options.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
