/*
 * Combines BaseCallback and JsonPayload with a getName accessor for the task.
 */
package app.task;

import app.services2.BaseCallback;

/**
 * 网络任务
 *
 * */

public interface NetTask extends BaseCallback, JsonPayload {
    public String getName();
}
