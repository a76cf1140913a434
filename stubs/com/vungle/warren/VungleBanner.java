// Stand-in for the Vungle 6 SDK (com.vungle.warren), not served by the registries here: the banner view (made by Banners.getBanner).
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    VungleBanner(Context context) {
        super(context);
    }
}
