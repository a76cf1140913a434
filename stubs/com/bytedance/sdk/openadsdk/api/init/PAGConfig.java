// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the init settings.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    /**
     * Drops every setting, unlike Pangle's builder.
     */
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder debugLog(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder appIcon(int icon) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
