package app.task;

import android.os.Message;

import app.services2.BaseCallback;

/**
 * 任务执行器
 *
 * */

public interface TaskExecutor extends BaseCallback {

    /**
     * 添加回调
     * @param callback
     */
    void attach(MessageCallback callback);


    /**
     * 发送消息
     * @param listener
     * @param msg
     */
    void sendMessage2(MessageCallback listener, Message msg);


    /**
     * 发送任务
     * @param runnable
     */
    void post(Runnable runnable);
}
