/*
 * Callbacks for BackgroundWorker: before-work and completion hooks on the main thread, and the
 * work itself on a background thread.
 */
package com.renbelio.Utility.backgroundworker;

public interface OnWorkAsyncListener<R> {
    void doPreWork();

    R doWork(Object... objs);

    void doWorkCompleted(R result);
}
