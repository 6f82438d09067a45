// Stand-in for the device-signal SDK's dispatcher: runs its tasks one at a time, in order, on one
// worker thread of its own, now or after a delay in milliseconds.
package com.alvotia.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Dispatcher implements Executor {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void dispatch(Runnable task) {
        execute(task);
    }

    public void post(Runnable task) {
        execute(task);
    }

    public void postDelayed(long delayMillis, Runnable task) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public void executeDelayed(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }

    public void schedule(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }
}
