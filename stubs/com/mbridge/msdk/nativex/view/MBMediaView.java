// Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registries here: the native ad's media view (bound by layouts);
// its clicks are the native ad's (see MBNativeHandler.registerView).
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListenerPlus;

public class MBMediaView extends FrameLayout {
    public MBMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; shows no media.
     */
    public void setNativeAd(Campaign campaign) {
    }

    public void setVideoSoundOnOff(boolean on) {
    }

    public void setOnMediaViewListener(OnMBMediaViewListenerPlus listener) {
    }
}
