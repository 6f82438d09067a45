/*
 * Races a KeyStoreManager result against a timeout. collect moves the work onto the Dispatcher,
 * where start first registers a ResultCallback, which receives this signal and the continuation,
 * with the manager. start then builds a PendingRequest that would dispatch a
 * RequestTimeoutException failure, stores it in pendingRequest, and schedules it after the
 * configured delay. The delay comes from remote config on each start, and defaults to 15 seconds.
 */
package com.alvotia.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Waits for a result from the keyStoreManager and fails with a timeout if none arrives in time.
 */
public final class TimeoutSignal implements Collector {

    public final Lazy nameLazy;
    public final KeyStoreManager keyStoreManager;
    public final RemoteConfig prefs;
    public final Dispatcher executor;
    /**
     * Holds the timeout task from the most recent start; each collect replaces it.
     */
    public PendingRequest pendingRequest;

    public static final String timeoutKey = (String) LazyRegistry.TIMEOUT_KEY.getValue();

    public TimeoutSignal(KeyStoreManager keyStoreManager, RemoteConfig remoteConfig, Dispatcher dispatcher) {
        this.nameLazy = LazyKt.lazy(TimeoutNameInit.INSTANCE);
        this.keyStoreManager = keyStoreManager;
        this.prefs = remoteConfig;
        this.executor = dispatcher;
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
        this.executor.execute(() -> {
            start(this, continuation);
        });
    }

    /**
     * 15000 ms, used when remote config has no entry under timeoutKey.
     */
    public static final long defaultTimeoutMillis = TimeUnit.SECONDS.toMillis(15L);

    public static final void start(TimeoutSignal timeoutSignal, Function1 function) {
        timeoutSignal.keyStoreManager.schedule(new ResultCallback(timeoutSignal, function));
        timeoutSignal.pendingRequest = timeoutSignal.createRequest(function);
        RemoteConfig remoteConfig = timeoutSignal.prefs;
        String key = timeoutKey;
        long defaultTimeout = defaultTimeoutMillis;
        // optLong returns the default when the key is missing. A config value of 5000 would
        // schedule the timeout after 5 seconds.
        long timeout = ((JSONObject) remoteConfig.settings.get()).optLong(key, defaultTimeout);
        timeoutSignal.executor.executeDelayed(timeout, timeoutSignal.pendingRequest);
    }

    public final PendingRequest createRequest(Function1 function) {
        // The lambda captures the continuation, so the timeout fails the same continuation that
        // the ResultCallback was given.
        return new PendingRequest(() -> {
            failWithTimeout(function, this);
        });
    }

    public static final void failWithTimeout(Function1 function, TimeoutSignal timeoutSignal) {
        ResultDispatcher2.dispatch(ResultKt.createFailure(new RequestTimeoutException((String) timeoutSignal.nameLazy.getValue())), function);
    }
}
