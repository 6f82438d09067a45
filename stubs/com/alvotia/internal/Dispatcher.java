// Stand-in for the device-signal SDK's dispatcher: runs its tasks one at a time, in order, on one
// handler thread of its own (or on the thread of the looper its source gives), now or after a delay
// in milliseconds.
package com.alvotia.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Dispatcher implements Executor {
    /** The handler of the thread the tasks run on. */
    public final Handler handler;

    public Dispatcher() {
        this(WorkerLooperSource.INSTANCE, false);
    }

    /**
     * A dispatcher on the looper the source gives, or on a worker thread of its own (a daemon one when
     * asked) when it gives none.
     */
    public Dispatcher(kotlin.jvm.functions.Function0<? extends Looper> looperSource, boolean daemon) {
        Looper looper = looperSource.invoke();
        if (looper == null) {
            HandlerThread thread = new HandlerThread("Dispatcher");
            thread.setDaemon(daemon);
            thread.start();
            looper = thread.getLooper();
        }
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }

    public void dispatch(Runnable task) {
        execute(task);
    }

    public void post(Runnable task) {
        execute(task);
    }

    public void postDelayed(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }

    public void executeDelayed(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }

    public void schedule(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }
}
