// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the ids an event is about.
package com.mbridge.msdk.out;

public class MBridgeIds {
}
