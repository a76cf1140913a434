/*
 * A Kotlin Function0 adapter. When invoked, it calls refreshSwitch on the
 * NotificationWhiteListActivity it holds and returns null as its result.
 */
package app.notification;

import com.quameza.app.main.notification.NotificationWhiteListActivity;

import kotlin.jvm.functions.Function0;

public final class WhiteListOpener implements Function0 {
    public final NotificationWhiteListActivity activity;

    public WhiteListOpener(NotificationWhiteListActivity notificationWhiteListActivity) {
        this.activity = notificationWhiteListActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.refreshSwitch();
        return null;
    }
}
