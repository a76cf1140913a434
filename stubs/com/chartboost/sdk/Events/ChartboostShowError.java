// Stand-in for the Chartboost 8 SDK (com.chartboost.sdk), not served by the registries here: a banner show error.
package com.chartboost.sdk.Events;

public class ChartboostShowError {
}
