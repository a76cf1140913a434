// Stand-in for the Chartboost 8 SDK (com.chartboost.sdk), not served by the registries here: a banner cache error.
package com.chartboost.sdk.Events;

public class ChartboostCacheError {
    public final Code code;

    public ChartboostCacheError(Code code) {
        this.code = code;
    }

    public enum Code {
        INTERNAL;

        public int getErrorCode() {
            return ordinal();
        }
    }
}
