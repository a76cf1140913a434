// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: a banner size.
package com.mbridge.msdk.out;

public class BannerSize {
    /**
     * Arguments are ignored.
     */
    public BannerSize(int type, int width, int height) {
    }
}
