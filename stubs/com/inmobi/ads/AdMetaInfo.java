// Stand-in for the InMobi SDK (com.inmobi), not served by the registries here: what a loaded or shown ad reports.
package com.inmobi.ads;

public class AdMetaInfo {
}
