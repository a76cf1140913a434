/*
 * Process-wide service registry for the mediation layer. One lazily created instance fills the
 * inherited entries map, which keys each callback interface to its implementation classes and a
 * slot array of the same length. The static getService and getServiceByIndex methods forward
 * lookups to the inherited find methods. initialize must run before getApplication returns
 * anything but null, and it also hands the instance to JsonUtils.register.
 */
package ads.mediation;

import android.app.Application;

import androidx.annotation.RestrictTo;

import ad.mediation.adapter.AdMobAdapter;
import ad.mediation.adapter.AppLovinAdapter;
import ad.mediation.adapter.BigoAdAdapter;
import ad.mediation.adapter.ChartboostAdAdapter;
import ads.mediation.platform.impl.adapter.InMobiAdapter;
import ad.mediation.adapter.IronSourceAdapter;
import ad.mediation.adapter.MintegralAdapter;
import ad.mediation.adapter.PangleAdapter;
import ads.mediation.platform.impl.adapter.FacebookAdapter;
import ad.mediation.adapter.UnityAdapter;
import ad.mediation.adapter.VungleAdapter;
import ads.callback.AdInfo;
import ads.callback.AdLoader2;
import ads.callback.AdMetadata;
import ads.callback.AdProvider;
import ads.callback.AdWrapper;
import ads.callback.KeyedAdUnit;
import ads.callback.RewardAdProvider;
import ads.mediation.api.AdNetwork;
import ads.mediation.api.AdNetworkAd;
import ads.mediation.max.MaxMediationAdapter;
import ads.mediation.model.NetworkAd;
import ads.mediation.plan.AdPlacement;
import ads.mediation.plan.AdPlanConfig;
import ads.mediation.plan.ClickConfig;
import ads.mediation.plan.ClickGuard;
import ads.mediation.plan.ImpressionLimiter;
import ads.mediation.plan.MediationAdManager;
import ads.mediation.plan.PlacementKey;
import ads.mediation.plan.Point;
import app.services2.BaseComponent;
import app.core.manager.BaseManager;
import app.stats.JsonUtils;

import java.util.HashMap;

public class MediationManager extends BaseManager {

    public static MediationManager instance;
    public static Application application;

    /**
     * The AdNetwork entry reuses this array, and getAdapterClasses returns this same array rather
     * than a copy.
     */
    public final Class<?>[] adapterClasses = {AdMobAdapter.class, UnityAdapter.class, AppLovinAdapter.class, IronSourceAdapter.class, PangleAdapter.class, FacebookAdapter.class, ChartboostAdAdapter.class, VungleAdapter.class, MintegralAdapter.class, InMobiAdapter.class, BigoAdAdapter.class, MaxMediationAdapter.class};

    public static Application getApplication() {
        return application;
    }

    /**
     * Double-checked creation: the outer test skips the lock once an instance exists, and the
     * inner test stops two racing threads from both constructing one.
     */
    public static MediationManager getInstance() {
        if (instance == null) {
            synchronized (MediationManager.class) {
                if (instance == null) {
                    instance = new MediationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the singleton first if needed, so lookups work even before initialize has stored the
     * Application.
     */
    public static <T> T getService(Class<T> cls) {
        return getInstance().findService(cls);
    }

    public static <T> T getServiceByIndex(Class<T> cls, int index) {
        return getInstance().findServiceByIndex(cls, index);
    }

    /**
     * The Application is stored before the instance is registered, so it is already set when
     * register receives the manager.
     */
    public static void initialize(Application app) {
        application = app;
        JsonUtils.register(getInstance());
    }

    /**
     * Every interface except AdNetwork maps to exactly one implementation class and a single null
     * slot.
     */
    public MediationManager() {
        this.entries = new HashMap<>();
        this.entries.put(AdProvider.class, new BaseManager.Entry(new Class[]{MediationAdManager.class}, new BaseComponent[]{null}));
        this.entries.put(AdInfo.class, new BaseManager.Entry(new Class[]{AdPlanConfig.class}, new BaseComponent[]{null}));
        this.entries.put(AdWrapper.class, new BaseManager.Entry(new Class[]{AdPlacement.class}, new BaseComponent[]{null}));
        // This key is the ads.callback.AdPlacement interface, served by Point, not the
        // plan-package AdPlacement that serves AdWrapper on the line above.
        this.entries.put(ads.callback.AdPlacement.class, new BaseManager.Entry(new Class[]{Point.class}, new BaseComponent[]{null}));
        this.entries.put(KeyedAdUnit.class, new BaseManager.Entry(new Class[]{PlacementKey.class}, new BaseComponent[]{null}));
        this.entries.put(AdNetworkAd.class, new BaseManager.Entry(new Class[]{NetworkAd.class}, new BaseComponent[]{null}));
        this.entries.put(AdLoader2.class, new BaseManager.Entry(new Class[]{ImpressionLimiter.class}, new BaseComponent[]{null}));
        this.entries.put(RewardAdProvider.class, new BaseManager.Entry(new Class[]{ClickGuard.class}, new BaseComponent[]{null}));
        this.entries.put(AdMetadata.class, new BaseManager.Entry(new Class[]{ClickConfig.class}, new BaseComponent[]{null}));
        // The slot array is sized by hand to twelve, the length of adapterClasses, so the two must
        // change together.
        this.entries.put(AdNetwork.class, new BaseManager.Entry(this.adapterClasses, new BaseComponent[12]));
    }

    /**
     * The AndroidX RestrictTo annotation limits callers to the same library group, and lint flags
     * calls from outside it.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public Class<?>[] getAdapterClasses() {
        return this.adapterClasses;
    }
}
