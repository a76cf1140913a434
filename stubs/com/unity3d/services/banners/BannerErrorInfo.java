// Stand-in for the Unity Ads SDK (com.unity3d.ads / com.unity3d.services), not served by the registries here: a banner load error.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final BannerErrorCode errorCode;
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public enum BannerErrorCode {
        NO_FILL
    }
}
