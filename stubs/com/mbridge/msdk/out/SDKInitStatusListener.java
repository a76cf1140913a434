// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the init callback.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
