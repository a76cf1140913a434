// Stand-in for the Vungle 6 SDK (com.vungle.warren), not served by the registries here: the init callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}
