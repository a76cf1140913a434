// Stand-in for the Chartboost 8 SDK (com.chartboost.sdk), not served by the registries here: the banner's events.
package com.chartboost.sdk;

import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickError;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;

public interface ChartboostBannerListener {
    void onAdCached(ChartboostCacheEvent event, ChartboostCacheError error);

    void onAdShown(ChartboostShowEvent event, ChartboostShowError error);

    void onAdClicked(ChartboostClickEvent event, ChartboostClickError error);
}
