/*
 * Adapts AppLovin MAX ads to the AdNetwork interface. The methods that take a unit id and a
 * listener each build one MAX ad object, attach listeners and start a load, then return true. The
 * listener's callbacks later forward SDK events to AdListener2 and record the placement id and the
 * per-thousand revenue on the listener, which is cast to MediationAdManager.AdHolder. The loaded
 * object, or a NativeAdWrapper for native ads, reaches the caller through onAdLoaded. The methods
 * that take a holder show or attach holder.adObject, selected by its runtime type, and
 * setAdListener destroys it.
 */
package ads.mediation.max;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;

import ads.mediation.MediationManager;
import ads.mediation.api.AdListener2;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdShowHelper;
import ads.mediation.plan.MediationAdManager;
import ad.network.AdViewUtils;
import ad.network.AppLovinHelper;

public class MaxMediationAdapter implements AdNetwork
{
	/**
	 * Holds the view, loader and ad from one native load, since releasing the ad needs both the
	 * loader and the MaxAd, and attaching it needs the view.
	 */
	public class NativeAdWrapper
	{
		public MaxNativeAdView nativeView = null;
		public MaxNativeAdLoader nativeLoader = null;
		public MaxAd maxAd = null;

		public NativeAdWrapper(MaxNativeAdView nativeView, MaxNativeAdLoader nativeAdLoader, MaxAd maxAd)
		{
			this.nativeView = nativeView;
			this.nativeLoader = nativeAdLoader;
			this.maxAd = maxAd;
		}
	}
	
	@Override
	public String getNetworkName()
	{
		return "max_mediation";
	}

	/**
	 * Destroys holder.adObject according to its runtime type. Returns true only when one of the
	 * four known types was destroyed, and false for a null or not-ready holder or any other
	 * object.
	 */
	@Override
	public boolean setAdListener(final MediationAdManager.AdHolder holder)
	{
	    if(holder == null || !holder.isReady())
        {
            return false;
        }

        if(holder.adObject instanceof MaxAdView)
        {
            ((MaxAdView) holder.adObject).destroy();
            return true;
        }
        else if(holder.adObject instanceof NativeAdWrapper)
        {
            NativeAdWrapper wrapper = (NativeAdWrapper) holder.adObject;
            // Native ads are released through the loader that produced them, passing the ad that
            // loader returned.
            wrapper.nativeLoader.destroy(wrapper.maxAd);
            return true;
        }
        else if(holder.adObject instanceof MaxInterstitialAd)
        {
            ((MaxInterstitialAd) holder.adObject).destroy();
            return true;
        }
        else if(holder.adObject instanceof MaxRewardedAd)
        {
            ((MaxRewardedAd) holder.adObject).destroy();
            return true;
        }
		
		return false;
	}
	
	/**
	 * Only interstitial and rewarded objects ask the SDK whether they are ready. Any other
	 * non-null object, such as a banner view or a native wrapper, counts as available.
	 */
	@Override
	public boolean isAdAvailable(Object adObject)
	{
		if(adObject == null)
		{
			return false;
		}
		else if(adObject instanceof MaxInterstitialAd)
		{
			return ((MaxInterstitialAd)adObject).isReady();
		}
		else if(adObject instanceof MaxRewardedAd)
		{
			return ((MaxRewardedAd)adObject).isReady();
		}
		
		return true;
	}

	@Override
	public boolean showRewardedVideo(final Activity activity, final String unitId, final AdListener2 listener)
	{
		// Shared logic lives in AdShowHelper, which receives this adapter so it can call back into
		// it.
		return AdShowHelper.showRewardedVideo(this, activity, unitId, listener);
	}
	
