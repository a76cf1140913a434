/*
 * Receives each timer tick with its period; ScheduledTimer passes 0 for a one-shot timer.
 */
package app.task;

public interface TickListener {
    void onTick(long period);
}
