package ads.callback;

import androidx.annotation.Nullable;

/**
 * Full ad event callback set; AdListenerAdapter provides empty defaults for all of them.
 */
public interface AdListener2 {
    void onLoaded(@Nullable KeyedAdUnit loaded, @Nullable Object extra);

    void onError(@Nullable KeyedAdUnit failed, int code, String message,
                 @Nullable Object payload);

    void onShown(@Nullable KeyedAdUnit shown, @Nullable Object displayInfo);

    void onShowError(@Nullable KeyedAdUnit affected, int code, String err,
                     @Nullable Object extras);

    /**
     * Unlike the other events, a close carries no ad unit or payload.
     */
    void onClosed();

    void onClicked(@Nullable KeyedAdUnit clicked, @Nullable Object clickMeta);

    void onRewarded(@Nullable KeyedAdUnit rewarded, @Nullable Object rewardData);

    void onImpression(@Nullable KeyedAdUnit loaded, @Nullable Object impressionData);

    /**
     * Takes the same arguments as onRewarded, but is a separate event.
     */
    void onCompleted(@Nullable KeyedAdUnit rewarded, @Nullable Object rewardData);

    void onLog(String message);
}
