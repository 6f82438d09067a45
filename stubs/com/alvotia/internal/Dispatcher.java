// Stand-in for the device-signal SDK's dispatcher: runs its tasks one at a time, in order, on one
// worker thread of its own (or on the thread of the looper its source gives), now or after a delay in
// milliseconds.
package com.alvotia.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Dispatcher implements Executor {
    private final ScheduledExecutorService executor;
    private final Handler handler;

    public Dispatcher() {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.handler = null;
    }

    /** A dispatcher on the looper the source gives, or on a worker thread (a daemon one when asked) when it gives none. */
    public Dispatcher(kotlin.jvm.functions.Function0<? extends Looper> looperSource, boolean daemon) {
        Looper looper = looperSource.invoke();
        if (looper != null) {
            this.executor = null;
            this.handler = new Handler(looper);
        } else {
            this.executor = Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "Dispatcher");
                thread.setDaemon(daemon);
                return thread;
            });
            this.handler = null;
        }
    }

    @Override
    public void execute(Runnable task) {
        if (handler != null) {
            handler.post(task);
        } else {
            executor.execute(task);
        }
    }

    public void dispatch(Runnable task) {
        execute(task);
    }

    public void post(Runnable task) {
        execute(task);
    }

    public void postDelayed(long delayMillis, Runnable task) {
        if (handler != null) {
            handler.postDelayed(task, delayMillis);
        } else {
            executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    public void executeDelayed(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }

    public void schedule(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }
}
