package app.task;

import app.core.base.api.BaseComponent;

/**
 * 计时器
 *
 *
 * */
public interface TimerController extends BaseComponent {

    /**
     * Returns false when the timer is already running or the arguments are rejected.
     */
    boolean start(long initialDelay, long period, TickListener listener);

    boolean isRunning();

    void stop();
}
