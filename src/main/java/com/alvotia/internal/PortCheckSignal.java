/*
 * Reports whether TCP port 27042 on this device can be bound. collect queues checkPort on the
 * Dispatcher. checkPort tries to open and immediately close a ServerSocket on that port while
 * holding the shared lock, and treats a BindException as the port being taken. It then dispatches
 * a NamedLazyItem carrying the taken flag. Any other exception, including ones from the socket
 * that are not BindException, becomes a failure result.
 */
package com.alvotia.internal;

import java.net.BindException;
import java.net.ServerSocket;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class PortCheckSignal implements Collector {

    public final Lazy nameLazy;
    public final Dispatcher executor;
    public final LockObject lock;

    public PortCheckSignal(Dispatcher dispatcher, LockObject lock) {
        this.nameLazy = LazyKt.lazy(PortCheckNameInit.INSTANCE);
        this.executor = dispatcher;
        this.lock = lock;
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation) {
        this.executor.execute(() -> checkPort(continuation, this));
    }

    public static final void checkPort(Function1 function, PortCheckSignal portCheckSignal) {
        Object result;
        try {
            // The port counts as taken when it cannot be bound.
            boolean portFree = true;
            // Holding the lock keeps two checks that share this LockObject from binding the port
            // at the same moment. Without it, the second check would get a BindException caused by
            // the first.
            synchronized (portCheckSignal.lock) {
                try {
                    new ServerSocket(27042).close();
                } catch (BindException e) {
                    portFree = false;
                }
            }
            boolean portTaken = !portFree;
            result = new NamedLazyItem((String) portCheckSignal.nameLazy.getValue(), Boolean.valueOf(portTaken), new ValueProvider(new DetectionResult(portTaken)));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(result, function);
    }
}