	/**
	 * Starts a native ad load for unitId. True means the request was issued; the load result
	 * arrives later through the listener. False means an argument was missing or setup threw,
	 * including a listener that is not an AdHolder.
	 */
	@Override
	public boolean showInterstitialAd(final Activity activity, final String unitId, final AdListener2 listener)
	{
		if(activity == null || TextUtils.isEmpty(unitId) || listener == null)
		{
			return false;
		}

		try
		{
			final MaxNativeAdLoader loader = new MaxNativeAdLoader(unitId, MediationManager.getApplication());

			loader.setNativeAdListener(new MaxNativeAdListener()
			{
				@Override
				public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad)
				{
					// The bid and revenue are recorded only when the SDK supplies an ad, but
					// onAdLoaded still fires with a wrapper that may hold a null view or ad.
					if(ad != null)
					{
						((MediationAdManager.AdHolder) listener).setAltBid(getPlacementId(MaxMediationAdapter.this, ad));
						((MediationAdManager.AdHolder) listener).setRevenue(getRevenueValue(MaxMediationAdapter.this, ad), ad.getRevenuePrecision());
					}

					listener.onAdLoaded(new NativeAdWrapper(nativeAdView, loader, ad));
				}

				@Override
				public void onNativeAdLoadFailed(final String unitId, final MaxError error)
				{
					listener.onAdFailed(error.getCode(), error.getMessage());
				}

				@Override
				public void onNativeAdClicked(final MaxAd maxAd)
				{
					listener.onAdClicked();
				}
			});

			loader.setRevenueListener(new MaxAdRevenueListener()
			{
				@Override
				public void onAdRevenuePaid(final MaxAd ad)
				{
					// For native ads, a paid-revenue event is reported first as an impression and
					// then as paid, because no separate display callback exists here.
					if(ad != null)
					{
						((MediationAdManager.AdHolder) listener).setAltBid(getPlacementId(MaxMediationAdapter.this, ad));
						((MediationAdManager.AdHolder) listener).setRevenue(getRevenueValue(MaxMediationAdapter.this, ad), ad.getRevenuePrecision());
					}

					listener.onAdImpression();
					listener.onAdPaid();
				}
			});

			// The SDK renders into a view whose layout is chosen from the holder's extra data and
			// this adapter's network name, so that view must be built before loadAd is called.
			MaxNativeAdView nativeAdView = AppLovinHelper.createMaxNativeAdView(MediationManager.getApplication(), (MediationAdManager.AdHolder) listener, AdViewUtils.getLayoutId(((MediationAdManager.AdHolder) listener).getExtra(), "max_mediation"));
			loader.loadAd(nativeAdView);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	/**
	 * Shows a cached MaxInterstitialAd. It requires a cached-ready holder and an interstitial
	 * object, and returns false otherwise without touching the ad.
	 */
	@Override
	public boolean loadSplash(final Activity activity, final MediationAdManager.AdHolder holder)
	{
		if(activity == null || holder == null || !holder.isReadyCached())
		{
			return false;
		}

		if(!(holder.adObject instanceof MaxInterstitialAd))
		{
			return false;
		}

		// The platform comparison ignores case, so "AdMob" and "ADMOB" also take this branch,
		// which runs before showAd.
		if("admob".equalsIgnoreCase(holder.getAltPlatform()))
		{
			AdViewUtils.suppressActivity("com.google.android.gms.ads.AdActivity", holder);
		}

		((MaxInterstitialAd)holder.adObject).showAd();
		return true;
	}
	
	/**
	 * Shows a cached MaxRewardedAd and uses the same gates as loadSplash.
	 */
	@Override
	public boolean loadInterstitial(final Activity activity, final MediationAdManager.AdHolder holder)
	{
		if(activity == null || holder == null || !holder.isReadyCached())
		{
			return false;
		}

		if(!(holder.adObject instanceof MaxRewardedAd))
		{
			return false;
		}

		if("admob".equalsIgnoreCase(holder.getAltPlatform()))
		{
			AdViewUtils.suppressActivity("com.google.android.gms.ads.AdActivity", holder);
		}

		((MaxRewardedAd)holder.adObject).showAd();
		return true;
	}

	/**
	 * Starts a rewarded ad load and returns true once it is requested. The display, click, hide
	 * and reward events map one to one onto the listener, and the video start and complete events
	 * are dropped.
	 */
	@Override
	public boolean showSplash(final Activity activity, final String unitId, final AdListener2 listener)
	{
		if(activity == null || TextUtils.isEmpty(unitId) || listener == null)
		{
			return false;
		}

		try
		{
			final MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(unitId, activity);
			rewardedAd.setListener(new MaxRewardedAdListener()
			{
				@Override
				public void onAdLoaded(final MaxAd ad)
				{
					if(ad != null)
					{
						((MediationAdManager.AdHolder) listener).setAltBid(getPlacementId(MaxMediationAdapter.this, ad));
						((MediationAdManager.AdHolder) listener).setRevenue(getRevenueValue(MaxMediationAdapter.this, ad), ad.getRevenuePrecision());
					}

					// The listener receives the same rewardedAd instance that is later shown from
					// holder.adObject.
					listener.onAdLoaded(rewardedAd);
				}

				@Override
				public void onAdLoadFailed(final String unitId, final MaxError error)
				{
					listener.onAdFailed(error.getCode(), error.getMessage());
				}

				@Override
				public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
				{
					listener.onAdFailedToShow(error.getCode(), error.getMessage());
				}

				@Override
				public void onAdClicked(final MaxAd maxAd)
				{
					listener.onAdClicked();
				}

				@Override
				public void onAdDisplayed(final MaxAd maxAd)
				{
					listener.onAdImpression();
				}

				@Override
				public void onAdHidden(final MaxAd maxAd)
				{
					// The hidden event is forwarded as onAdClosed.
					listener.onAdClosed();
				}

				@Override
				public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward)
				{
					listener.onAdRewarded();
				}

				@Override
				public void onRewardedVideoStarted(final MaxAd maxAd)
				{
					
				}

				@Override
				public void onRewardedVideoCompleted(final MaxAd maxAd)
				{

				}
			});

			// Unlike the native path, revenue here reports only onAdPaid, because onAdDisplayed
			// already reports the impression.
			rewardedAd.setRevenueListener(new MaxAdRevenueListener()
			{
				@Override
				public void onAdRevenuePaid(final MaxAd ad)
				{
					if(ad != null)
					{
						((MediationAdManager.AdHolder) listener).setAltBid(getPlacementId(MaxMediationAdapter.this, ad));
						((MediationAdManager.AdHolder) listener).setRevenue(getRevenueValue(MaxMediationAdapter.this, ad), ad.getRevenuePrecision());
					}

					listener.onAdPaid();
				}
			});

			rewardedAd.loadAd();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	@Override
	public boolean loadRewarded(final Activity activity, final MediationAdManager.AdHolder holder)
	{
		// Delegates to AdShowHelper, as showRewardedVideo does.
		return AdShowHelper.loadRewarded(this, activity, holder);
	}
	
	/**
	 * Starts an interstitial load. The event mapping matches the rewarded path except for rewards,
	 * and failures during setup return false.
	 */
	@Override
	public boolean showNative(final Activity activity, final String unitId, final AdListener2 listener)
	{
		if(activity == null || TextUtils.isEmpty(unitId) || listener == null)
		{
			return false;
		}

		try
		{
			final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(unitId, activity);
			interstitialAd.setListener(new MaxAdListener()
			{
				@Override
				public void onAdLoaded(final MaxAd ad)
				{
					if(ad != null)
					{
						((MediationAdManager.AdHolder) listener).setAltBid(getPlacementId(MaxMediationAdapter.this, ad));
						((MediationAdManager.AdHolder) listener).setRevenue(getRevenueValue(MaxMediationAdapter.this, ad), ad.getRevenuePrecision());
					}

					listener.onAdLoaded(interstitialAd);
				}

				@Override
				public void onAdLoadFailed(final String unitId, final MaxError error)
				{
					listener.onAdFailed(error.getCode(), error.getMessage());
				}

				@Override
				public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
				{
					listener.onAdFailedToShow(error.getCode(), error.getMessage());
				}

				@Override
				public void onAdClicked(final MaxAd maxAd)
				{
					listener.onAdClicked();
				}

				@Override
				public void onAdDisplayed(final MaxAd maxAd)
				{
					listener.onAdImpression();
				}

				@Override
				public void onAdHidden(final MaxAd maxAd)
				{
					// The hidden event is forwarded as onAdClosed, and paid revenue below is
					// forwarded as onAdPaid.
					listener.onAdClosed();
				}
			});

			interstitialAd.setRevenueListener(new MaxAdRevenueListener()
			{
				@Override
				public void onAdRevenuePaid(final MaxAd ad)
				{
					if(ad != null)
					{
						((MediationAdManager.AdHolder) listener).setAltBid(getPlacementId(MaxMediationAdapter.this, ad));
						((MediationAdManager.AdHolder) listener).setRevenue(getRevenueValue(MaxMediationAdapter.this, ad), ad.getRevenuePrecision());
					}

					listener.onAdPaid();
				}
			});

			interstitialAd.loadAd();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	/**
	 * Attaches the native view from a cached NativeAdWrapper to bannerView. The result is whatever
	 * attachView reports.
	 */
	@Override
	public boolean loadBanner(final Activity activity, final ViewGroup bannerView, final MediationAdManager.AdHolder holder)
	{
		if(activity == null || holder == null || !holder.isReadyCached())
		{
			return false;
		}

		if(!(holder.adObject instanceof NativeAdWrapper))
		{
			return false;
		}

		return AdViewUtils.attachView(((NativeAdWrapper) holder.adObject).nativeView, bannerView, holder);
	}
	
	/**
	 * Displays a loaded MaxAdView. Auto refresh restarts and the impression is counted only after
	 * the view has been attached successfully.
	 */
	@Override
	public boolean showBannerAd(final Activity activity, final ViewGroup bannerView, final MediationAdManager.AdHolder holder)
	{
		if(activity == null || bannerView == null || holder == null || !holder.isReadyCached())
		{
			return false;
		}

		if(!(holder.adObject instanceof MaxAdView))
		{
			return false;
		}

		if(!AdViewUtils.attachView((MaxAdView) holder.adObject, bannerView, holder))
		{
			return false;
		}

		((MaxAdView)holder.adObject).startAutoRefresh();
		// The impression is reported on the holder directly, because the view listener's
		// onAdDisplayed does nothing.
		holder.onAdImpression();
		return true;
	}
	
	/**
	 * Loads a MaxAdView whose size comes from adType. Refresh is held off until showBannerAd
	 * restarts it.
	 */
	@Override
	public boolean showAdWithScene(final Activity activity, final String unitId, final String adType, final AdListener2 listener)
	{
		if(activity == null || TextUtils.isEmpty(unitId) || TextUtils.isEmpty(adType) || listener == null)
		{
			return false;
		}

		try
		{
			final MaxAdView adView = new MaxAdView(unitId, MediationManager.getApplication());

			adView.setListener(new MaxAdViewAdListener()
			{
				// set after the first load; auto refresh is stopped only once
				public boolean loaded = false;

				@Override
				public void onAdLoaded(final MaxAd ad)
				{
					// Refresh is stopped on the first load only, so the view stays unchanged until
					// showBannerAd restarts refresh. Later loads come from that refresh and leave
					// it running.
					if(!loaded)
					{
						adView.stopAutoRefresh();
					}

					loaded = true;

					if(ad != null)
					{
						((MediationAdManager.AdHolder) listener).setAltBid(getPlacementId(MaxMediationAdapter.this, ad));
						((MediationAdManager.AdHolder) listener).setRevenue(getRevenueValue(MaxMediationAdapter.this, ad), ad.getRevenuePrecision());
					}

					// Every successful load or refresh calls onAdLoaded again with the same view.
					listener.onAdLoaded(adView);
				}

				@Override
				public void onAdLoadFailed(final String unitId, final MaxError error)
				{
					// The view is destroyed only if no load has ever succeeded. After a success, a
					// failed refresh keeps the view the listener already holds and only reports
					// the error.
					if(!loaded)
					{
						adView.destroy();
					}

					listener.onAdFailed(error.getCode(), error.getMessage());
				}

				@Override
				public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
				{

				}

				@Override
				public void onAdDisplayed(final MaxAd ad)
				{

				}

				@Override
				public void onAdClicked(final MaxAd ad)
				{
					listener.onAdClicked();
				}

				@Override
				public void onAdHidden(final MaxAd ad)
				{
					listener.onAdClosed();
				}

				@Override
				public void onAdExpanded(final MaxAd ad)
				{

				}

				@Override
				public void onAdCollapsed(final MaxAd ad)
				{

				}
			});

			adView.setRevenueListener(new MaxAdRevenueListener()
			{
				@Override
				public void onAdRevenuePaid(final MaxAd ad)
				{
					if(ad != null)
					{
						((MediationAdManager.AdHolder) listener).setAltBid(getPlacementId(MaxMediationAdapter.this, ad));
						((MediationAdManager.AdHolder) listener).setRevenue(getRevenueValue(MaxMediationAdapter.this, ad), ad.getRevenuePrecision());
					}

					// Every paid-revenue event, including those from refreshes, is reported as
					// onAdPaid.
					listener.onAdPaid();
				}
			});

			AppLovinAdSize adSize = AppLovinHelper.getMaxAdSize(MediationManager.getApplication(), adType);
			// A type of "banner", in any case, fills the parent's width; other types take the SDK
			// width. The height always comes from the SDK size. For example, 300 by 250 dp at
			// density 2 gives 600 by 500 px.
			adView.setLayoutParams(new FrameLayout.LayoutParams(adType.equalsIgnoreCase("banner") ? FrameLayout.LayoutParams.MATCH_PARENT : AppLovinSdkUtils.dpToPx(MediationManager.getApplication(), adSize.getWidth()), AppLovinSdkUtils.dpToPx(MediationManager.getApplication(), adSize.getHeight())));
			adView.setBackgroundColor(Color.WHITE);
			adView.loadAd();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	// revenue scaled to a per-thousand value
	public final double calculateRevenue(final MaxAd ad)
	{
		// A null ad yields 0. Otherwise a revenue of 0.0025 becomes 2.5.
		if(ad == null)
		{
			return 0;
		}

		return ad.getRevenue() * 1000;
	}

	@Override
    public boolean isReady2() {
		// Readiness means only that AppLovinHelper reports the SDK as initialized.
		return AppLovinHelper.isInitialized();
	}

	/**
	 * These static forms let the anonymous listeners pass the outer adapter explicitly as
	 * MaxMediationAdapter.this.
	 */
	public static double getRevenueValue(final MaxMediationAdapter adapter, final MaxAd ad)
	{
		return adapter.calculateRevenue(ad);
	}

	public final String getNetworkPlacementId(final MaxAd ad)
	{
		// Returns null when there is no ad or its network name is empty.
		if(ad == null || TextUtils.isEmpty(ad.getNetworkName()))
		{
			return null;
		}

		// The name is lowercased before the switch, so "AppLovin" matches too. For example, unit
		// id "abc" served by AppLovin gives "abc_applovin", while other networks return their own
		// placement.
		String network = ad.getNetworkName().toLowerCase();

		switch (network)
		{
			case "applovin":
			case "applovin_exchange":
				return ad.getAdUnitId() + "_applovin";
		}

		return ad.getNetworkPlacement();
	}

	public static String getPlacementId(final MaxMediationAdapter adapter, final MaxAd ad)
	{
		return adapter.getNetworkPlacementId(ad);
	}
}
