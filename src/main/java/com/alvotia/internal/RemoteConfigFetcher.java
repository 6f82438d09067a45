package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class RemoteConfigFetcher implements Collector {

    public final RemoteConfig settings;
    public final Dispatcher executor;
    public final EventSource eventBus;
    public final NetworkState networkState;
    public final Lazy lazyName;
    public PendingRequest timeoutTask;

    public RemoteConfigFetcher(RemoteConfig settings,
                               Dispatcher executor,
                               EventSource eventBus,
                               NetworkState networkState) {
        this.settings = settings;
        this.executor = executor;
        this.eventBus = eventBus;
        this.networkState = networkState;
        this.lazyName = LazyKt.lazy(RemoteConfigNameProvider.INSTANCE);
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
        executor.execute(() -> RemoteConfigFetcher.startCollection(this, continuation));
    }

    public static final void startCollection(RemoteConfigFetcher fetcher,
                                             Function1 continuation) {
        // Without connectivity the collection fails at once, and no subscription is made and no
        // timeout is armed.
        if (!fetcher.networkState.isConnected()) {
            ResultDispatcher2.dispatch(ResultKt.createFailure(new DataCollectionDisabledException((String) fetcher.lazyName.getValue())), continuation);
        } else {
            // The subscription is made before the timeout is scheduled, and both paths hold the
            // same continuation.
            fetcher.eventBus.subscribe(new ResultDispatcher(fetcher, continuation));
            fetcher.timeoutTask = createCallback(continuation);
            RemoteConfig remoteConfig = fetcher.settings;
            String key = refreshIntervalKey;
            long defaultInterval = DEFAULT_INTERVAL_MS;
            JSONObject values = (JSONObject) remoteConfig.values.get();
            // The delay reads refreshIntervalKey from remote config; a missing or non-numeric
            // value gives 15 000 ms.
            long optLong = values.optLong(key, defaultInterval);
            fetcher.executor.schedule(optLong, fetcher.timeoutTask);
        }
    }

    public static PendingRequest createCallback(Function1 function1) {
        return new PendingRequest(() -> failWithTimeout(function1));
    }

    /**
     * Unlike the collector's own name used elsewhere, this timeout failure is labelled with
     * configKey.
     */
    public static final void failWithTimeout(Function1 completion) {
        ResultDispatcher2.dispatch(ResultKt.createFailure(new CollectionTimeoutException(configKey)), completion);
    }

    public static final long DEFAULT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(15L);
    public static final String configKey = (String) LazyRegistry.configKey.getValue();
    public static final String refreshIntervalKey = (String) LazyRegistry.refreshIntervalKey.getValue();
    public static final String fallbackKey = (String) LazyRegistry.fallbackKey.getValue();
}
