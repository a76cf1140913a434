/*
 * Both static helpers have empty bodies, so calling them does nothing.
 */
package app.task;

import android.os.Message;

public final class CallbackUtils {

    public static void sendCallback(MessageCallback callback, Message message) {
    }

    public static void cancelCallback(MessageCallback callback) {
    }

}
