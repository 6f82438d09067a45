package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class SystemInfoFetcher implements Collector {

    public final InstalledPackageScanner source;
    public final Dispatcher executor;
    public final Lazy lazyName;

    public SystemInfoFetcher(InstalledPackageScanner packageInfoSource,
                             Dispatcher executor) {
        this.source = packageInfoSource;
        this.executor = executor;
        this.lazyName = LazyKt.lazy(SystemInfoNameProvider.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void collect(ReportDispatchTask collectionReport,
                        Continuation2 continuation) {
        executor.execute(() -> readSystemInfo(continuation, this));
    }

    /**
     * This runs on the executor. Any exception from collectPackages becomes a failure result, and
     * the callback is invoked directly rather than through ResultDispatcher2.
     */
    public static final void readSystemInfo(Function1 function1,
                                            SystemInfoFetcher f) {
        Object successResult;

        try {
            successResult = new SystemInfo((String) f.lazyName.getValue(), f.source.collectPackages());
        } catch (Throwable e) {
            successResult = ResultKt.createFailure(e);
        }

        ResultDispatcher2.dispatch(successResult, function1);
    }
}
