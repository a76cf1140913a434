package ads.callback;

import androidx.annotation.Nullable;

/**
 * {@link AdListener2} with no-op implementations of every callback.
 */
public class AdListenerAdapter implements AdListener2 {

    /** No-op ad closed notification. */
    @Override
    public void onClosed(@Nullable KeyedAdUnit closed, @Nullable Object extra) {
    }

    /** No-op show error notification. */
    @Override
    public void onShowError(@Nullable KeyedAdUnit failed, int code, String message, @Nullable Object payload) {
    }

    /** No-op paid notification. */
    @Override
    public void onPaid(@Nullable KeyedAdUnit paid, @Nullable Object displayInfo) {
    }

    /** No-op click protection notification. */
    @Override
    public void onProtected() {
    }

    /** No-op load error notification. */
    @Override
    public void onLoadError(@Nullable KeyedAdUnit affected, int code, String err, @Nullable Object extras) {
    }

    /** No-op impression notification. */
    @Override
    public void onImpression(@Nullable KeyedAdUnit shown, @Nullable Object impressionData) {
    }

    /** No-op rewarded notification. */
    @Override
    public void onRewarded(@Nullable KeyedAdUnit rewarded, @Nullable Object rewardData) {
    }

    /** No-op load success notification. */
    @Override
    public void onLoaded(@Nullable KeyedAdUnit loaded, @Nullable Object extra) {
    }

    /** No-op click notification. */
    @Override
    public void onClicked(@Nullable KeyedAdUnit clicked, @Nullable Object clickMeta) {
    }

    /** No-op log message notification. */
    @Override
    public void onLog(String message) {
    }
}
