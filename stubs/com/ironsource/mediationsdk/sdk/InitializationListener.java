// Stand-in for the ironSource SDK (com.ironsource.mediationsdk), not served by the registries here: the init callback.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
