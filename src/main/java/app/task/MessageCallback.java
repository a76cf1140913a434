/*
 * Callback receiving a start signal, individual messages and a completion signal.
 */
package app.task;

import android.os.Message;

/**
 *
 * 消息回调
 *
 * */

public interface MessageCallback {

    void onStart();

    void onMessage(Message message);

    void onComplete();
}
