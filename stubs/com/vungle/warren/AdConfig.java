// Stand-in for the Vungle 6 SDK (com.vungle.warren), not served by the registries here: the play settings and ad sizes.
package com.vungle.warren;

public class AdConfig {
    public void setAdOrientation(int orientation) {
    }

    public void setMuted(boolean muted) {
    }

    public enum AdSize {
        BANNER, BANNER_LEADERBOARD, VUNGLE_MREC
    }
}
