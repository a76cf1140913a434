package ads.callback;

import androidx.annotation.NonNull;

import ads.mediation.api.AdNetworkAd;
import app.services2.BaseComponent;
import app.task.JsonPayload;

import java.io.Serializable;

/**
 * Configuration of a single ad unit.
 *
 * @see AdProvider
 * @see AdWrapper
 */
public interface AdInfo extends BaseComponent, JsonPayload, Serializable {

    /**
     * Lower and upper eCPM bounds for this unit.
     */
    double getEcpmMax();

    double getEcpmMin();

    String getKey();

    String getPlacement();

    int getCacheSize();

    long getExpireTime();

    AdNetworkAd getFallbackConfig();

    int getLoadCount();

    /**
     * Index-based accessors, whose index is the waterfall row.
     */
    int getRetryCount(int index);

    AdNetworkAd getSlotConfig(@NonNull AdPlacement position);

    long getTimeout(int index);

    int getPriority();

    /**
     * Per-placement and per-scene allow checks.
     */
    boolean isAllowed(@NonNull AdPlacement position);

    boolean isEnabled(String scene);

    boolean isPreload();

    boolean isTestMode(String scene);

    boolean isEnableMultiHit();
}
