// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: a reward.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
