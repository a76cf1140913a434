/*
 * Mediates ads across network adapters: it parses per-key placement configs from JSON, loads ads
 * through a single fallback config or a tiered waterfall of slot configs, keeps the loaded ads,
 * picks one to show, and runs timed auto-refresh for "view" placements. Each load is an AdHolder
 * that the adapter calls back. Its load, fail and timeout callbacks update the shared maps
 * (loadCounts, readyAds, pendingAds, waterfallStates) and decide whether the waterfall moves to
 * the next tier. Showing polls a holder out of readyAds or pendingAds into cachedAds or
 * expiredAds, and those lists are flushed through the adapter later. setJson must run before
 * requestAd, pollAd or the show methods, since they look keys up in placements; observers hear
 * results through notifyAsync.
 */
package ads.mediation.plan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.locator.ServiceLocator;
import app.task.TickListener;
import app.task.TimerController;
import app.stats.Analytics;
import app.stats.AndroidVersion;
import app.stats.HashUtils;
import app.stats.JsonUtils;
import app.stats.NetworkUtils;
import ads.mediation.MediationManager;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdNetworkAd;
import ads.mediation.model.NetworkAd;
import ad.network.AdViewUtils;
import ad.network.AdmobHelper;
import ad.network.AdvertisingIdHelper;
import ad.network.AppLovinHelper;
import ad.network.BigoHelper;
import ad.network.ChartboostUtils;
import ad.network.FacebookAdapter;
import ad.network.InMobiAdapter;
import ad.network.MintegralUtils;
import ad.network.PangleAdHelper;
import ad.network.UnityAdHelper;
import ad.network.VungleAdHelper;
import app.overlay.ActivityCallbackRegistry;
import app.overlay.AdCallbackHolder;
import app.overlay.InterceptCloseView;
import app.overlay.TouchBlockerView;
import ads.callback.AdInfo;
import ads.callback.AdListener2;
import ads.callback.AdLoader2;
import ads.callback.AdPlacement;
import ads.callback.AdProvider;
import ads.callback.AdResultListener;
import ads.callback.AdWrapper;
import ads.callback.KeyedAdUnit;
import ads.callback.RewardAdProvider;

import cm.base.base.im.CMObserver;
import cm.mediation.component.CMSessionAdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observers are AdListener2 instances that receive load, show, click and init results; the
 * AdProvider methods are the entry points used from outside.
 */
public class MediationAdManager extends CMObserver<AdListener2> implements AdProvider
{
    /**
     * A true hasAd(key) is treated as the impression limit being reached for that key.
     * onAdImpression reports to it through isAdLoaded, under the placement key and the network ad
     * id.
     */
    public AdLoader2 adLimiter = null;
    /**
     * Per-platform rules checked before loads and shows: request-failure and abnormal-click
     * protect windows, close and mask click limits, timeouts, and the click records saved in
     * onAdClicked.
     */
    public RewardAdProvider protection = null;
    /**
     * Time in ms of the first initPlatforms call. Nonzero means init already ran, and it is the
     * base for the init durations sent to analytics.
     */
    public long initTime = 0L;
    /**
     * Platforms whose init result is still outstanding: filled by initPlatforms and emptied by the
     * AdResultListener as results arrive.
     */
    public Set<String> initializedPlatforms = null;
    public JSONObject config = null;
    /**
     * Adapters keyed by the network name each one reports. Holders and show paths look them up
     * with the config's platform string, so the two strings must match.
     */
    public Map<String, AdNetwork> adapters = null;
    /**
     * Placement key to parsed config; setJson rebuilds it.
     */
    public Map<String, AdInfo> placements = null;
    /**
     * Loads started and not yet settled, per placement. isLoading reads it, so a tier's callbacks
     * only move the waterfall on once the last outstanding load of that placement has settled.
     */
    public Map<AdInfo, Integer> loadCounts = null;
    /**
     * Activity that started a waterfall, kept so load and fail callbacks can start the next tier;
     * removed when the waterfall ends.
     */
    public Map<AdInfo, Activity> activities = null;
    /**
     * At most one loaded ad per placement, holding the fallback config (isCached holders).
     */
    public Map<AdInfo, AdHolder> readyAds = null;
    /**
     * Holders taken from readyAds for showing. clearCachedAds and onActivityDestroyed flush them
     * through their adapter.
     */
    public Map<AdInfo, List<AdHolder>> cachedAds = null;
    /**
     * Waterfall position per placement, cast to Point; getSecond is the tier index, which advances
     * when a tier yields nothing.
     */
    public Map<AdInfo, AdPlacement> waterfallStates = null;
    /**
     * Loaded ads for waterfall slots, keyed by the slot wrapper.
     */
    public Map<AdWrapper, AdHolder> pendingAds = null;
    /**
     * Holders taken from pendingAds for showing; flushed the same way as cachedAds.
     */
    public Map<AdInfo, List<AdHolder>> expiredAds = null;
    /**
     * Last show attempt per placement (activity, container, scene name). onAdImpression reads it
     * for the event, and onAdFailedToShow reads it to show again.
     */
    public Map<AdInfo, ViewParams> sceneInfos = null;
    /**
     * Auto-refresh state and timer per view placement; startViewAdRefresh allows at most one entry
     * per placement.
     */
    public Map<AdInfo, AdShowParams> refreshStates = null;

    public MediationAdManager()
    {
        // initialize creates every map, so the instance is usable at once; calling it again would
        // replace all maps with empty ones and drop the current state.
        this.initialize();
    }

    public final void initialize()
    {
        // base
        this.adLimiter = MediationManager.getService(AdLoader2.class);
        this.protection = MediationManager.getService(RewardAdProvider.class);

        // platform
        this.initializedPlatforms = new HashSet<>();

        // network adapters
        this.adapters = new HashMap<>();
        // One adapter is fetched per class index. A later adapter that reports the same network
        // name replaces an earlier one in the map.
        Class[] classes = MediationManager.getInstance().getAdapterClasses();
        for (int i = 0; i < classes.length; i++)
        {
            AdNetwork service = MediationManager.getServiceByIndex(AdNetwork.class, i);
            this.adapters.put(service.getNetworkName(), service);
        }

        this.placements = new HashMap<>();
        this.loadCounts = new HashMap<>();
        this.activities = new HashMap<>();
        this.readyAds = new HashMap<>();
        this.cachedAds = new HashMap<>();
        this.waterfallStates = new HashMap<>();
        this.pendingAds = new HashMap<>();
        this.expiredAds = new HashMap<>();
        this.sceneInfos = new HashMap<>();
        this.refreshStates = new HashMap<>();
    }

    /**
     * Chooses between the placement's fallback config and this slot's config, returning the
     * winning config object. It returns null when either input or either config is missing. pickAd
     * compares the result by identity with getFallbackConfig.
     */
    public final AdNetworkAd pickWinningPrice(AdInfo newAdInfo, AdWrapper adItem)
    {
        if (newAdInfo == null) return null;
        if (adItem == null) return null;

        AdNetworkAd lastAdInfo = newAdInfo.getFallbackConfig();
        AdNetworkAd newPlacement = newAdInfo.getSlotConfig(adItem);

        if (lastAdInfo == null) return null;
        if (newPlacement == null) return null;

        double lastPrice = 0;
        double newPrice = 0;

        // A zero price on either side cannot be compared, so the pick is random. getEcpmMin is the
        // chance that the fallback wins: with 0.25, Math.random() in [0,1) falls below it about
        // one call in four.
        if (0.0 == lastAdInfo.getPrice() || 0.0 == newPlacement.getPrice())
        {
            boolean won = (Math.random() < newAdInfo.getEcpmMin());

            if (won)
            {
                return lastAdInfo;
            }

            return newPlacement;
        }

        // When one side is exact or publisher_defined and the other is estimated, the
        // non-estimated price is multiplied by (getEcpmMax + 1). Example: fallback exact 2.0
        // against slot estimated 2.5 with getEcpmMax 0.5 gives 3.0 against 2.5, so the fallback
        // wins.
        if ("publisher_defined".equalsIgnoreCase(lastAdInfo.getPricePrecision()) || "exact".equalsIgnoreCase(lastAdInfo.getPricePrecision()))
        {
            if ("publisher_defined".equalsIgnoreCase(newPlacement.getPricePrecision()))
            {
                lastPrice = lastAdInfo.getPrice();
                newPrice = newPlacement.getPrice();
            }
            else if ("estimated".equalsIgnoreCase(newPlacement.getPricePrecision()))
            {
                lastPrice = lastAdInfo.getPrice() * (newAdInfo.getEcpmMax() + 1);
                newPrice = newPlacement.getPrice();
            }
        }
        else if ("estimated".equalsIgnoreCase(lastAdInfo.getPricePrecision()))
        {
            if ("publisher_defined".equalsIgnoreCase(newPlacement.getPricePrecision()))
            {
                lastPrice = lastAdInfo.getPrice();
                newPrice = newPlacement.getPrice() * (newAdInfo.getEcpmMax() + 1);
            }
            else if ("estimated".equalsIgnoreCase(newPlacement.getPricePrecision()))
            {
                lastPrice = lastAdInfo.getPrice();
                newPrice = newPlacement.getPrice();
            }
        }

        // Precision pairs with no branch above, such as a slot priced "exact", leave both prices
        // at 0 and fall through to the random tie-break below.
        if (lastPrice > newPrice)
        {
            return lastAdInfo;
        }

        if (lastPrice < newPrice)
        {
            return newPlacement;
        }

        if (lastPrice == newPrice)
        {
            boolean won = (Math.random() < newAdInfo.getEcpmMin());

            if (won)
            {
                return lastAdInfo;
            }

            return newPlacement;
        }

        return null;
    }

