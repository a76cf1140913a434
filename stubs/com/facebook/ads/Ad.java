// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: an ad.
package com.facebook.ads;

public interface Ad {
}
