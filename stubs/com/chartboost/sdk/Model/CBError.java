// Stand-in for the Chartboost 8 SDK (com.chartboost.sdk), not served by the registries here: errors.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        INTERNAL
    }
}
