// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: a view of the native ad (bound by layouts).
package sg.bigo.ads.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
