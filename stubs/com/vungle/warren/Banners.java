// Stand-in for the Vungle 6 SDK (com.vungle.warren), not served by the registries here: banners. loadBanner answers "loaded" on
// the main looper; getBanner gives the plain ad, whose first time on screen is the start/view and a tap a click.
package com.vungle.warren;

import adstub.AdPage;

public class Banners {
    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
        Vungle.loadAd(placementId, callback);
    }

    /**
     * Size is ignored here; Vungle checks the placement against it.
     */
    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return Vungle.canPlayAd(placementId);
    }

    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        Vungle.loaded.remove(placementId);
        VungleBanner banner = new VungleBanner(AdPage.app());
        banner.addView(AdPage.plate(AdPage.app(), placementId, () -> callback.onAdClick(placementId)));
        AdPage.onShown(banner, () -> {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
        });
        return banner;
    }
}
