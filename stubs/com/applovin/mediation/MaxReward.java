// Stand-in for AppLovin MAX (com.applovin.mediation), not served by the registries here: a reward.
package com.applovin.mediation;

public interface MaxReward {
}
