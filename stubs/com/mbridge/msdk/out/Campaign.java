// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: a native ad's content: plain texts named after
// its unit, no icon.
package com.mbridge.msdk.out;

public class Campaign {
    private final String unitId;

    Campaign(String unitId) {
        this.unitId = unitId;
    }

    public String getIconUrl() {
        return "";
    }

    public String getAppName() {
        return "Ad: " + unitId;
    }

    public String getAppDesc() {
        return unitId;
    }

    public String getAdCall() {
        return "Open";
    }

    /**
     * Fixed sizes here, not per campaign.
     */
    public int getAdchoiceSizeHeight() {
        return 40;
    }

    public int getAdchoiceSizeWidth() {
        return 40;
    }
}
