// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms.ads), not served by the registries here: the native ad's media view (bound by layouts).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
