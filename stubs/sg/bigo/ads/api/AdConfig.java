// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: the init settings.
package sg.bigo.ads.api;

public class AdConfig {
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
