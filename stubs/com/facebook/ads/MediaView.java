// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not served by the registries here: the native ad's media (or icon) view (bound by layouts).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is dropped, so no media events ever arrive, unlike the real SDK.
     */
    public void setListener(MediaViewListener listener) {
    }
}
