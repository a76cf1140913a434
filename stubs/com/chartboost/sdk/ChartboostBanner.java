// Stand-in for the Chartboost 8 SDK (com.chartboost.sdk), not served by the registries here: the banner view. cache answers "cached"
// on the main looper; show puts the plain ad in it and answers "shown"; a tap is a click.
package com.chartboost.sdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowEvent;

import adstub.AdPage;

public class ChartboostBanner extends FrameLayout {
    private final String location;
    private ChartboostBannerListener listener;

    public ChartboostBanner(Context context, String location, Banner.BannerSize size, ChartboostBannerListener listener) {
        super(context);
        this.location = location;
        this.listener = listener;
    }

    public void setListener(ChartboostBannerListener listener) {
        this.listener = listener;
    }

    public void cache() {
        AdPage.post(() -> listener.onAdCached(new ChartboostCacheEvent(), null));
    }

    public void show() {
        removeAllViews();
        addView(AdPage.plate(getContext(), location, () -> listener.onAdClicked(new ChartboostClickEvent(), null)));
        AdPage.post(() -> listener.onAdShown(new ChartboostShowEvent(), null));
    }

    public void detachBanner() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
