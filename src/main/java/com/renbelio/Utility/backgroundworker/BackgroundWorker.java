/*
 * Runs tasks one at a time on a single private thread. It reports each task's start and result on
 * the Android main thread through an OnWorkAsyncListener.
 */
package com.renbelio.Utility.backgroundworker;

import Module.FN;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundWorker {
    /**
     * One thread per worker, so tasks queued on the same instance run strictly in submission
     * order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public boolean IsBusy=false;

    public <R> void executeAsync(OnWorkAsyncListener<R> onWorkAsyncListener) {
        // Passes a single null argument, so doWork sees objs.length == 1 and objs[0] == null.
        executeAsync(onWorkAsyncListener, new Object[]{null});
    }

    public <R> void executeAsync(OnWorkAsyncListener<R> onWorkAsyncListener, Object... parammeters) {
        try {
            executor.execute(() -> {
                if (onWorkAsyncListener != null)
                    try {
                        // doPreWork is only posted to the main thread and not waited for, so it
                        // may run after doWork has already started.
                        handler.post(onWorkAsyncListener::doPreWork);
                        IsBusy=true;
                        // If doWork throws, doWorkCompleted is never posted and IsBusy stays true.
                        final R result = onWorkAsyncListener.doWork(parammeters);
                        handler.post(() -> {
                            onWorkAsyncListener.doWorkCompleted(result);
                            // IsBusy is set on the worker thread but cleared on the main thread,
                            // only after doWorkCompleted returns.
                            IsBusy=false;
                        });
                    } catch (Exception e) {
                        FN.showError("BackgroundWorker.executeAsync.execute", e);
                    }
            });
        } catch (Exception e) {
            FN.showError("BackgroundWorker.executeAsync", e);
        }
    }
}
