/*
 * Gate for signal requests: run invokes the given action and then posts a SignalEvent for the
 * request on the event bus, but only once SdkState reports initialisation; otherwise it does
 * neither and logs a warning when debug logging is on. The constructor stores the injected
 * collaborators and creates its own event counter, history, throttle, filter, formatter and
 * validator, with the history tracker built over that same history instance.
 */
package com.alvotia.internal;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class SignalManager {
    public final HistoryTracker historyTracker;
    public final PreferenceSource preferenceSource;
    public final PendingResultTask pendingResultTask;
    public final PendingResultCollector pendingResultCollector;
    public final SignalRegistry signalRegistry;
    public final SessionCollector sessionCollector;
    public final EventBus eventBus;
    public final SdkState sdkState;
    public final EventCounter eventCounter;
    public final EventHistory eventHistory;
    public final EventThrottle eventThrottle;
    public final EventValidator eventValidator;
    public final EventFilter eventFilter;
    public final EventFormatter eventFormatter;

    public SignalManager(EventBus eventBus, PreferenceSource preferenceSource, PendingResultTask pendingResultTask, PendingResultCollector pendingResultCollector, SignalRegistry signalRegistry, SessionCollector sessionCollector, SdkState sdkState) {
        this.eventBus = eventBus;
        this.preferenceSource = preferenceSource;
        this.pendingResultTask = pendingResultTask;
        this.pendingResultCollector = pendingResultCollector;
        this.signalRegistry = signalRegistry;
        this.sessionCollector = sessionCollector;
        this.sdkState = sdkState;
        this.eventCounter = new EventCounter();
        this.eventHistory = new EventHistory();
        this.eventThrottle = new EventThrottle();
        // Uses eventHistory, so it must be built after that field is assigned.
        this.historyTracker = new HistoryTracker(this.eventHistory);
        this.eventFilter = new EventFilter();
        this.eventFormatter = new EventFormatter();
        this.eventValidator = new EventValidator();
    }

    public final void run(SignalRequest signalRequest, Function0 function0) {
        if (this.sdkState.isInitialized()) {
            // The action runs before the event is posted, so its effects are in place when
            // subscribers see the event; if it throws, the post is skipped.
            function0.invoke();
            this.eventBus.post(new SignalEvent(signalRequest));
        } else if (DebugLogging.ENABLED.get()) {
            // Before initialisation the request is dropped silently unless debug logging is
            // enabled.
            String str = (String) LazyRegistry.NOT_INITIALIZED_WARNING.getValue();
            Log.w("SignalSdk", str);
        }
    }
}
