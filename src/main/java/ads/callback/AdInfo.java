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
    double getEcpmFloor();

    double getEcpmCap();

    AdNetworkAd createAd(@NonNull AdPlacement placement);

    /**
     * Index-based accessors, whose index meaning is defined by implementations.
     */
    long getLong(int index);

    boolean isAllowed(String placement);

    int getMaxRetries();

    int getInt(int index);

    int getPriority();

    boolean isEnabled();

    /**
     * Per-placement allow and deny checks.
     */
    boolean isDenied(String placement);

    String getNetwork();

    String getKey();

    boolean isCacheEnabled();

    int getAdType();

    long getTimeoutMs();

    AdNetworkAd getDefaultAd();

    boolean supports(@NonNull AdPlacement placement);
}
