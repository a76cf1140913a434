/*
 * Timer contract: start with a delay, a period and a listener, query whether it is running, and
 * stop.
 */
package app.task;

import app.services2.BaseComponent;

/**
 * 计时器
 *
 *
 * */
public interface TimerController extends BaseComponent {

    boolean start(long initialDelay, long period, TickListener listener);

    boolean isRunning();

    void stop();
}
