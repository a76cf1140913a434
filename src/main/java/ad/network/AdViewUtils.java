/*
 * Places mediated ad views into host layouts, picks banner sizes in dp, and sends mediation
 * analytics events. addAdToContainer and showMaskedBanner both read the same three AdHolder
 * settings (cached request, timeout, mask limit) to decide whether the ad is wrapped in an
 * intercepting container. In that case they log a matching mask event through logMediationEvent
 * and store the wrapper back on the holder. addAdToContainer wraps and sizes a given ad view
 * directly. showMaskedBanner instead posts addClickShield against the activity's content root. The
 * one-line methods at the end only forward to these helpers under other names.
 */
package ad.network;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.mediation.MediationManager;
import ads.mediation.plan.MediationAdManager;
import app.overlay.ActivityCallbackRegistry;
import app.overlay.InterceptCloseView;
import app.overlay.TouchBlockerView;
import app.stats.AndroidVersion;
import app.stats.Analytics;
import app.stats.DeviceUtils;
import app.stats.DisplayUtil;
import app.stats.HashUtils;
import app.stats.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public class AdViewUtils {
    // Reads an Integer value from an object that is a Map, 0 when absent or not readable
    public static int getIntFromMap(Object map, String key) {
        // Map.class.isAssignableFrom rejects non-map objects before the cast, so any other object
        // yields 0 instead of a ClassCastException.
        if (map == null || TextUtils.isEmpty(key) || !Map.class.isAssignableFrom(map.getClass())) {
            return 0;
        }
        try {
            if (!((Map) map).containsKey(key)) {
                return 0;
            }
            // A present key whose value is null or not an Integer throws on unboxing or on the
            // cast, and the catch turns both into 0: a map holding "layout" -> 7 gives 7, but
            // "layout" -> "7" gives 0.
            return (Integer) ((Map) map).get(key);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sizes are in dp, as addAdToContainer later converts them with dpToPx: "rect" gets 300x250,
     * and any other or empty name falls back to 728x90 on tablets and 320x50 elsewhere.
     */
    public static BannerDimensions getBannerDimensions(Context context, String adUnitName) {
        if (context == null || TextUtils.isEmpty(adUnitName)) {
            return DeviceUtils.isTablet(context) ? new BannerDimensions(728, 90) : new BannerDimensions(320, 50);
        }
        // Switching on a null String would throw NullPointerException, which the guard above rules
        // out.
        switch (adUnitName) {
            case "rect":
                return new BannerDimensions(300, 250);
            default:
                return DeviceUtils.isTablet(context) ? new BannerDimensions(728, 90) : new BannerDimensions(320, 50);
        }
    }

    /**
     * Moves the container's first child into an InterceptCloseView, puts that wrapper back into
     * the container filling it, and arms interception from the holder's settings. It does nothing
     * when the container has no children. The wrapper is appended after any remaining children, so
     * it ends up last in drawing order.
     */
    public static void addClickShield(ViewGroup adContainer, boolean hasRequestCache, MediationAdManager.AdHolder adHolder) {
        if (adContainer.getChildCount() <= 0) {
            return;
        }
        View adView = adContainer.getChildAt(0);
        // The view must leave its parent before it can be added to the wrapper, because Android
        // throws IllegalStateException when a view that still has a parent is added again.
        adContainer.removeView(adView);
        InterceptCloseView newContainer = new InterceptCloseView(adContainer.getContext());
        newContainer.addView(adView);
        newContainer.ensureCloseButton();
        adContainer.addView(newContainer);
        // The params are read only after addView, which assigns default params to the wrapper;
        // read before that they could be null.
        ViewGroup.LayoutParams params = newContainer.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        newContainer.setLayoutParams(params);

        String eventName = null;
        // Checked in priority order: a cached request calls setIntercept(true); otherwise a
        // positive timeout is handed to setInterceptTimer; otherwise a positive mask limit only
        // selects the repeat-click event. If none holds, eventName stays null and is still passed
        // to logMediationEvent.
        if (hasRequestCache) {
            eventName = "mask_impression_click_shield";
            newContainer.setIntercept(true);
        } else if (adHolder.getTimeoutMillis() > 0) {
            eventName = "mask_impression_invalid_click";
            newContainer.setInterceptTimer(adHolder.getTimeoutMillis());
        } else if (adHolder.getMaskLimit() > 0) {
            eventName = "mask_impression_repeat_click";
        }
        logMediationEvent(eventName, adHolder.getPlacementKey(), adHolder.getFormat(), adHolder.getPlatformName(), adHolder.getPlacementId(),
                adHolder.getAltPlatform(), adHolder.getAltPlacementId(), adHolder.getToken(), null);

        adHolder.setInterceptor(newContainer);
    }

    /**
     * Registers the holder under the event name with ActivityCallbackRegistry; an empty name or a
     * null holder is silently ignored.
     */
    public static void sendAdEvent(String eventName, MediationAdManager.AdHolder adHolder) {
        if (!TextUtils.isEmpty(eventName) && adHolder != null) {
            ActivityCallbackRegistry.addRegistration(eventName, adHolder);
        }
    }

    /**
     * Builds a JSON payload from the seven fixed placement fields, adds every non-empty key of
     * extendedMsg as a string, and logs it under the "mediation" category with eventName as the
     * event.
     */
    public static void logMediationEvent(String eventName, String key, String format, String platform, String placementId, String altPlatform, String altPlacementId, String requestId, Bundle extendedMsg) {
        JSONObject extra = new JSONObject();
        JsonUtils.put(extra, "key", key);
        JsonUtils.put(extra, "format", format);
        JsonUtils.put(extra, "platform", platform);
        JsonUtils.put(extra, "id", placementId);
        JsonUtils.put(extra, "sub_platform", altPlatform);
        JsonUtils.put(extra, "sub_id", altPlacementId);
        JsonUtils.put(extra, "request_id", requestId);
        if (extendedMsg != null) {
            for (String bundleKey : extendedMsg.keySet()) {
                if (TextUtils.isEmpty(bundleKey)) {
                    continue;
                }
                // Concatenating with "" turns each bundle value into text, so a null value is
                // stored as "null" and the number 3 as "3".
                JsonUtils.put(extra, bundleKey, "" + extendedMsg.get(bundleKey));
            }
        }
        Analytics.logEvent("mediation", eventName, extra);
    }

    /**
     * Logs an "impression" action as a "trigger" event, with the format stored under "scene".
     * show_id is the hash of the device id concatenated with System.currentTimeMillis().
     */
    public static void logImpression(String key, String format, boolean available, String message) {
        JSONObject extra = new JSONObject();
        JsonUtils.put(extra, "action", "impression");
        JsonUtils.put(extra, "key", key);
        JsonUtils.put(extra, "scene", format);
        JsonUtils.put(extra, "success", available);
        JsonUtils.put(extra, "message", message);
        JsonUtils.put(extra, "show_id", HashUtils.hash(AndroidVersion.getDeviceId(MediationManager.getApplication()) + System.currentTimeMillis()));
        Analytics.logEvent("mediation", "trigger", extra);
    }

    /**
     * Same shape as logImpression, but with action "request", no scene field, and the time-based
     * hash stored as request_id.
     */
    public static void logRequest(String key, boolean available, String message) {
        JSONObject extra = new JSONObject();
        JsonUtils.put(extra, "action", "request");
        JsonUtils.put(extra, "key", key);
        JsonUtils.put(extra, "success", available);
        JsonUtils.put(extra, "message", message);
        JsonUtils.put(extra, "request_id", HashUtils.hash(AndroidVersion.getDeviceId(MediationManager.getApplication()) + System.currentTimeMillis()));
        Analytics.logEvent("mediation", "trigger", extra);
    }

    /**
     * Detaches adView from any old parent and wraps it, in a TouchBlockerView when the holder asks
     * for masking or in a plain FrameLayout otherwise. It then replaces all of adContainer's
     * children with that wrapper, sizes the wrapper for banners and records adView on the holder.
     * Returns false only when an argument is null, true otherwise.
     */
    public static boolean addAdToContainer(View adView, ViewGroup adContainer, MediationAdManager.AdHolder adHolder) {
        if (adView == null || adContainer == null || adHolder == null) {
            return false;
        }
        // The cast assumes the current parent is a ViewGroup, as it is for a view placed inside a
        // layout.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        boolean hasRequestCache = adHolder.isRequestCached();
        FrameLayout subContainer;
        // Same priority as in addClickShield (cached request, then timeout, then mask limit), but
        // the wrapper here calls enableIntercept and is stored with setAdContainer; only this
        // branch stores it on the holder.
        if (hasRequestCache || adHolder.getTimeoutMillis() > 0 || adHolder.getMaskLimit() > 0) {
            TouchBlockerView newContainer = new TouchBlockerView(adContainer.getContext());
            newContainer.addView(adView);

            String eventName = null;
            if (hasRequestCache) {
                eventName = "mask_impression_click_shield";
                newContainer.enableIntercept();
            } else if (adHolder.getTimeoutMillis() > 0) {
                eventName = "mask_impression_invalid_click";
                newContainer.setInterceptTimer(adHolder.getTimeoutMillis());
            } else if (adHolder.getMaskLimit() > 0) {
                eventName = "mask_impression_repeat_click";
            }
            logMediationEvent(eventName, adHolder.getPlacementKey(), adHolder.getFormat(), adHolder.getPlatformName(), adHolder.getPlacementId(),
                    adHolder.getAltPlatform(), adHolder.getAltPlacementId(), adHolder.getToken(), null);

            subContainer = newContainer;
            adHolder.setAdContainer(newContainer);
        } else {
            FrameLayout newContainer = new FrameLayout(adContainer.getContext());
            newContainer.addView(adView);
            subContainer = newContainer;
        }
        // Any previous ad or placeholder is removed first, so the container ends up with exactly
        // one child.
        adContainer.removeAllViews();
        adContainer.addView(subContainer);
        // The cast requires adContainer to generate FrameLayout.LayoutParams, for example a
        // FrameLayout; a ViewGroup with another params type makes it throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subContainer.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // innerParams is the same object as params, so the size set below and the gravity set
        // above reach setLayoutParams together.
        ViewGroup.LayoutParams innerParams = subContainer.getLayoutParams();
        if ("banner".equalsIgnoreCase(adHolder.getFormat())) {
            // Adaptive banners on phones fill the width and wrap their height
            if ("adaptive_banner".equalsIgnoreCase(adHolder.getAdUnitName()) && !DeviceUtils.isTablet(MediationManager.getApplication())) {
                innerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                innerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // Example: unit "rect" gives 300x250 dp, which dpToPx converts to pixels for the
                // screen density; other non-adaptive banners get 320x50 on phones or 728x90 on
                // tablets.
                BannerDimensions dimensions = getBannerDimensions(MediationManager.getApplication(), adHolder.getAdUnitName());
                innerParams.width = DisplayUtil.dpToPx(MediationManager.getApplication(), dimensions.getWidth());
                innerParams.height = DisplayUtil.dpToPx(MediationManager.getApplication(), dimensions.getHeight());
            }
        }
        // Reapplying the params makes the wrapper request a new layout with the changed gravity
        // and size.
        subContainer.setLayoutParams(params);
        adHolder.setView(adView);
        return true;
    }

    /**
     * Banner width and height in dp, as returned by getBannerDimensions.
     */
    public static class BannerDimensions {
        public int width;
        public int height;

        public BannerDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Schedules a click shield over the activity's content when the holder asks for masking, then
     * records the activity on the holder in every case. Returns false only for a null activity or
     * holder.
     */
    public static boolean showMaskedBanner(Activity activity, MediationAdManager.AdHolder adHolder) {
        if (activity == null || adHolder == null) {
            return false;
        }

        boolean hasRequestCache = adHolder.isRequestCached();
        if (hasRequestCache || adHolder.getTimeoutMillis() > 0 || adHolder.getMaskLimit() > 0) {
            // android.R.id.content is the frame that holds the activity's layout, so
            // addClickShield wraps that layout's root view, its first child.
            ViewGroup adContainer = activity.findViewById(android.R.id.content);
            // post defers the wrapping to a later pass of the UI thread's message queue instead of
            // running it during this call; hasRequestCache is captured as it was read here.
            adContainer.post(() -> addClickShield(adContainer, hasRequestCache, adHolder));
        }
        adHolder.setActivity(activity);
        return true;
    }

    // The names the mediation code and the adapters call these by.
    public static void logLoad(String key, boolean available, String message) { logRequest(key, available, message); }

    public static void logShow(String key, String format, boolean available, String message) { logImpression(key, format, available, message); }

    public static void logEvent(String eventName, String key, String format, String platform, String placementId, String altPlatform, String altPlacementId, String requestId, Bundle extendedMsg) { logMediationEvent(eventName, key, format, platform, placementId, altPlatform, altPlacementId, requestId, extendedMsg); }

    public static boolean showInContainer(View adView, ViewGroup adContainer, MediationAdManager.AdHolder adHolder) { return addAdToContainer(adView, adContainer, adHolder); }

    public static boolean addAdView(View adView, ViewGroup adContainer, MediationAdManager.AdHolder adHolder) { return addAdToContainer(adView, adContainer, adHolder); }

    public static boolean attachView(View adView, ViewGroup adContainer, MediationAdManager.AdHolder adHolder) { return addAdToContainer(adView, adContainer, adHolder); }

    public static boolean attachAd(Activity activity, MediationAdManager.AdHolder adHolder) { return showMaskedBanner(activity, adHolder); }

    /**
     * registerActivity and suppressActivity both forward to sendAdEvent unchanged, so both
     * register the holder.
     */
    public static void registerActivity(String eventName, MediationAdManager.AdHolder adHolder) { sendAdEvent(eventName, adHolder); }

    public static void suppressActivity(String eventName, MediationAdManager.AdHolder adHolder) { sendAdEvent(eventName, adHolder); }

    public static int getIntValue(Object map, String key) { return getIntFromMap(map, key); }

    /**
     * An absent key gives 0, which is also the value the createNativeAdView methods in these
     * adapters treat as "use the bundled layout".
     */
    public static int getLayoutId(Object map, String key) { return getIntFromMap(map, key); }

    public static int getNativeStyle(Object map, String key) { return getIntFromMap(map, key); }

    public static int getTemplate(Object map, String key) { return getIntFromMap(map, key); }
}
