package app.content;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

/**
 * Shared stateless behavior; onReceiveContent always returns the payload unchanged, so no content
 * is ever consumed here.
 */
public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior {
    public static final ContentReceiverBehavior INSTANCE = new ContentReceiverBehavior();

    @Override
    public ContentInfoCompat onReceiveContent(final ContentInfoCompat payload) {
        ViewCompat._lambda$static$0(payload);
        return payload;
    }
}
