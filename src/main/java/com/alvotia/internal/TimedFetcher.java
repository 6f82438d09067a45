package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TimedFetcher implements Collector {

    public final RemoteConfig settings;
    public final Dispatcher executor;
    public final FileChecksumSource checksumSource;
    public final Lazy lazyName;
    public PendingRequest currentCallback;

    public TimedFetcher(RemoteConfig settings,
                        Dispatcher executor,
                        FileChecksumSource checksumSource) {
        this.settings = settings;
        this.executor = executor;
        this.checksumSource = checksumSource;
        this.lazyName = LazyKt.lazy(TimedFetcherNameProvider.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    // Runs on the executor: requests the checksum and arms a timeout that fails the collection.
    @Override
    public void collect(ReportDispatchTask collectionReport,
                        Continuation2 continuation) {
        executor.execute(() -> TimedFetcher.startCollection(this, continuation));
    }

    /**
     * The checksum request goes out before the timeout is armed. ResultCallback2 and the timeout
     * task are both given the same continuation.
     */
    public static final void startCollection(TimedFetcher c,
                                             Function1 continuation) {
        c.checksumSource.requestChecksum(new ResultCallback2(c, continuation));
        c.currentCallback = c.createCallback(continuation);
        RemoteConfig remoteConfig = c.settings;
        String key = timeoutKey;
        long defaultTimeout = DEFAULT_TIMEOUT_MS;
        JSONObject values = (JSONObject) remoteConfig.values.get();
        // A missing or non-numeric timeout key falls back to 15 000 ms.
        long optLong = values.optLong(key, defaultTimeout);
        c.executor.schedule(optLong, c.currentCallback);
    }

    /**
     * The timeout failure carries this collector's name from lazyName.
     */
    public final PendingRequest createCallback(Function1 function1) {
        return new PendingRequest(() -> failWithTimeout(function1, this));
    }

    public static final void failWithTimeout(Function1 completion, TimedFetcher c) {
        ResultDispatcher2.dispatch(ResultKt.createFailure(new CollectionTimeoutException((String) c.lazyName.getValue())), completion);
    }

    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15L);

    public static final String timeoutKey = (String) LazyRegistry.timeoutKey.getValue();
}
