package com.alvotia.internal;

import android.os.Debug;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Reports whether a debugger is attached, together with whatever debugInfoSource returns.
 */
public final class DebuggerInfoTask implements Collector {
    public final DebugInfoSource debugInfoSource;
    public final Lazy nameLazy;

    public DebuggerInfoTask(DebugInfoSource debugInfoSource) {
        this.debugInfoSource = debugInfoSource;
        this.nameLazy = LazyKt.lazy(DebuggerInfoTaskNameProvider.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 digest) {
        Object result;
        try {
            String name = (String) this.nameLazy.getValue();
            result = 
                    new DebuggerPayloadEntry(
                            name,
                            new DebuggerState(Debug.isDebuggerConnected(),
                                    this.debugInfoSource.read())
                    )
            ;
        } catch (Throwable err) {
            result = ResultKt.createFailure(err);
        }
        ResultDispatcher2.dispatch(result, digest);
    }
}
