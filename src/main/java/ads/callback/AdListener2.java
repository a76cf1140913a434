/*
 * Receives an ad unit's lifecycle events: load, show, impression, click, payment, reward, close
 * and their errors. Every event except onProtected and onLog carries a nullable KeyedAdUnit and a
 * nullable payload; the two error events also carry an int code and a message.
 */
package ads.callback;

import androidx.annotation.Nullable;

public interface AdListener2 {
    void onClosed(@Nullable KeyedAdUnit closed, @Nullable Object extra);

    void onShowError(@Nullable KeyedAdUnit failed, int code, String message,
                 @Nullable Object payload);

    void onPaid(@Nullable KeyedAdUnit paid, @Nullable Object displayInfo);

    void onLoadError(@Nullable KeyedAdUnit affected, int code, String err,
                     @Nullable Object extras);

    /**
     * Click protection started for a network. Unlike the other events, it carries no ad unit or
     * payload.
     */
    void onProtected();

    void onImpression(@Nullable KeyedAdUnit shown, @Nullable Object impressionData);

    void onRewarded(@Nullable KeyedAdUnit rewarded, @Nullable Object rewardData);

    void onLoaded(@Nullable KeyedAdUnit loaded, @Nullable Object extra);

    void onClicked(@Nullable KeyedAdUnit clicked, @Nullable Object clickMeta);

    void onLog(String message);
}
