// Stand-in for the Vungle 6 SDK (com.vungle.warren), not served by the registries here: the init settings.
package com.vungle.warren;

public class VungleSettings {
    public static class Builder {
        public Builder setMinimumSpaceForAd(long bytes) {
            return this;
        }

        public Builder setMinimumSpaceForInit(long bytes) {
            return this;
        }

        public Builder setAndroidIdOptOut(boolean optOut) {
            return this;
        }

        public VungleSettings build() {
            return new VungleSettings();
        }
    }
}
