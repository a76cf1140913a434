// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks, not served by the registries here):
// a task that is already finished when it is handed out, since the Firebase stand-ins work locally.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        // Real tasks throw RuntimeExecutionException here, not IllegalStateException.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** The task is finished, so the listener runs at once. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
