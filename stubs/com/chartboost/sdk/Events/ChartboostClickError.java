// Stand-in for the Chartboost 8 SDK (com.chartboost.sdk), not served by the registries here: a banner click error.
package com.chartboost.sdk.Events;

public class ChartboostClickError {
    public final Code code;

    public ChartboostClickError(Code code) {
        this.code = code;
    }

    public enum Code {
        INTERNAL;

        public int getErrorCode() {
            return ordinal();
        }
    }
}