    /**
     * Stops and drops the activity's refresh states, then flushes shown view-placement ads whose
     * container belongs to that activity. Ads shown in other activities stay in the lists.
     */
    public void onActivityDestroyed(Activity activity)
    {
        if (activity == null) return;

        // An explicit iterator is needed because entries are removed while the map is being
        // walked.
        Iterator<Map.Entry<AdInfo, AdShowParams>> iter = this.refreshStates.entrySet().iterator();
        while (iter.hasNext())
        {
            AdShowParams sceneInfo = iter.next().getValue();
            if (sceneInfo == null) continue;
            if (activity != sceneInfo.activity) continue;

            if (sceneInfo.callback != null)
            {
                sceneInfo.callback.stop();
            }

            iter.remove();
        }

        // for banner & native
        for (Map.Entry<AdInfo, List<AdHolder>> entry : this.cachedAds.entrySet())
        {
            AdInfo placement = entry.getKey();
            List<AdHolder> item = entry.getValue();
            if (placement == null) continue;
            if (item == null) continue;
            if (!"view".equalsIgnoreCase(placement.getPlacement())) continue;

            this.showViewAds(activity, item);
        }

        // for banner & native
        for (Map.Entry<AdInfo, List<AdHolder>> entry : this.expiredAds.entrySet())
        {
            AdInfo placement = entry.getKey();
            List<AdHolder> item = entry.getValue();
            if (placement == null) continue;
            if (item == null) continue;
            if (!"view".equalsIgnoreCase(placement.getPlacement())) continue;

            this.showViewAds(activity, item);
        }
    }

    /**
     * Flushes only ready holders whose ad sits in a container of the given activity. The container
     * is the parent of the ad object when that is a View, otherwise the parent of the stored
     * containerView. Each match is passed to its adapter's setAdListener and removed from the
     * list. Holders that are detached, not ready, from another activity or on an unknown platform
     * stay.
     */
    public final void showViewAds(Activity visibleActivity, List<AdHolder> itemList)
    {
        if (visibleActivity == null) return;
        if (itemList == null) return;

        Iterator<AdHolder> iter = itemList.iterator();
        while (iter.hasNext())
        {
            AdHolder item = iter.next();
            if (item == null) continue;
            if (!item.isReady()) continue;

            ViewGroup container = null;

            // isReady has already ensured that adObject is non-null before getClass is called
            // here.
            if (View.class.isAssignableFrom(item.adObject.getClass()))
            {
                container = (ViewGroup) ((View) item.adObject).getParent();
            }
            else if (item.containerView != null)
            {
                container = (ViewGroup) item.containerView.getParent();
            }

            if (container == null) continue;

            Context context = container.getContext();

            if (!(context instanceof Activity)) continue;
            if (context != visibleActivity) continue;

            String platform = item.getPlatformName();

            if (TextUtils.isEmpty(platform)) continue;

            AdNetwork adapter = this.adapters.get(platform);

            if (adapter == null) continue;

            adapter.setAdListener(item);

            iter.remove();
        }
    }

    /**
     * Same as showViewAds without the activity filter: every ready holder with a known adapter is
     * handed to setAdListener and removed. Holders that fail a check remain in the list.
     */
    public final void flushAdList(List<AdHolder> itemList)
    {
        if (itemList == null) return;

        Iterator<AdHolder> iter = itemList.iterator();
        while (iter.hasNext())
        {
            AdHolder item = iter.next();
            if (item == null) continue;
            if (!item.isReady()) continue;

            String platform = item.getPlatformName();

            if (TextUtils.isEmpty(platform)) continue;

            AdNetwork adapter = this.adapters.get(platform);

            if (adapter == null) continue;

            adapter.setAdListener(item);

            iter.remove();
        }
    }

    /**
     * Asks the adapter to load newPlacement's ad with listener as the callback target. It refuses
     * when the network ad id has reached the impression limit, when the platform is in a
     * request-failure or abnormal-click protect window, or when the adapter is missing or not
     * ready. Otherwise it returns the adapter's answer, or false for an unknown format.
     */
    public final boolean showAdByFormat(Activity activity, AdNetworkAd adItem, ads.mediation.api.AdListener2 listener)
    {
        if (activity == null) return false;
        if (adItem == null) return false;
        if (TextUtils.isEmpty(adItem.getNetworkAdId())) return false;
        if (TextUtils.isEmpty(adItem.getPlatform())) return false;
        // The impression limit is checked per network ad id here; requestAd and pollAd check it
        // per placement key.
        if (this.adLimiter.hasAd(adItem.getNetworkAdId()))
        {
            AdViewUtils.logLoad(null, false, "reach impression limit");
            return false;
        }
        // A true setString result refuses the load and is logged as the request-failure protect
        // time for this platform and ad id.
        if (this.protection.setString(adItem.getPlatform(), adItem.getNetworkAdId()))
        {
            AdViewUtils.logLoad(null, false, "request failed protect time");
            return false;
        }
        if (this.protection.isEnabled(adItem.getPlatform()))
        {
            AdViewUtils.logLoad(null, false, "abnormal click protect time");
            return false;
        }

        String format = adItem.getFormat();
        AdNetwork adapter = this.adapters.get(adItem.getPlatform());
        boolean result = false;

        if (adapter == null) return false;
        if (!adapter.isReady2())
        {
            AdViewUtils.logLoad(null, false, adItem.getPlatform() + " don't init");
            return false;
        }

        // The format string picks which adapter entry point receives the network ad id; banners
        // also pass getBannerSize.
        switch (format)
        {
            case "banner":
            {
                result = adapter.showAdWithScene(activity, adItem.getNetworkAdId(), adItem.getBannerSize(), listener);
                break;
            }
            case "splash":
            {
                result = adapter.showRewardedVideo(activity, adItem.getNetworkAdId(), listener);
                break;
            }
            case "native":
            {
                result = adapter.showInterstitialAd(activity, adItem.getNetworkAdId(), listener);
                break;
            }
            case "interstitial":
            {
                result = adapter.showNative(activity, adItem.getNetworkAdId(), listener);
                break;
            }
            case "rewarded_video":
            {
                result = adapter.showSplash(activity, adItem.getNetworkAdId(), listener);
                break;
            }
            default:
                break;
        }

        return result;
    }

    /**
     * Starts auto-refresh for a "view" placement in the given container. At most one refresh state
     * may exist per placement, so a second call fails until releaseAd or destroy clears it.
     */
    @Override
    public boolean startViewAdRefresh(Activity activity, ViewGroup container, String key, String platformId, String placeId, Object extra)
    {
        boolean result = false;

        if (activity == null || container == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(platformId) || TextUtils.isEmpty(placeId))
        {
            AdViewUtils.logLoad(key, false, "there is no activity or container or key or scene");
            return false;
        }

        if (!NetworkUtils.isConnected(MediationManager.getApplication()))
        {
            AdViewUtils.logLoad(key, false, "no internet");
            return false;
        }

        AdInfo placement = this.getPlacement(key);

        if (placement == null)
        {
            AdViewUtils.logLoad(key, false, "don't support key:" + key);
            return false;
        }

        if (!"view".equalsIgnoreCase(placement.getPlacement()))
        {
            AdViewUtils.logLoad(key, false, "don't support type:" + placement.getPlacement());
            return false;
        }

        // platformId is the request scene checked by isTestMode, and placeId is the show scene
        // checked by isEnabled. handleRefresh later passes them to requestAd and showViewAd in
        // that order.
        if (!placement.isTestMode(platformId))
        {
            AdViewUtils.logLoad(key, false, "don't support request scene:" + platformId);
            return false;
        }

        if (!placement.isEnabled(placeId))
        {
            AdViewUtils.logLoad(key, false, "don't support show scene:" + placeId);
            return false;
        }

        if (this.adLimiter.hasAd(key))
        {
            AdViewUtils.logLoad(key, false, "reach impression limit");
            return false;
        }

        // Refusing a second start keeps a single timer per placement. An entry left by a finished
        // activity is removed by onActivityDestroyed.
        if (this.refreshStates.containsKey(placement))
        {
            AdViewUtils.logLoad(key, false, "there is already an ad that's been refreshing");
            return false;
        }

        // Each refresh state owns its own timer. releaseAd and onActivityDestroyed stop it through
        // sceneInfo.callback.
        AdShowParams sceneInfo = new AdShowParams(activity, container, platformId, placeId, extra, ServiceLocator.create(TimerController.class));

        this.refreshStates.put(placement, sceneInfo);

        // Runs the first refresh pass right away. Whether it shows, loads or only arms the timer
        // depends on the flags the new AdShowParams starts with.
        this.handleRefresh(placement);

        result = true;

        return result;
    }

    /**
     * Starts one load for newPlacement. adItem is the slot wrapper, or null for the fallback
     * config. The new AdHolder is both the adapter's listener and the record of the load. When
     * showAdByFormat refuses, it returns false without touching counters, so loadCounts only
     * counts loads that actually started.
     */
    public final boolean startWaterfallAd(Activity activity, AdInfo placement, AdWrapper adItem, AdNetworkAd newPlacement, long timeout, Object extra)
    {
        if (activity == null) return false;
        if (placement == null) return false;
        if (newPlacement == null) return false;
        // The timeout must be positive because it arms the timer that fires onTimeout.
        if (timeout <= 0) return false;

        AdNetwork adapter = this.adapters.get(newPlacement.getPlatform());
        TimerController timer = ServiceLocator.create(TimerController.class);
        AdHolder item = new AdHolder(placement, adItem, adapter, newPlacement, extra, timer);

        if (!this.showAdByFormat(activity, newPlacement, item))
        {
            return false;
        }

        // Counted once here. The holder undoes it once, guarded by its decremented flag, when it
        // loads or fails.
        this.incrementLoadCount(placement);
        item.startRequest();

        // If the adapter has not answered after timeout ms, onTimeout reports failure (-1, "time
        // out") and the waterfall moves on. A load that arrives after that takes onAdLoaded's
        // timedOut path.
        timer.start(timeout, 0, new TickListener()
        {
            @Override
            public void onTick(long currentTime)
            {
                item.onTimeout();
            }
        });

        return true;
    }

