// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the load settings (builder and settings in one).
package com.facebook.ads;

public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
