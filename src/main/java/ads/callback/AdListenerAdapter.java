package ads.callback;

import androidx.annotation.Nullable;

/**
 * {@link AdListener2} with no-op implementations of every callback.
 */
public class AdListenerAdapter implements AdListener2 {

    /** No-op load success notification. */
    @Override
    public void onLoaded(@Nullable KeyedAdUnit loaded, @Nullable Object extra) {
    }

    /** No-op failure notification. */
    @Override
    public void onError(@Nullable KeyedAdUnit failed, int code, String message, @Nullable Object payload) {
    }

    /** No-op show notification. */
    @Override
    public void onShown(@Nullable KeyedAdUnit shown, @Nullable Object displayInfo) {
    }

    /** No-op ad dismissed notification. */
    @Override
    public void onClosed() {
    }

    /** No-op show error notification. */
    @Override
    public void onShowError(@Nullable KeyedAdUnit affected, int code, String err, @Nullable Object extras) {
    }

    /** No-op click notification. */
    @Override
    public void onClicked(@Nullable KeyedAdUnit clicked, @Nullable Object clickMeta) {
    }

    /** No-op rewarded notification. */
    @Override
    public void onRewarded(@Nullable KeyedAdUnit rewarded, @Nullable Object rewardData) {
    }

    /** No-op impression notification. */
    @Override
    public void onImpression(@Nullable KeyedAdUnit loaded, @Nullable Object impressionData) {
    }

    /** No-op completion notification. */
    @Override
    public void onCompleted(@Nullable KeyedAdUnit rewarded, @Nullable Object rewardData) {
    }

    /** No-op log message notification. */
    @Override
    public void onLog(String message) {
    }
}
