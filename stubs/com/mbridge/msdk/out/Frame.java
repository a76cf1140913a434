// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: a frame of native ads.
package com.mbridge.msdk.out;

public class Frame {
}
