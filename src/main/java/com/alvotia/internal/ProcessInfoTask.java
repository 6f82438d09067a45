package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Wraps the reader's cached output. Every run reports the values read on first use, not fresh
 * ones.
 */
public final class ProcessInfoTask implements Collector {
    public final ProcessInfoReader processInfoReader;
    public final Lazy nameLazy;

    public ProcessInfoTask(ProcessInfoReader processInfoReader) {
        this.processInfoReader = processInfoReader;
        this.nameLazy = LazyKt.lazy(ProcessInfoTaskNameProvider.INSTANCE);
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
        Object operation;
        try {
            String name = (String) this.nameLazy.getValue();
            // The first run does the file and command reads on this thread. Later runs only return
            // the cached value.
            operation = 
                    new ProcessInfoPayloadEntry(
                            name,
                            (CommandOutput) this.processInfoReader.infoLazy.getValue()
                    )
            ;
        } catch (Throwable err) {
            operation = ResultKt.createFailure(err);
        }
        ResultDispatcher2.dispatch(operation, digest);
    }
}
