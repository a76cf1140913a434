/*
 * MessageCallback whose three methods all do nothing, for callers that require a callback.
 */
package app.task;

import android.os.Message;

public class NoopCallback implements MessageCallback {

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
