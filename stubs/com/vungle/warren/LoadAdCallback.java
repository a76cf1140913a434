// Stand-in for the Vungle 6 SDK (com.vungle.warren), not served by the registries here: the load callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