    /**
     * Starts every slot of the current tier at once. On tier 0 of a preload placement with no
     * ready ad, it also starts the fallback config. If nothing in the tier could start, it moves
     * to tier + 1 and recurses. It returns true as soon as a tier starts a load, and false when a
     * null table or isAllowed stops it.
     */
    public final boolean showWaterfall(Activity activity, AdInfo placement, Object extra)
    {
        if (activity == null) return false;
        if (placement == null) return false;

        Point table = (Point) this.waterfallStates.get(placement);

        if (table == null) return false;
        if (!placement.isAllowed(table)) return false;

        long timeout = placement.getTimeout(table.getSecond());

        // A zero timeout from config means 10 s.
        if (0L == timeout)
        {
            timeout = 10 * 1000L;
        }

        boolean startRequest = false;
        boolean waterfallResult = false;

        if (placement.isPreload() && !this.hasReadyAd(placement) && table.getSecond() == 0)
        {
            startRequest = this.startWaterfallAd(activity, placement, null, placement.getFallbackConfig(), timeout, extra);
        }

        int index = table.getSecond();
        int retryCount = placement.getRetryCount(index);

        // Example: on tier 1 with getRetryCount(1) = 3, slots 0, 1 and 2 of that tier each get a
        // fresh wrapper. A slot that already holds a usable loaded ad, or that has no config, is
        // skipped.
        for (int i = 0; i < retryCount; i++)
        {
            // A fresh wrapper is created per slot because it becomes the holder's adItem and its
            // pendingAds key. Reusing one would let later setIndexes calls change the key of
            // earlier slots.
            ads.mediation.plan.AdPlacement item = (ads.mediation.plan.AdPlacement) MediationManager.getService(AdWrapper.class);
            Point value = (Point) MediationManager.getService(AdPlacement.class);
            item.bind(placement, value);
            table.setValues(i, index);
            item.setIndexes(i, index);

            if (this.isAdUsable(item)) continue;

            AdNetworkAd newPlacement = placement.getSlotConfig(item);

            if (newPlacement == null) continue;

            if (this.startWaterfallAd(activity, placement, item, newPlacement, timeout, extra))
            {
                waterfallResult = true;
            }
        }

        // Nothing started in this tier, so the position moves to (0, tier + 1) and the next tier
        // is tried.
        if (startRequest == false && waterfallResult == false)
        {
            table.setValues(0, index + 1);
            return this.showWaterfall(activity, placement, extra);
        }

        return true;
    }

    /**
     * Initializes each network SDK helper once and reports to observers when each one finishes. A
     * helper is tracked only when its init accepts the call and it is not already initialized.
     * Returns false on a repeated call or when nothing is left pending.
     */
    @Override
    public boolean initPlatforms()
    {
        if (this.initTime > 0)
        {
            return false;
        }

        this.initTime = System.currentTimeMillis();
        ActivityCallbackRegistry.register(MediationManager.getApplication());

        // All helpers share this listener. Each result logs the init duration since initTime,
        // removes the platform from the pending set and notifies observers with its name, then
        // with "all" once the set is empty.
        AdResultListener adListener = new AdResultListener()
        {
            @Override
            public void onResult(String platform, boolean isMaxAd)
            {
                if (TextUtils.isEmpty(platform)) return;

                JSONObject jsonObject = new JSONObject();
                JsonUtils.put(jsonObject, "platform", platform);
                JsonUtils.put(jsonObject, "duration", System.currentTimeMillis() - MediationAdManager.this.initTime);
                Analytics.log("mediation", "init", jsonObject);

                MediationAdManager.this.initializedPlatforms.remove(platform);

                MediationAdManager.this.notifyAsync(listener -> listener.onLog(platform));

                if (MediationAdManager.this.initializedPlatforms.isEmpty())
                {
                    MediationAdManager.this.notifyAsync(listener -> listener.onLog("all"));
                }
            }
        };

        CMSessionAdActivity.setMediationInitListener(adListener);
        AdCallbackHolder.setAdListener(adListener);

        // ironsource is tracked unconditionally, so "all" is only sent after a result for it
        // arrives.
        this.initializedPlatforms.add("ironsource");
        if (AdvertisingIdHelper.init(MediationManager.getApplication(), adListener))
        {
            if (!AdvertisingIdHelper.isInitialized())
            {
                this.initializedPlatforms.add("advertising_id");
            }
        }
        if (AdmobHelper.init(MediationManager.getApplication(), adListener))
        {
            if (!AdmobHelper.isInitialized())
            {
                this.initializedPlatforms.add("admob");
            }
        }
        if (FacebookAdapter.init(MediationManager.getApplication(), adListener))
        {
            if (!FacebookAdapter.isInitialized())
            {
                this.initializedPlatforms.add("facebook");
            }
        }
        // AppLovin adds two names, so results for both applovin and max_mediation must arrive
        // before "all".
        if (AppLovinHelper.init(MediationManager.getApplication(), adListener))
        {
            if (!AppLovinHelper.isInitialized())
            {
                this.initializedPlatforms.add("applovin");
                this.initializedPlatforms.add("max_mediation");
            }
        }
        if (UnityAdHelper.init(MediationManager.getApplication(), adListener))
        {
            if (!UnityAdHelper.isInitialized())
            {
                this.initializedPlatforms.add("unity");
            }
        }
        if (VungleAdHelper.init(MediationManager.getApplication(), adListener))
        {
            if (!VungleAdHelper.isInitialized())
            {
                this.initializedPlatforms.add("vungle");
            }
        }
        if (ChartboostUtils.init(MediationManager.getApplication(), adListener))
        {
            if (!ChartboostUtils.isInitialized())
            {
                this.initializedPlatforms.add("chartboost");
            }
        }
        if (InMobiAdapter.init(MediationManager.getApplication(), adListener))
        {
            if (!InMobiAdapter.isInitialized())
            {
                this.initializedPlatforms.add("inmobi");
            }
        }
        if (MintegralUtils.init(MediationManager.getApplication(), adListener))
        {
            if (!MintegralUtils.isInitialized())
            {
                this.initializedPlatforms.add("mintegral");
            }
        }
        if (PangleAdHelper.init(MediationManager.getApplication(), adListener))
        {
            if (!PangleAdHelper.isInitialized())
            {
                this.initializedPlatforms.add("pangle");
            }
        }
        if (BigoHelper.init(MediationManager.getApplication(), adListener))
        {
            if (!BigoHelper.isInitialized())
            {
                this.initializedPlatforms.add("bigo");
            }
        }

        if (this.initializedPlatforms.isEmpty())
        {
            return false;
        }

        return true;
    }

    @Override
    public boolean isReady()
    {
        // Readiness here is the protection object's isRewardReady, not whether any ad is loaded.
        return this.protection.isRewardReady();
    }

    /**
     * A missing entry counts as 0, so the first load makes it 1.
     */
    public final boolean incrementLoadCount(AdInfo placement)
    {
        if (placement == null) return false;

        Integer count = this.loadCounts.get(placement);

        if (count == null)
        {
            count = 0;
        }

        this.loadCounts.put(placement, count + 1);

        return true;
    }

    /**
     * Reports whether any slot of one tier can serve an ad now. The width argument is used as the
     * tier index: it bounds the loop through getRetryCount and is the second value passed to
     * setIndexes. One wrapper is reused for every slot because pickAd only looks entries up with
     * it and never stores it. The lookups may drop stale entries from pendingAds and readyAds.
     */
    public final boolean hasAdAt(AdInfo placement, int width)
    {
        if (placement == null) return false;
        if (width < 0) return false;

        ads.mediation.plan.AdPlacement item = (ads.mediation.plan.AdPlacement) MediationManager.getService(AdWrapper.class);
        item.bind(placement, MediationManager.getService(AdPlacement.class));

        for (int i = 0; i < placement.getRetryCount(width); i++)
        {
            item.setIndexes(i, width);

            AdHolder holder = this.pickAd(placement, item);

            if (holder != null)
            {
                return true;
            }
        }

        return false;
    }

    public final boolean putActivity(AdInfo placement, Activity activity)
    {
        boolean result = false;

        if (placement == null) return false;
        if (activity == null) return false;

        this.activities.put(placement, activity);
        result = true;

        return result;
    }

    public final boolean putSceneInfo(AdInfo placement, ViewParams sceneInfo)
    {
        boolean result = false;

        if (placement == null) return false;
        if (sceneInfo == null) return false;

        this.sceneInfos.put(placement, sceneInfo);
        result = true;

        return result;
    }

    /**
     * Replaces placements as a whole, so keys missing from the new JSON stop being served. Entries
     * in the other maps keyed by old AdInfo objects are left as they are.
     */
    @Override
    public void setJson(JSONObject value)
    {
        if (value == null) return;

        this.config = value;
        this.placements = new HashMap<>();
        this.parsePlacements(value);
    }

    /**
     * A slot's loaded ad is usable only if its network ad id is under the impression limit, its
     * platform is outside the click protect window, and isReadyCached passes. An ad blocked by
     * limit or protection is kept for later. An absent or no longer ready entry is removed here,
     * so this check also cleans pendingAds.
     */
    public final boolean isAdUsable(AdWrapper placement)
    {
        if (placement == null) return false;

        // impression limit reached
        AdHolder item = this.pendingAds.get(placement);

        if (item != null && this.adLimiter.hasAd(item.getPlacementId()))
        {
            return false;
        }

        // click protection is active
        if (item != null && this.protection.isEnabled(item.getPlatformName()))
        {
            return false;
        }

        if (item != null && item.isReadyCached())
        {
            return true;
        }

        this.pendingAds.remove(placement);

        return false;
    }

