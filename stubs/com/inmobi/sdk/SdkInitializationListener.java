// Stand-in for the InMobi SDK (com.inmobi), not served by the registries here: the init callback.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
