// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api), not served by the registries here: the rewarded ad's request.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
