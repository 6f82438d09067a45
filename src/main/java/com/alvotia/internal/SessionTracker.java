/*
 * Lifecycle module that hands out one SessionInfo per tracker. The session is built on the first
 * allowed request and then returned unchanged to later requests. initialize subscribes the
 * foreground and background listeners to the event bus, and stop unsubscribes them before
 * completing. A per-device session counter kept in preferences is recorded in each new session and
 * then incremented. Requests run on the module thread through ThreadRunner, and a failure is
 * returned when the task cannot be posted.
 */
package com.alvotia.internal;

import java.util.TimeZone;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SessionTracker implements Lifecycle2 {

    /**
     * Keys are resolved once from LazyRegistry when the class loads and shared by all instances.
     */
    public static final String sessionIdKey = (String) LazyRegistry.sessionIdKey.getValue();
    public static final String deviceIdKey = (String) LazyRegistry.deviceIdKey.getValue();
    public static final String tokenKey = (String) LazyRegistry.tokenKey.getValue();
    public static final String sessionCountKey = (String) LazyRegistry.sessionCountKey.getValue();
    public static final String versionKey = (String) LazyRegistry.versionKey.getValue();

    public final Dispatcher scope;
    public final EventBus eventBus;
    public final SessionSettings config;
    public final ContextHolder clock;
    public final CollectionPolicy permissions;
    public final String appId;
    public SdkState state;
    public SessionInfo session;
    public final EventListener foregroundListener;
    public final EventListener backgroundListener;

    public SessionTracker(
            Dispatcher scope,
            EventBus eventBus,
            SessionSettings config,
            ContextHolder clock,
            CollectionPolicy permissions,
            String appId) {
        this.scope = scope;
        this.eventBus = eventBus;
        this.config = config;
        this.clock = clock;
        this.permissions = permissions;
        this.appId = appId;

        this.state = CreatedState.INSTANCE;

        // Each listener is created once, so the same instances can be unsubscribed in stop.
        this.foregroundListener = new EventListener(deviceIdKey, scope, new ForegroundHandler(this));
        this.backgroundListener = new EventListener(sessionIdKey, scope, new BackgroundHandler(this));
    }

    @Override
    public final void initialize() {
        this.state = InitializedState.INSTANCE;

        this.eventBus.subscribe(BackgroundEvent.class, this.backgroundListener);
        this.eventBus.subscribe(ForegroundEvent.class, this.foregroundListener);
    }

    @Override
    public final Dispatcher scope() {
        return this.scope;
    }

    @Override
    public final void start() {
        this.state = StartedState.INSTANCE;
    }

    @Override
    public final SdkState state() {
        return this.state;
    }

    /**
     * Shared by the posted path and the direct fallback in stop, so the state and callback are
     * handled the same way in both.
     */
    public static final void finishStop(SessionTracker tracker, Function0 callback) {
        tracker.state = StoppedState.INSTANCE;
        callback.invoke();
    }

    /**
     * When posting fails, the failure carries ModuleInactiveException and is dispatched on the
     * caller's thread.
     */
    public final void request(SessionCallback callback) {
        boolean success = ThreadRunner.post(this, () -> getOrCreateSession(this, callback));

        if (!success) {
            Object error = ResultKt.createFailure(new ModuleInactiveException(tokenKey));
            ResultDispatcher2.dispatch(error, callback);
        }
    }

    public static final void getOrCreateSession(SessionTracker tracker, Function1 callback) {
        // When the policy forbids collection, a DataCollectionDisabledException failure is
        // returned. No session is created or cached, so a later allowed request can still create
        // one.
        if (!tracker.permissions.isAllowed()) {
            Object error = 
                ResultKt.createFailure(new DataCollectionDisabledException(SessionTracker.tokenKey))
            ;
            ResultDispatcher2.dispatch(error, callback);
        } else {
            SessionInfo existingSession = tracker.session;
            // Only this branch assigns tracker.session, and nothing in this class clears it. Later
            // requests get the same object even after stop.
            if (existingSession == null) {
                String currentAppId = tracker.appId;
                String sessionId = IdGenerator.newId();

                PreferenceStore storageUtils = ComponentRegistry.preferences;
                String countKey = sessionCountKey;
                Long storedCount = storageUtils.getLong(countKey);
                // A missing count is treated as 0, so the first session on a device records 0.
                Long previousCount = storedCount != null ? storedCount.longValue() : 0L;

                Long currentTime = System.currentTimeMillis();
                String timezoneId = TimeZone.getDefault().getID();
                Integer apiVersion = 70701;
                String platform = DeviceInfo.osName;
                String buildVersion = String.valueOf(DeviceInfo.sdkInt);

                // Only the app id, session id, platform, build version, API version, timezone,
                // previous count and creation time are set. Every other field is passed as null.
                SessionInfo newSession = new SessionInfo(
                    null, currentAppId, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, sessionId, null, null, null, null, null, null, null, null, null,
                    platform, buildVersion, null, null, null, null, null, apiVersion, null, null, null, null, null,
                    null, null, timezoneId, previousCount, currentTime, null
                );

                // Count the sessions created on this device
                Long updatedCount = storageUtils.getLong(countKey);
                // The count is read again rather than reused. For example, with 4 stored, the
                // session records 4 and storage becomes 5; with none stored it becomes 1.
                storageUtils.putLong(countKey, Long.valueOf((updatedCount != null ? updatedCount.longValue() : 0L) + 1L));

                tracker.session = newSession;
                Object success = newSession;
                ResultDispatcher2.dispatch(success, callback);
            } else {
                Object success = existingSession;
                ResultDispatcher2.dispatch(success, callback);
            }
        }
    }

    @Override
    public final void stop(StopCallback callback) {
        // Unsubscribing happens immediately. StoppedState is set when the posted task runs, or
        // right away if the task cannot be posted.
        this.eventBus.unsubscribe(BackgroundEvent.class, this.backgroundListener);
        this.eventBus.unsubscribe(ForegroundEvent.class, this.foregroundListener);

        boolean posted = ThreadRunner.post(this, () -> finishStop(this, callback));
        if (!posted) {
            finishStop(this, callback);
        }
    }
}