    /**
     * The "platform" entry configures protection and does not become a placement. Every other key
     * is parsed into an AdInfo, and keys that fail to parse are skipped. Each entry's raw JSON
     * goes to Analytics.record; a JSONException there is only printed, and the placement is still
     * stored. Returns true for any non-null input.
     */
    public boolean parsePlacements(JSONObject value)
    {
        if (value == null) return false;

        for (Iterator<String> iter = value.keys(); iter.hasNext(); )
        {
            String key = iter.next();
            AdInfo placement = null;

            if (TextUtils.isEmpty(key)) continue;

            if (key.equalsIgnoreCase("platform"))
            {
                JsonUtils.readInto(value, "platform", this.protection);
                try
                {
                    Analytics.record(value.getJSONObject("platform").toString());
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                continue;
            }

            placement = (AdInfo) JsonUtils.parse(value, key, AdInfo.class, 0);

            if (placement == null) continue;

            try
            {
                Analytics.record(value.getJSONObject(key).toString());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            this.placements.put(key, placement);
        }

        return true;
    }

    /**
     * Picks the loaded ad to serve for one slot. It chooses between the placement's single ready
     * ad (fallback config) and the slot's own pending ad, and returns null when neither is usable.
     */
    public final AdHolder pickAd(AdInfo newAdInfo, AdWrapper item)
    {
        if (newAdInfo == null) return null;
        if (item == null) return null;

        AdNetworkAd lastAdInfo = newAdInfo.getFallbackConfig();
        AdNetworkAd newPlacement = newAdInfo.getSlotConfig(item);

        AdHolder result = null;

        // Without both configs, only the slot's own ad can be served.
        if (lastAdInfo == null || newPlacement == null)
        {
            if (newPlacement != null)
            {
                if (this.isAdUsable(item))
                {
                    result = this.pendingAds.get(item);
                }
            }
            return result;
        }

        // Slots whose getMinHeight is below getPriority are decided by price: the ready ad wins
        // only when pickWinningPrice returns the fallback config itself.
        if (item.getMinHeight() < newAdInfo.getPriority())
        {
            AdNetworkAd thisPlacement = this.pickWinningPrice(newAdInfo, item);

            if (this.hasReadyAd(newAdInfo) && thisPlacement == lastAdInfo)
            {
                result = this.readyAds.get(newAdInfo);
            }
            else if (this.isAdUsable(item))
            {
                result = this.pendingAds.get(item);
            }
            else if (this.hasReadyAd(newAdInfo))
            {
                // With no usable slot ad, the ready ad is still offered for one specific wrapper.
                // Example: for getLoadCount 3 and getRetryCount(2) = 4, the wrapper needs
                // getMinHeight 2 and getMinWidth 3.
                if (newAdInfo.getLoadCount() - 1 == item.getMinHeight() && newAdInfo.getRetryCount(newAdInfo.getLoadCount() - 1) - 1 == item.getMinWidth())
                {
                    result = this.readyAds.get(newAdInfo);
                }
            }
            return result;
        }
        else if (this.hasReadyAd(newAdInfo) && this.isAdUsable(item))
        {
            // When both exist, the choice is random. getEcpmMin is the chance of the ready ad, so
            // 0.4 picks it about 4 times in 10.
            boolean won = (Math.random() < newAdInfo.getEcpmMin());

            if (won)
            {
                result = this.readyAds.get(newAdInfo);
            }
            else
            {
                result = this.pendingAds.get(item);
            }
            return result;
        }
        else if (this.hasReadyAd(newAdInfo))
        {
            // Only one of the two exists, so that one is served.
            result = this.readyAds.get(newAdInfo);
            return result;
        }
        else if (this.isAdUsable(item))
        {
            result = this.pendingAds.get(item);
            return result;
        }

        return result;
    }

    public final ViewParams getSceneInfo(AdInfo placement)
    {
        ViewParams result = null;

        if (placement == null) return null;
        if (!this.sceneInfos.containsKey(placement)) return null;

        result = this.sceneInfos.get(placement);

        return result;
    }

    /**
     * True only when the key has a parsed placement; it does not check for a loaded ad.
     */
    @Override
    public boolean canShow(String key)
    {
        if (TextUtils.isEmpty(key)) return false;

        return this.placements.containsKey(key);
    }

    /**
     * Starts loading for a key unless the key is unknown, outside its request scene, at the
     * impression limit, already loading or already holding an ad. A placement that is neither
     * preload nor multi-hit cannot load. A preload-only placement loads its fallback config alone
     * with a 10 s timeout. A multi-hit placement resets its waterfall position and runs
     * showWaterfall.
     */
    @Override
    public boolean requestAd(Activity activity, String key, String placeId, Object extra)
    {
        if (activity == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(placeId))
        {
            AdViewUtils.logLoad(key, false, "there is no key or scene");
            return false;
        }

        if (!NetworkUtils.isConnected(MediationManager.getApplication()))
        {
            AdViewUtils.logLoad(key, false, "no internet");
            return false;
        }

        AdInfo placement = this.getPlacement(key);

        if (placement == null)
        {
            AdViewUtils.logLoad(key, false, "don't support key:" + key);
            return false;
        }

        if (!placement.isTestMode(placeId))
        {
            AdViewUtils.logLoad(key, false, "don't support request scene:" + placeId);
            return false;
        }

        if (this.adLimiter.hasAd(key))
        {
            AdViewUtils.logLoad(key, false, "reach impression limit");
            return false;
        }

        if (this.isLoading(key))
        {
            AdViewUtils.logLoad(key, false, "is loading");
            return false;
        }

        // With isRefresh true, the check covers only the first getCacheSize tiers when that value
        // is positive.
        if (this.isAdReady(key, true))
        {
            AdViewUtils.logLoad(key, false, "is loaded");
            return false;
        }

        if (!placement.isPreload() && !placement.isEnableMultiHit())
        {
            AdViewUtils.logLoad(key, false, "there is no mediation and waterfall ad item");
            return false;
        }

        // Preload-only placements run one fallback load at a time, and none while a ready ad
        // exists.
        if (placement.isPreload() && !placement.isEnableMultiHit())
        {
            if (!this.hasReadyAd(placement))
            {
                AdNetworkAd newPlacement = placement.getFallbackConfig();
                return this.startWaterfallAd(activity, placement, null, newPlacement, 10 * 1000L, extra);
            }
            else
            {
                return false;
            }
        }

        // The activity is stored so tier-advancing callbacks can reuse it. A fresh position object
        // from the service replaces any earlier waterfall state.
        this.putActivity(placement, activity);
        this.waterfallStates.put(placement, MediationManager.getService(AdPlacement.class));
        return this.showWaterfall(activity, placement, extra);
    }

    /**
     * Moves a slot's loaded ad from pendingAds into the placement's expiredAds list, so it is no
     * longer served but can still be flushed. Returns false when the slot had nothing.
     */
    public final boolean moveToExpired(AdWrapper placement)
    {
        boolean result = false;

        if (placement == null) return result;

        AdHolder holder = this.pendingAds.remove(placement);

        if (holder == null) return result;

        AdInfo item = placement.getInfo();
        List<AdHolder> value = this.expiredAds.get(item);

        if (value == null)
        {
            value = new ArrayList<AdHolder>();
            this.expiredAds.put(item, value);
        }
        value.add(holder);
        result = true;

        return result;
    }

    public final Activity getActivity(AdInfo placement)
    {
        Activity result = null;

        if (placement == null) return result;
        if (!this.activities.containsKey(placement)) return result;

        result = this.activities.get(placement);

        return result;
    }

    /**
     * True while at least one started load for the key has not settled.
     */
    @Override
    public boolean isLoading(String key)
    {
        if (TextUtils.isEmpty(key)) return false;

        boolean result = false;
        AdInfo placement = this.getPlacement(key);

        if (placement == null) return result;

        Integer count = this.loadCounts.get(placement);

        if (count != null && count > 0)
        {
            result = true;
        }

        return result;
    }

    /**
     * Re-enables the resumed activity's refresh states and works out how long the current ad still
     * has to stay. lastShowTime is the display time collected by destroyAd. The rest of
     * getExpireTime is scheduled, or the refresh runs now if that time is used up.
     */
    @Override
    public void onResumeAd(Activity activity)
    {
        if (activity == null) return;

        for (Map.Entry<AdInfo, AdShowParams> entry : this.refreshStates.entrySet())
        {
            AdInfo placement = entry.getKey();
            AdShowParams sceneInfo = entry.getValue();

            if (placement == null) continue;
            if (sceneInfo == null) continue;
            if (activity != sceneInfo.activity) continue;

            sceneInfo.enabled = true;

            // With no expiry, an ad that has been shown once is kept and no refresh follows.
            if (placement.getExpireTime() <= 0 && sceneInfo.lastTime > 0L) continue;

            // Example: getExpireTime 30000 and lastShowTime 12000 give startTime 18000, which
            // handleRefresh's non-valid branch turns into a PageRetryTask after 18 s. A
            // lastShowTime of 31000 takes the else branch and refreshes at once.
            if (0L <= sceneInfo.lastShowTime && sceneInfo.lastShowTime < placement.getExpireTime())
            {
                sceneInfo.visible = false;
                sceneInfo.valid = sceneInfo.visible;
                sceneInfo.startTime = placement.getExpireTime() - sceneInfo.lastShowTime;
            }
            else
            {
                sceneInfo.visible = true;
                sceneInfo.valid = sceneInfo.visible;
                sceneInfo.startTime = 0L;
            }

            this.handleRefresh(placement);
        }
    }

    /**
     * Takes the ad to show for a key and show scene and moves it out of the serving maps: ready
     * ads go to cachedAds, slot ads to expiredAds. Multi-hit placements scan tiers from 0 and
     * slots in order and take the first pickAd hit, so earlier tiers win. Returns null and logs
     * the reason when nothing qualifies.
     */
    public final AdHolder pollAd(String key, String position)
    {
        if (TextUtils.isEmpty(key))
        {
            AdViewUtils.logShow(key, position, false, "there is no key");
            return null;
        }

        AdInfo placement = this.getPlacement(key);

        if (placement == null)
        {
            AdViewUtils.logShow(key, position, false, "don't support key:" + key);
            return null;
        }

        if (TextUtils.isEmpty(position) || !placement.isEnabled(position))
        {
            AdViewUtils.logShow(key, position, false, "don't support show scene:" + position);
            return null;
        }

        if (this.adLimiter.hasAd(key))
        {
            AdViewUtils.logShow(key, position, false, "reach impression limit");
            return null;
        }

        if (!placement.isPreload() && !placement.isEnableMultiHit())
        {
            AdViewUtils.logShow(key, position, false, "there is no mediation and waterfall ad item");
            return null;
        }

        // Preload-only placements serve the single ready ad and move it to cachedAds, so the next
        // requestAd may load a new one.
        if (placement.isPreload() && !placement.isEnableMultiHit())
        {
            if (this.hasReadyAd(placement))
            {
                AdHolder holder = this.readyAds.get(placement);

                if (holder != null)
                {
                    this.cacheReadyAd(placement);
                    return holder;
                }
            }
        }
        else
        {
            ads.mediation.plan.AdPlacement item = (ads.mediation.plan.AdPlacement) MediationManager.getService(AdWrapper.class);
            item.bind(placement, MediationManager.getService(AdPlacement.class));

            for (int j = 0; j < placement.getLoadCount(); j++)
            {
                for (int i = 0; i < placement.getRetryCount(j); i++)
                {
                    item.setIndexes(i, j);

                    AdHolder holder = this.pickAd(placement, item);

                    if (holder == null)
                    {
                        continue;
                    }

                    // isCached means the holder was loaded for the fallback config, so it came
                    // from readyAds; otherwise it is the slot's own pending ad.
                    if (holder.isCached())
                    {
                        this.cacheReadyAd(placement);
                    }
                    else
                    {
                        this.moveToExpired(item);
                    }

                    return holder;
                }
            }
        }

        AdViewUtils.logShow(key, position, false, "there is no cache");

        return null;
    }

    /**
     * Applies the same checks as isAdUsable to the placement's single ready ad. An absent or no
     * longer ready entry is removed; one blocked by limit or protection is kept.
     */
    public final boolean hasReadyAd(AdInfo placement)
    {
        boolean result = false;

        if (placement == null) return result;

        AdHolder item = this.readyAds.get(placement);

        // impression limit reached
        if (item != null && this.adLimiter.hasAd(item.getPlacementId()))
        {
            return result;
        }

        // click protection is active
        if (item != null && this.protection.isEnabled(item.getPlatformName()))
        {
            return result;
        }

        if (item != null && item.isReadyCached())
        {
            result = true;
            return result;
        }

        this.readyAds.remove(placement);

        return result;
    }

    /**
     * Shows the next available ad for a view placement in the given container. The scene is stored
     * before the adapter call so the impression and show-failure callbacks can find it, and it is
     * removed again if the adapter refuses or throws. The polled holder has already left readyAds
     * or pendingAds and stays in the cached or expired list either way.
     */
    @Override
    public boolean showViewAd(Activity activity, ViewGroup container, String key, String position)
    {
        if (activity == null || container == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(position))
        {
            AdViewUtils.logShow(key, position, false, "there is no activity or container or key or scene");
            return false;
        }

        boolean result = false;
        AdHolder item = this.pollAd(key, position);

        if (item == null)
        {
            return false;
        }

        AdNetwork adapter = this.adapters.get(item.getPlatformName());

        if (adapter == null)
        {
            return false;
        }

        ViewParams sceneInfo = new ViewParams(activity, container, position);
        this.putSceneInfo(item.getPlacement(), sceneInfo);

        String errorMessage = null;

        try
        {
            // Only the native and banner formats are handled here; any other format leaves result
            // false.
            switch (item.getFormat())
            {
                case "native":
                {
                    result = adapter.loadBanner(activity, container, item);
                    break;
                }
                case "banner":
                {
                    result = adapter.showBannerAd(activity, container, item);
                    break;
                }
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }

        if (!result)
        {
            this.removeSceneInfo(item.getPlacement());
        }

        AdViewUtils.logShow(key, position, result, errorMessage);

        return result;
    }

    /**
     * Moves the ready ad into the placement's cachedAds list, so hasReadyAd no longer sees it and
     * a new load can start.
     */
    public final boolean cacheReadyAd(AdInfo placement)
    {
        boolean result = false;

        if (placement == null) return result;

        AdHolder holder = this.readyAds.remove(placement);

        if (holder == null) return result;

        List<AdHolder> value = this.cachedAds.get(placement);

        if (value == null)
        {
            value = new ArrayList<AdHolder>();
            this.cachedAds.put(placement, value);
        }
        value.add(holder);
        result = true;

        return result;
    }

    /**
     * For multi-hit placements, checks tiers 0 to n-1 with hasAdAt and stops at the first hit. n
     * is getLoadCount, or getCacheSize when that is positive and isRefresh is true. Example:
     * cacheSize 2 and loadCount 4 check tiers 0 and 1 only when refreshing, and all four
     * otherwise.
     */
    @Override
    public boolean isAdReady(String key, boolean isRefresh)
    {
        if (TextUtils.isEmpty(key)) return false;

        boolean result = false;
        AdInfo placement = this.placements.get(key);

        if (placement == null) return result;

        if (!placement.isPreload() && !placement.isEnableMultiHit())
        {
            return result;
        }

        if (placement.isPreload() && !placement.isEnableMultiHit())
        {
            result = this.hasReadyAd(placement);
        }
        else
        {
            int loadCount = placement.getLoadCount();
            if (placement.getCacheSize() > 0)
            {
                loadCount = isRefresh ? placement.getCacheSize() : placement.getLoadCount();
            }

            for (int i = 0; i < loadCount; i++)
            {
                result = this.hasAdAt(placement, i);
                if (result) break;
            }
        }

        return result;
    }

    /**
     * Stops and removes the key's auto-refresh, then flushes its shown ads. Loaded but unshown ads
     * in readyAds and pendingAds stay.
     */
    @Override
    public void releaseAd(String key)
    {
        if (TextUtils.isEmpty(key)) return;

        AdInfo placement = this.getPlacement(key);

        if (placement == null) return;

        AdShowParams sceneInfo = this.refreshStates.get(placement);
        if (sceneInfo != null)
        {
            if (sceneInfo.callback != null)
            {
                sceneInfo.callback.stop();
            }
            this.refreshStates.remove(placement);
        }

        this.clearCachedAds(placement);
    }

    /**
     * A missing entry counts as 1, so it drops to 0 rather than -1. There is no floor below zero.
     */
    public final boolean decrementLoadCount(AdInfo placement)
    {
        if (placement == null) return false;

        Integer count = this.loadCounts.get(placement);

        if (count == null)
        {
            count = 1;
        }

        this.loadCounts.put(placement, count - 1);

        return true;
    }

    /**
     * Drives one auto-refresh step for a view placement. valid means the current ad may be
     * replaced: a loaded ad is shown and the next one requested, otherwise a load is requested if
     * visible allows it. The timer is then armed with ViewRetryTask for getExpireTime, or 20 s
     * when that is 0 or less. When not valid, a startTime left by onResumeAd is scheduled through
     * PageRetryTask instead.
     */
    public final void handleRefresh(AdInfo placement)
    {
        if (placement == null) return;
        if (!"view".equalsIgnoreCase(placement.getPlacement())) return;

        AdShowParams sceneInfo = this.refreshStates.get(placement);

        if (sceneInfo == null) return;
        if (sceneInfo.activity == null) return;
        if (sceneInfo.container == null) return;
        if (sceneInfo.callback == null) return;
        if (!sceneInfo.enabled) return;

        if (sceneInfo.valid)
        {
            if (this.isAdReady(placement.getKey(), false))
            {
                // Flushing before the show matters: showViewAd moves the new holder into
                // cachedAds, so flushing afterwards would also flush the ad just shown.
                this.clearCachedAds(placement);

                if (this.showViewAd(sceneInfo.activity, sceneInfo.container, placement.getKey(), sceneInfo.placeId))
                {
                    // After a show the ad stays until the timer fires (valid false), and lastTime
                    // and lastShowTime restart the display-time count used by destroyAd and
                    // onResumeAd.
                    sceneInfo.valid = false;
                    sceneInfo.callback.stop();
                    sceneInfo.lastTime = System.currentTimeMillis();
                    sceneInfo.lastShowTime = 0L;

                    // With no expiry the ad is kept for good: nothing further is requested and the
                    // timer stays stopped.
                    if (placement.getExpireTime() <= 0)
                    {
                        return;
                    }

                    // Loads the next ad right away. visible false prevents another request until
                    // ViewRetryTask sets it true again.
                    if (this.requestAd(sceneInfo.activity, placement.getKey(), sceneInfo.platformId, sceneInfo.extra))
                    {
                        sceneInfo.visible = false;
                    }
                }
            }
            else if (sceneInfo.visible)
            {
                if (this.requestAd(sceneInfo.activity, placement.getKey(), sceneInfo.platformId, sceneInfo.extra))
                {
                    sceneInfo.visible = false;
                }
            }

            // This also re-arms the timer after a successful show, because the stop above left it
            // idle.
            if (!sceneInfo.callback.isRunning())
            {
                sceneInfo.callback.start(placement.getExpireTime() > 0 ? placement.getExpireTime() : 20 * 1000L, 0, new ViewRetryTask(this, sceneInfo, placement));
            }
        }
        else
        {
            // lastTime is reset when the remaining time is scheduled, so destroyAd counts display
            // time from this resume.
            if (sceneInfo.startTime > 0L && !sceneInfo.callback.isRunning())
            {
                sceneInfo.callback.start(sceneInfo.startTime, 0, new PageRetryTask(this, sceneInfo, placement));
                sceneInfo.lastTime = System.currentTimeMillis();
                sceneInfo.startTime = 0L;
            }
        }
    }

    /**
     * Pauses the activity's refresh states. It adds the display time since lastTime into
     * lastShowTime, disables the states and stops their timers; onResumeAd uses the total to
     * schedule the rest.
     */
    @Override
    public void destroyAd(Activity activity)
    {
        if (activity == null) return;

        for (Map.Entry<AdInfo, AdShowParams> entry : this.refreshStates.entrySet())
        {
            AdInfo placement = entry.getKey();
            AdShowParams sceneInfo = entry.getValue();

            if (placement == null) continue;
            if (sceneInfo == null) continue;
            if (activity != sceneInfo.activity) continue;
            if (sceneInfo.callback == null) continue;

            if (sceneInfo.enabled)
            {
                // Example: shown at lastTime 100000 and paused at 112000 gives lastShowTime 12000.
                // After a resume at 200000, which resets lastTime, and a pause at 205000, the
                // total becomes 17000.
                if (0L == sceneInfo.lastShowTime)
                {
                    sceneInfo.lastShowTime = System.currentTimeMillis() - sceneInfo.lastTime;
                }
                else if (0L < sceneInfo.lastShowTime && sceneInfo.lastShowTime < placement.getExpireTime())
                {
                    sceneInfo.lastShowTime += (System.currentTimeMillis() - sceneInfo.lastTime);
                }
            }

            sceneInfo.enabled = false;
            sceneInfo.callback.stop();
        }
    }

    /**
     * Flushes the placement's shown ads from both lists through their adapters; holders that fail
     * flushAdList's checks remain.
     */
    public final void clearCachedAds(AdInfo placement)
    {
        if (placement == null) return;

        List<AdHolder> value = this.cachedAds.get(placement);
        this.flushAdList(value);

        List<AdHolder> value2 = this.expiredAds.get(placement);
        this.flushAdList(value2);
    }

    /**
     * For page placements, flushes the shown ads 500 ms after a close. View placements are flushed
     * by handleRefresh, releaseAd and onActivityDestroyed.
     */
    public final void schedulePageRefresh(AdInfo placement)
    {
        if (placement == null) return;
        if (!"page".equalsIgnoreCase(placement.getPlacement())) return;

        ServiceLocator.create(TimerController.class).start(500L, 0, new TickListener()
        {
            @Override
            public void onTick(long currentTime)
            {
                MediationAdManager.this.clearCachedAds(placement);
            }
        });
    }

    public final boolean removeSceneInfo(AdInfo placement)
    {
        boolean result = false;

        if (placement == null) return result;

        this.sceneInfos.remove(placement);
        result = true;

        return result;
    }

    public final boolean removeActivity(AdInfo placement)
    {
        boolean result = false;

        if (placement == null) return result;

        this.activities.remove(placement);
        result = true;

        return result;
    }

    public final AdInfo getPlacement(String key)
    {
        AdInfo result = null;

        if (TextUtils.isEmpty(key)) return result;

        result = this.placements.get(key);

        return result;
    }

    /**
     * Full-screen counterpart of showViewAd. The container is null, so a failed show in
     * onAdFailedToShow goes back through showPageAd.
     */
    @Override
    public boolean showPageAd(Activity activity, String key, String placeId)
    {
        if (activity == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(placeId))
        {
            AdViewUtils.logShow(key, placeId, false, "there is no activity or key or scene");
            return false;
        }

        boolean result = false;
        AdHolder item = this.pollAd(key, placeId);

        if (item == null) return false;

        AdNetwork adapter = this.adapters.get(item.getPlatformName());

        if (adapter == null) return false;

        AdInfo placement = item.getPlacement();
        // Full-screen ads have no container, so the scene keeps only the activity and scene name
        // for a repeat show in onAdFailedToShow.
        ViewParams sceneInfo = new ViewParams(activity, null, placeId);
        this.putSceneInfo(placement, sceneInfo);

        String errorMessage = null;

        try
        {
            // splash, interstitial and rewarded_video each get their own adapter call; other
            // formats leave result false.
            switch (item.getFormat())
            {
                case "splash":
                {
                    result = adapter.loadRewarded(activity, item);
                    break;
                }
                case "interstitial":
                {
                    result = adapter.loadSplash(activity, item);
                    break;
                }
                case "rewarded_video":
                {
                    result = adapter.loadInterstitial(activity, item);
                    break;
                }
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }

        if (!result)
        {
            this.removeSceneInfo(item.getPlacement());
        }

        AdViewUtils.logShow(key, placeId, result, errorMessage);

        return result;
    }

    @Override
    public JSONObject getJson()
    {
        return null;
    }

    /**
     * Holds the state of one load and is the listener the adapter reports to. Its callbacks guard
     * against repeats with flags, log events through trackEvent, and update the manager's maps and
     * waterfall position.
     */
    public class AdHolder implements ads.mediation.api.AdListener2
    {
        /**
         * Loaded ad object set by onAdLoaded; a non-null value is the first condition of isReady.
         */
        public Object adObject = null;
        public View containerView = null;
        public Activity activity = null;

        // for close and mask
        public TouchBlockerView adContainer = null;
        public InterceptCloseView interceptor = null;

        public AdInfo placement = null;
        /**
         * Slot wrapper for waterfall loads, or null for fallback-config loads; it is the
         * pendingAds key.
         */
        public AdWrapper adItem = null;
        /**
         * Built in startRequest and passed to every observer callback.
         */
        public KeyedAdUnit request = null;

        public AdNetwork adapter = null;
        public AdNetworkAd adInfo = null;

        /**
         * Config of the network that actually served, found by setAltBid. When set, it takes
         * precedence for protection limits, click records and event fields.
         */
        public AdNetworkAd altAdInfo = null;

        public Object extra = null;

        /**
         * Per-load id from createToken. isReady and isReadyCached require it, so a holder whose
         * load never started fails both.
         */
        public String token = null;

        public TimerController timer = null;
        public long requestTime = 0L;
        public long loadTime = 0L;
        public long showTime = 0L;

        /**
         * Ensures loadCounts is lowered only once, even though both onAdFailed and onAdLoaded can
         * run for a timed-out load.
         */
        public boolean decremented = false;
        /**
         * Set after the timeout failure. A later onAdLoaded then only stores the ad, without
         * notifying or moving the waterfall.
         */
        public boolean timedOut = false;

        public boolean loadFailed = false; // 只加载一次失败回调, 否则有可能又是超时, 又是加载失败
        public boolean loaded = false;
        public boolean showFailed = false;
        public boolean impressed = false;

        /**
         * Clicks on this ad, compared with the mask and close limits.
         */
        public int clickCount = 0;

        public AdHolder(AdInfo placement, AdWrapper item, AdNetwork adapter, AdNetworkAd adInfo, Object extra, TimerController timer)
        {
            this.placement = placement;
            this.adItem = item;
            this.adapter = adapter;
            this.adInfo = adInfo;
            this.extra = extra;
            this.timer = timer;
        }

        public String getPlacementKey()
        {
            return this.placement == null ? null : this.placement.getKey();
        }

        public AdInfo getPlacement()
        {
            return this.placement;
        }

        public Object getExtra()
        {
            return this.extra;
        }

        public String getPlatformName()
        {
            return this.adInfo == null ? "unknown" : this.adInfo.getPlatform();
        }

        /**
         * Click limit after which the ad is closed, read from protection when the serving
         * platform's mode is "close". The alt platform is tried first, and 0 means no limit.
         */
        public int getCloseLimit()
        {
            int closeLimit = 0;

            if (this.altAdInfo != null && "close".equalsIgnoreCase(MediationAdManager.this.protection.getString(this.altAdInfo.getPlatform())) && MediationAdManager.this.protection.getRewardCount(this.altAdInfo.getPlatform()) > 0)
            {
                closeLimit = MediationAdManager.this.protection.getRewardCount(this.altAdInfo.getPlatform());
                return closeLimit;
            }

            if (this.adInfo != null && "close".equalsIgnoreCase(MediationAdManager.this.protection.getString(this.adInfo.getPlatform())) && MediationAdManager.this.protection.getRewardCount(this.adInfo.getPlatform()) > 0)
            {
                closeLimit = MediationAdManager.this.protection.getRewardCount(this.adInfo.getPlatform());
                return closeLimit;
            }
            return closeLimit;
        }

        /**
         * Click limit for the mask, read the same way as getCloseLimit but for the "mask" mode; 0
         * means no limit.
         */
        public int getMaskLimit()
        {
            int maskLimit = 0;

            if (this.altAdInfo != null && "mask".equalsIgnoreCase(MediationAdManager.this.protection.getString(this.altAdInfo.getPlatform())) && MediationAdManager.this.protection.getRewardCount(this.altAdInfo.getPlatform()) > 0)
            {
                maskLimit = MediationAdManager.this.protection.getRewardCount(this.altAdInfo.getPlatform());
                return maskLimit;
            }

            if (this.adInfo != null && "mask".equalsIgnoreCase(MediationAdManager.this.protection.getString(this.adInfo.getPlatform())) && MediationAdManager.this.protection.getRewardCount(this.adInfo.getPlatform()) > 0)
            {
                maskLimit = MediationAdManager.this.protection.getRewardCount(this.adInfo.getPlatform());
                return maskLimit;
            }
            return maskLimit;
        }

        public String getToken()
        {
            return this.token;
        }

        public String getAltPlacementId()
        {
            return this.altAdInfo == null ? null : this.altAdInfo.getNetworkAdId();
        }

        public String getAltPlatform()
        {
            return this.altAdInfo == null ? null : this.altAdInfo.getPlatform();
        }

        /**
         * Checks that all parts of a loaded, started load are present. Unlike isReadyCached, it
         * does not ask the adapter.
         */
        public boolean isReady()
        {
            boolean result = false;

            if (this.adObject == null) return result;
            if (this.placement == null) return result;
            if (this.adapter == null) return result;
            if (this.adInfo == null) return result;
            if (TextUtils.isEmpty(this.placement.getKey())) return result;
            if (TextUtils.isEmpty(this.token)) return result;

            result = true;

            return result;
        }

        /**
         * True when the holder was made for the placement's fallback config. The comparison is by
         * identity, so it depends on getFallbackConfig returning the same object that was passed
         * to startWaterfallAd.
         */
        public boolean isCached()
        {
            boolean result = false;

            if (this.placement == null) return result;
            if (this.adInfo == null) return result;

            result = this.placement.getFallbackConfig() == this.adInfo;

            return result;
        }

        /**
         * True when protection has a key for the alt platform or, failing that, for the configured
         * one.
         */
        public boolean isRequestCached()
        {
            boolean result = false;

            if (this.altAdInfo != null && MediationAdManager.this.protection.hasKey(this.altAdInfo.getPlatform()))
            {
                result = true;
                return result;
            }

            if (this.adInfo != null && MediationAdManager.this.protection.hasKey(this.adInfo.getPlatform()))
            {
                result = true;
                return result;
            }

            return result;
        }

        /**
         * Adds two live checks to isReady: the adapter must still report the ad object as
         * available, and protection.setLong must accept the platform with this load time. If
         * either fails, the ad cannot be served.
         */
        public boolean isReadyCached()
        {
            boolean result = false;

            if (this.adObject == null) return result;
            if (this.placement == null) return result;
            if (this.adapter == null) return result;
            if (this.adInfo == null) return result;
            if (TextUtils.isEmpty(this.placement.getKey())) return result;
            if (TextUtils.isEmpty(this.token)) return result;

            if (!this.adapter.isAdAvailable(this.adObject))
            {
                return result;
            }

            if (!MediationAdManager.this.protection.setLong(this.adInfo.getPlatform(), this.loadTime))
            {
                return result;
            }

            result = true;

            return result;
        }

        /**
         * Order matters: the request info and token must exist before the "request" event, which
         * reads the token.
         */
        public void startRequest()
        {
            this.requestTime = System.currentTimeMillis();
            this.request = this.createRequestInfo();
            this.token = this.createToken();
            AdHolder.this.trackEvent("request", null);
        }

        /**
         * onAdFailed runs before timedOut is set, so the timeout is handled as a normal failure,
         * and loadFailed then blocks any later real failure.
         */
        public void onTimeout()
        {
            AdHolder.this.onAdFailed(-1, "time out");
            this.timedOut = true;
        }

        /**
         * Each notify helper forwards this load's request info and extra to one observer; they run
         * inside notifyAsync lambdas.
         */
        private void notifyPaid(AdListener2 listener)
        {
            listener.onPaid(request, extra);
        }

        private void notifyRewarded(AdListener2 listener)
        {
            listener.onRewarded(request, extra);
        }

        private void notifyLoadFailed(int errorCode, String errorMessage, AdListener2 listener)
        {
            listener.onLoadError(request, errorCode, errorMessage, extra);
        }

        private void notifyClicked(AdListener2 listener)
        {
            listener.onClicked(request, extra);
        }

        private void notifyLoadError(int errorCode, String errorMessage, AdListener2 listener)
        {
            listener.onLoadError(request, errorCode, errorMessage, extra);
        }

        private void notifyShowFailed(int errorCode, String errorMessage, AdListener2 listener)
        {
            listener.onShowError(request, errorCode, errorMessage, extra);
        }

        private void notifyLoadedTimed(AdListener2 listener) {
            listener.onLoaded(request, extra);
        }

        private void notifyLoadedView(AdListener2 listener) {
            listener.onLoaded(request, extra);
        }

        private void notifyClose(AdListener2 listener)
        {
            listener.onClosed(request, extra);
        }

        private void notifyLoaded(AdListener2 listener)
        {
            listener.onLoaded(request, extra);
        }

        private void notifyImpression(AdListener2 listener)
        {
            listener.onImpression(request, extra);
        }

        private void notifyPreloaded(AdListener2 listener)
        {
            listener.onLoaded(request, extra);
        }

        private void notifyProtected(AdListener2 listener)
        {
            listener.onProtected();
        }

        public void setActivity(Activity activity)
        {
            if (activity == null) return;

            this.activity = activity;
        }

        public void setView(View view)
        {
            if (view == null) return;

            this.containerView = view;
        }

        public void setInterceptor(InterceptCloseView interceptor)
        {
            if (interceptor == null) return;

            this.interceptor = interceptor;
        }

        public void setAdContainer(TouchBlockerView adContainer)
        {
            if (adContainer == null) return;

            this.adContainer = adContainer;
        }

        /**
         * Updates the price the ad was won at. A positive price and its precision are written into
         * adInfo, zero copies the alt config's price, and a negative price is ignored. adInfo is
         * the config object passed to startWaterfallAd, so the change is made on that object and
         * not on a copy.
         */
        public void setRevenue(double price, String precision)
        {
            if (this.adInfo == null) return;
            if (this.altAdInfo == null) return;
            if (price < 0.0) return;

            if (price > 0.0)
            {
                ((NetworkAd) this.adInfo).setPrice(price);
                ((NetworkAd) this.adInfo).setPricePrecision(precision);
            }
            else
            {
                ((NetworkAd) this.adInfo).setPrice(this.altAdInfo.getPrice());
                ((NetworkAd) this.adInfo).setPricePrecision(this.altAdInfo.getPricePrecision());
            }
        }

        /**
         * Looks up the serving network for a bid string through adInfo.findAd and stores whatever
         * it returns as altAdInfo.
         */
        public void setAltBid(String bid)
        {
            if (TextUtils.isEmpty(bid)) return;
            if (this.adInfo == null) return;

            this.altAdInfo = this.adInfo.findAd(bid);
        }

        /**
         * The request info carries the placement key and the ad format as its label; it is null
         * when either config is missing.
         */
        public final KeyedAdUnit createRequestInfo()
        {
            KeyedAdUnit result = null;

            if (this.placement == null) return result;
            if (this.adInfo == null) return result;

            result = MediationManager.getService(KeyedAdUnit.class);

            ((PlacementKey) result).setKey(this.placement.getKey());
            ((PlacementKey) result).setLabel(this.adInfo.getFormat());

            return result;
        }

        public String getAdUnitName()
        {
            return this.adInfo == null ? "unknown" : this.adInfo.getBannerSize();
        }

        public String getFormat()
        {
            return this.adInfo == null ? "unknown" : this.adInfo.getFormat();
        }

        public String getPlacementId()
        {
            return this.adInfo == null ? null : this.adInfo.getNetworkAdId();
        }

        /**
         * Timeout from protection for the alt platform, then for the configured one, used only
         * when getLong is positive and isSet is true; otherwise 0.
         */
        public long getTimeoutMillis()
        {
            if (this.altAdInfo != null && MediationAdManager.this.protection.getLong(this.altAdInfo.getPlatform()) > 0 && MediationAdManager.this.protection.isSet(this.altAdInfo.getPlatform()))
            {
                return MediationAdManager.this.protection.getLong(this.altAdInfo.getPlatform());
            }

            if (this.adInfo != null && MediationAdManager.this.protection.getLong(this.adInfo.getPlatform()) > 0 && MediationAdManager.this.protection.isSet(this.adInfo.getPlatform()))
            {
                return MediationAdManager.this.protection.getLong(this.adInfo.getPlatform());
            }
            return 0L;
        }

        /**
         * Adds fields by event: the price for value events, and a duration measured from the
         * request for load outcomes, from the load for show_failed, impression and paid, and from
         * the impression for clicked, rewarded and close. The slot is logged as
         * "minWidth,minHeight". Example: a load 1200 ms after startRequest logs "loaded" with
         * duration 1200.
         */
        public final void trackEvent(@NonNull String eventName, @Nullable Bundle bundle)
        {
            if (this.placement == null || this.adInfo == null)
            {
                return;
            }

            if (bundle == null)
            {
                bundle = new Bundle();
            }

            if ("loaded".equalsIgnoreCase(eventName) || "impression".equalsIgnoreCase(eventName) || "paid".equalsIgnoreCase(eventName) || "clicked".equalsIgnoreCase(eventName) || "rewarded".equalsIgnoreCase(eventName) || "close".equalsIgnoreCase(eventName))
            {
                bundle.putDouble("price", this.adInfo.getPrice());
                bundle.putString("price_precision", this.adInfo.getPricePrecision());
            }
            if ("load_failed".equalsIgnoreCase(eventName) || "loaded".equalsIgnoreCase(eventName))
            {
                bundle.putLong("duration", System.currentTimeMillis() - this.requestTime);
            }
            if ("show_failed".equalsIgnoreCase(eventName) || "impression".equalsIgnoreCase(eventName) || "paid".equalsIgnoreCase(eventName))
            {
                bundle.putLong("duration", System.currentTimeMillis() - this.loadTime);
            }
            if ("clicked".equalsIgnoreCase(eventName) || "rewarded".equalsIgnoreCase(eventName) || "close".equalsIgnoreCase(eventName))
            {
                bundle.putLong("duration", System.currentTimeMillis() - this.showTime);
            }
            if (this.adItem != null)
            {
                bundle.putString("tier", this.adItem.getMinWidth() + "," + this.adItem.getMinHeight());
            }

            String placementKey = this.placement.getKey();
            String format = this.adInfo.getFormat();
            String platform = this.adInfo.getPlatform();
            String placementId = this.adInfo.getNetworkAdId();
            String activePlatform = this.altAdInfo == null ? null : this.altAdInfo.getPlatform();
            String activePlacementId = this.altAdInfo == null ? null : this.altAdInfo.getNetworkAdId();
            String token = this.token;
            AdViewUtils.logEvent(eventName, placementKey, format, platform, placementId, activePlatform, activePlacementId, token, bundle);
        }

        /**
         * The seed combines the device id, the current time in ms and this holder's toString
         * before hashing.
         */
        public final String createToken()
        {
            String seed = AndroidVersion.getDeviceId(MediationManager.getApplication()) + System.currentTimeMillis() + this;
            String token = HashUtils.hash(seed);
            return token;
        }

        /**
         * Reports the close and, for page placements, schedules a flush of shown ads 500 ms later.
         */
        @Override
        public void onAdClosed()
        {
            if (this.placement == null || this.adInfo == null)
            {
                return;
            }

            AdHolder.this.trackEvent("close", null);

            MediationAdManager.this.notifyAsync(listener -> notifyClose(listener));
            MediationAdManager.this.schedulePageRefresh(this.placement);
        }

        /**
         * Counted once per holder. It consumes the scene stored by the show call, so a later show
         * failure no longer shows again. The impression goes to adLimiter.isAdLoaded under both
         * the placement key and the network ad id, the same keys hasAd is checked with.
         */
        @Override
        public void onAdImpression()
        {
            if (this.placement == null || this.adInfo == null)
            {
                return;
            }
            if (this.impressed) return;

            this.impressed = true;
            this.showTime = System.currentTimeMillis();
            ViewParams sceneInfo = MediationAdManager.this.getSceneInfo(this.placement);
            MediationAdManager.this.removeSceneInfo(this.placement);

            Bundle eventInfo = new Bundle();
            if (sceneInfo != null)
            {
                eventInfo.putString("scene", sceneInfo.name);
            }
            AdHolder.this.trackEvent("impression", eventInfo);

            MediationAdManager.this.adLimiter.isAdLoaded(this.placement.getKey());
            MediationAdManager.this.adLimiter.isAdLoaded(this.adInfo.getNetworkAdId());

            MediationAdManager.this.notifyAsync(listener -> notifyImpression(listener));
        }

        /**
         * On the first show failure, if the show call's scene is still stored, the same placement
         * is shown again with the next available ad in the same activity, container and scene. The
         * scene is removed first, so the repeat show stores its own. The failure is then logged
         * and observers are notified.
         */
        @Override
        public void onAdFailedToShow(int errorCode, String errorMessage)
        {
            if (this.placement == null || this.adInfo == null)
            {
                return;
            }
            if (this.showFailed) return;

            this.showFailed = true;

            ViewParams sceneInfo = MediationAdManager.this.getSceneInfo(this.placement);
            AdInfo placement = this.placement;

            MediationAdManager.this.removeSceneInfo(placement);

            if (sceneInfo != null)
            {
                if ("view".equalsIgnoreCase(this.placement.getPlacement()))
                {
                    MediationAdManager.this.showViewAd(sceneInfo.activity, sceneInfo.container, this.placement.getKey(), sceneInfo.name);
                }
                else if ("page".equalsIgnoreCase(this.placement.getPlacement()))
                {
                    MediationAdManager.this.showPageAd(sceneInfo.activity, this.placement.getKey(), sceneInfo.name);
                }
            }

            Bundle eventInfo = new Bundle();
            eventInfo.putInt("code", errorCode);
            eventInfo.putString("message", errorMessage);
            AdHolder.this.trackEvent("show_failed", eventInfo);

            MediationAdManager.this.notifyAsync(listener -> notifyShowFailed(errorCode, errorMessage, listener));
        }

        @Override
        public void onAdPaid()
        {
            if (this.placement == null || this.adInfo == null)
            {
                return;
            }

            AdHolder.this.trackEvent("paid", null);

            MediationAdManager.this.notifyAsync(listener -> notifyPaid(listener));
        }

        /**
         * Counts clicks and applies the protection limits. At the mask limit,
         * adContainer.enableIntercept or interceptor.setIntercept(false) is called. Past the close
         * limit, the ad view is detached or, if there is none, the activity is finished. Example:
         * a close limit of 2 acts on the third click, and a mask limit of 2 acts from the second.
         */
        @Override
        public void onAdClicked()
        {
            if (this.placement == null || this.adInfo == null)
            {
                return;
            }

            AdHolder.this.trackEvent("clicked", null);

            this.clickCount++;

            if (this.getMaskLimit() > 0 && this.clickCount >= this.getMaskLimit())
            {
                if (this.adContainer != null)
                {
                    this.adContainer.enableIntercept();
                }
                else if (this.interceptor != null)
                {
                    this.interceptor.setIntercept(false);
                }
            }

            if (this.getCloseLimit() > 0 && this.clickCount > this.getCloseLimit())
            {
                if (this.containerView != null)
                {
                    ViewGroup parent = (ViewGroup) this.containerView.getParent();
                    if (parent != null)
                    {
                        parent.removeView(this.containerView);
                    }
                }
                else if (this.activity != null)
                {
                    this.activity.finish();
                }
            }

            // The click is recorded under the serving platform and ad id with the ms since
            // impression. onProtected goes out only when saveRecord returns true and isRewardReady
            // was false before this click.
            boolean isRewardReady = MediationAdManager.this.protection.isRewardReady();
            boolean result = MediationAdManager.this.protection.saveRecord(this.altAdInfo == null ? this.adInfo.getPlatform() : this.altAdInfo.getPlatform(), this.altAdInfo == null ? this.adInfo.getNetworkAdId() : this.altAdInfo.getNetworkAdId(), this.clickCount, System.currentTimeMillis() - this.showTime);

            if (result && !isRewardReady)
            {
                MediationAdManager.this.notifyAsync(listener -> notifyProtected(listener));
            }

            MediationAdManager.this.notifyAsync(listener -> notifyClicked(listener));
        }

        /**
         * Settles a failed or timed-out load once: it stops the timer, lowers loadCounts and
         * reports the failure to protection. For multi-hit placements, the last outstanding load
         * of a placement decides the next step. The waterfall ends if the current tier has a
         * usable ad; otherwise the next tier is tried, and observers get the error only when no
         * further tier can start.
         */
        @Override
        public void onAdFailed(int errorCode, String errorMessage)
        {
            if (this.placement == null || this.adInfo == null)
            {
                return;
            }
            if (this.loadFailed) return;

            this.loadFailed = true;

            Bundle eventInfo = new Bundle();
            eventInfo.putInt("code", errorCode);
            eventInfo.putString("message", errorMessage);
            AdHolder.this.trackEvent("load_failed", eventInfo);

            if (this.timer != null)
            {
                this.timer.stop();
            }

            if (!this.decremented)
            {
                this.decremented = true;
                MediationAdManager.this.decrementLoadCount(this.placement);
            }

            MediationAdManager.this.protection.containsValue(this.adInfo.getPlatform(), this.adInfo.getNetworkAdId());

            if (!this.placement.isPreload() && !this.placement.isEnableMultiHit())
            {
                return;
            }
            else if (this.placement.isPreload() && !this.placement.isEnableMultiHit())
            {
                MediationAdManager.this.notifyAsync(listener -> notifyLoadFailed(errorCode, errorMessage, listener));
            }
            else
            {
                if (MediationAdManager.this.isLoading(this.placement.getKey()))
                {
                    // 有正在加载的广告位, 不用继续请求当前广告位
                    return;
                }

                Point table = (Point) MediationAdManager.this.waterfallStates.get(this.placement);

                if (table == null)
                {
                    return;
                }

                // Another slot of this tier already loaded, so the waterfall ends as a success.
                if (MediationAdManager.this.hasAdAt(this.placement, table.getSecond()))
                {
                    MediationAdManager.this.removeActivity(this.placement);
                    MediationAdManager.this.handleRefresh(this.placement);
                    MediationAdManager.this.notifyAsync(listener -> notifyPreloaded(listener));
                    return;
                }

                table.setValues(0, table.getSecond() + 1);

                // getActivity may be null here; showWaterfall then returns false and the error is
                // reported.
                boolean result = MediationAdManager.this.showWaterfall(MediationAdManager.this.getActivity(this.placement), this.placement, this.extra);

                if (result)
                {
                    return;
                }

                MediationAdManager.this.removeActivity(this.placement);

                MediationAdManager.this.notifyAsync(listener -> notifyLoadError(errorCode, errorMessage, listener));
            }
        }

        /**
         * Settles a load once. A load after the timeout only stores the ad: onAdFailed already
         * lowered loadCounts and moved the waterfall, so observers are not told again. Otherwise
         * the ad goes to readyAds (fallback config) or pendingAds (slot), and multi-hit placements
         * follow the same tier logic as onAdFailed, sending onLoaded when the waterfall ends.
         */
        @Override
        public void onAdLoaded(Object value)
        {
            if (this.placement == null || this.adInfo == null)
            {
                return;
            }
            if (this.loaded) return;

            this.loaded = true;
            this.loadTime = System.currentTimeMillis();

            Bundle eventInfo = new Bundle();
            // The "time out" message is attached only when the load came after the timeout, which
            // marks a late load in the "loaded" event.
            eventInfo.putString("message", "time out");
            AdHolder.this.trackEvent("loaded", this.timedOut ? eventInfo : null);

            if (this.timer != null)
            {
                this.timer.stop();
            }

            MediationAdManager.this.protection.isEqual(this.adInfo.getPlatform(), this.adInfo.getNetworkAdId());

            if (this.timedOut)
            {
                if (!this.placement.isPreload() && !this.placement.isEnableMultiHit())
                {
                    return;
                }
                else if (this.placement.isPreload() && !this.placement.isEnableMultiHit())
                {
                    // 超时广告不用立即回调
                    if (value != null)
                    {
                        this.adObject = value;
                        // Preload-only placements keep one ready ad, so a later load replaces the
                        // earlier entry.
                        MediationAdManager.this.readyAds.put(this.placement, this);
                    }
                }
                else
                {
                    if (value != null)
                    {
                        this.adObject = value;

                        if (this.isCached())
                        {
                            MediationAdManager.this.readyAds.put(this.placement, this);
                        }
                        else
                        {
                            MediationAdManager.this.pendingAds.put(this.adItem, this);
                        }
                    }
                }

                MediationAdManager.this.handleRefresh(this.placement);

                return;
            }

            if (!this.decremented)
            {
                this.decremented = true;
                MediationAdManager.this.decrementLoadCount(this.placement);
            }

            if (!this.placement.isPreload() && !this.placement.isEnableMultiHit())
            {
                return;
            }
            else if (this.placement.isPreload() && !this.placement.isEnableMultiHit())
            {
                if (value != null)
                {
                    this.adObject = value;
                    MediationAdManager.this.readyAds.put(this.placement, this);
                }

                MediationAdManager.this.removeActivity(this.placement);
                MediationAdManager.this.handleRefresh(this.placement);
                MediationAdManager.this.notifyAsync(listener -> notifyLoadedView(listener));
            }
            else
            {
                if (value != null)
                {
                    this.adObject = value;

                    if (this.isCached())
                    {
                        MediationAdManager.this.readyAds.put(this.placement, this);
                    }
                    else
                    {
                        MediationAdManager.this.pendingAds.put(this.adItem, this);
                    }
                }

                if (MediationAdManager.this.isLoading(this.placement.getKey()))
                {
                    // 有正在加载的广告位, 不用继续请求当前广告位
                    return;
                }

                Point table = (Point) MediationAdManager.this.waterfallStates.get(this.placement);

                if (table == null)
                {
                    return;
                }

                if (MediationAdManager.this.hasAdAt(this.placement, table.getSecond()))
                {
                    MediationAdManager.this.removeActivity(this.placement);
                    MediationAdManager.this.handleRefresh(this.placement);
                    MediationAdManager.this.notifyAsync(listener -> notifyLoadedTimed(listener));
                    return;
                }

                table.setValues(0, table.getSecond() + 1);

                boolean result = MediationAdManager.this.showWaterfall(MediationAdManager.this.getActivity(this.placement), this.placement, this.extra);

                if (result)
                {
                    return;
                }

                // No further tier could start, so the waterfall ends with whatever is loaded and
                // observers get onLoaded.
                MediationAdManager.this.removeActivity(this.placement);

                MediationAdManager.this.handleRefresh(this.placement);

                MediationAdManager.this.notifyAsync(listener -> notifyLoaded(listener));
            }
        }

        @Override
        public void onAdRewarded()
        {
            if (this.placement == null || this.adInfo == null)
            {
                return;
            }

            AdHolder.this.trackEvent("rewarded", null);

            MediationAdManager.this.notifyAsync(listener -> notifyRewarded(listener));
        }
    }
}
