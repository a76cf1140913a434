package app.event;

/**
 * 任务基类，由具体任务实现。
 */
public abstract class Job {
}
