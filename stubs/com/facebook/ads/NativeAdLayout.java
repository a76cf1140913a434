// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the native ad's root view (for layouts).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
