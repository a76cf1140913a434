// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.adview), not served by the registries here: the configuration that init reports.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
