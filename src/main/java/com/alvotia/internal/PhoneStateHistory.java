/*
 * Keeps a bounded history of telephony state changes in the shared database, along with the last
 * seen state code, and hands both to callbacks when READ_PHONE_STATE is granted. It adds its
 * listener to TelephonyCollector on start or resume if enabled, and removes it on pause or stop.
 * Each incoming event is queued through ComponentTasks onto the component's dispatcher, where the
 * stored JSON is read and rewritten. History is stored as a JSON object holding one array under
 * the serializer's key, converted by the record encoder and decoder.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneStateHistory implements Lifecycle2, LifecycleComponent {

    /**
     * Config key for the maximum number of stored records; 10 applies when the config lacks it.
     */
    public static final String sizeLimitKey;
    public static final String typeKey;
    public static final String historyKey;
    public final Dispatcher executor;
    public final TelephonyCollector telephonyCollector;
    public final PermissionChecker permissions;
    public final IdentityHolder deviceInfo;
    public final RemoteConfig settings;
    public final FeatureSettings prefs;
    /**
     * Set to StartedState by start, StoppedState by handleStop and TerminatedState by
     * markTerminated.
     */
    public SdkState state;
    /**
     * Computed from preferences once at construction; later changes come only through setEnabled.
     */
    public boolean enabled;
    public final JsonListSerializer serializer;
    /**
     * A single instance kept as a field, so the add and remove calls refer to the same listener
     * object.
     */
    public final PhoneStateEventListener listener;

    static {
        sizeLimitKey = (String) LazyRegistry.historySizeLimitKey.getValue();
        typeKey = (String) LazyRegistry.eventTypeKey.getValue();
        historyKey = (String) LazyRegistry.historyKey.getValue();
    }

    public PhoneStateHistory(Dispatcher executor, ContextHolder contextHolder, TelephonyCollector telephonyCollector, PermissionChecker permissions, IdentityHolder deviceInfo, RemoteConfig settings, FeatureSettings prefs) {
        this.executor = executor;
        this.telephonyCollector = telephonyCollector;
        this.permissions = permissions;
        this.deviceInfo = deviceInfo;
        this.settings = settings;
        this.prefs = prefs;
        this.state = InitialState.INSTANCE;
        this.enabled = shouldBeEnabled();
        this.serializer = new JsonListSerializer(PhoneStateRecordEncoder.INSTANCE, PhoneStateRecordDecoder.INSTANCE, PhoneStateHistory.historyKey);
        this.listener = event -> PhoneStateHistory.onPhoneStateEvent(this, event);
    }

    // A record is only appended when the previous or the new event is the idle event.
    public static final void recordEvent(PhoneStateHistory history, ReadingResult event) throws JSONException {
        // With no stored type the event is always appended. Example: last IDLE, then a non-idle
        // event X is appended; a following non-idle Y only updates the stored type; the next IDLE
        // is appended again.
        ReadingResult lastEvent = readLastEventType();
        if (lastEvent != null) {
            ReadingResult idle = PhoneStateEventTypes.IDLE;
            if (!lastEvent.equals(idle) && !event.equals(idle)) {
                ComponentRegistry.database.putInt(typeKey, Integer.valueOf(event.level));
                return;
            }
        }
        // The whole stored list is read, extended and rewritten on each appended event.
        List records = CollectionsKt.toMutableList(history.readHistory());
        // Each record holds the state level, the current wall-clock time in milliseconds and the
        // id from the current identity.
        records.add(new PhoneStateRecord(event.level, System.currentTimeMillis(), history.deviceInfo.getIdentity().getId()));
        // Only one record is dropped per append: with a limit of 10, an 11th record removes the
        // oldest at index 0, and if the limit is lowered the list shrinks by one per new record.
        if (records.size() > ((JSONObject) history.settings.values.get()).optInt(sizeLimitKey, 10)) {
            records.remove(0);
        }
        JsonListSerializer serializer = history.serializer;
        JSONArray array = new JSONArray();
        for (Object record : records) {
            array.put(((Function1) serializer.toJson).invoke(record));
        }
        JSONObject object = new JSONObject().put(serializer.key, array);
        String json = object != null ? object.toString() : null;
        ComponentRegistry.database.putString(historyKey, json);
        // The stored type is updated on both paths, so the next event is compared with this one.
        ComponentRegistry.database.putInt(typeKey, Integer.valueOf(event.level));
    }

    public static ReadingResult readLastEventType() {
        try {
            // A missing value gives null; any error while reading or parsing deletes the stored
            // type, so the next read starts from nothing.
            Integer code = ComponentRegistry.database.getInt(typeKey);
            if (code == null) {
                return null;
            }
            return ReadingResultParser.fromCode(code);
        } catch (Throwable unused) {
            ComponentRegistry.database.remove(typeKey);
            return null;
        }
    }

    public static final void registerIfEnabled(PhoneStateHistory history) {
        // The listener is added only while enabled; start and resume both queue this same task.
        if (history.enabled) {
            history.telephonyCollector.addListener(history.listener);
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void markTerminated() {
        this.state = TerminatedState.INSTANCE;
    }

    public final List readHistory() {
        try {
            JsonListSerializer serializer = this.serializer;
            String json = ComponentRegistry.database.getString(historyKey);
            JSONArray array;
            List list;
            // A missing string, or an object with no array under the key, yields an empty list.
            if (json != null && (array = new JSONObject(json).optJSONArray(serializer.key)) != null) {
                list = new ArrayList();
                int length = array.length();
                for (int i = 0; i < length; ++i) {
                    list.add(((Function1) serializer.fromJson).invoke(array.getJSONObject(i)));
                }
            } else {
                list = null;
            }
            if (list == null) {
                return EmptyList.INSTANCE;
            }
            return list;
        } catch (Throwable unused) {
            // Unreadable JSON, or a record the decoder rejects, deletes the whole stored history,
            // so one bad entry doesn't make every later read fail.
            ComponentRegistry.database.remove(historyKey);
            return EmptyList.INSTANCE;
        }
    }

    @Override
    public final void resume() {
        ComponentTasks.submit(this, () -> PhoneStateHistory.registerIfEnabled(this));
    }

    @Override
    public final void stop() {
        LifecycleHelper.stop(this);
    }

    @Override
    public final void onConfigChanged(RemoteConfig config) {
        LifecycleHelper.applyConfig(this);
    }

    @Override
    public final SdkState getState() {
        return this.state;
    }

    @Override
    public final void pause() {
        // Pausing removes the listener without checking enabled.
        ComponentTasks.submit(this, () -> PhoneStateHistory.unregisterListener(this));
    }

    @Override
    public final Dispatcher getDispatcher() {
        return this.executor;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void start() {
        this.state = StartedState.INSTANCE;
        ComponentTasks.submit(this, () -> PhoneStateHistory.registerIfEnabled(this));
    }

    public static final void handleStop(PhoneStateHistory history, Function0 callback) {
        if (history.enabled) {
            history.telephonyCollector.removeListener(history.listener);
        }
        // The callback runs after the state change, on whichever thread ran this method.
        history.state = StoppedState.INSTANCE;
        callback.invoke();
    }

    public static final void onPhoneStateEvent(PhoneStateHistory history, ReadingResult event) {
        ComponentTasks.submit(history, () -> PhoneStateHistory.recordEvent(history, event));
    }

    @Override
    public final void stop(StopCallback callback) {
        // When the task is not accepted, handleStop runs directly on the caller's thread, so the
        // callback still fires.
        if (!ComponentTasks.submit(this, () -> PhoneStateHistory.handleStop(this, callback))) {
            PhoneStateHistory.handleStop(this, callback);
        }
    }

    public static final void unregisterListener(PhoneStateHistory history) {
        history.telephonyCollector.removeListener(history.listener);
    }

    public final void requestLastEventType(EventTypeCallback callback) {
        // When the task is not accepted, a ComponentNotRunningException failure is delivered at
        // once on the caller's thread.
        if (!ComponentTasks.submit(this, () -> PhoneStateHistory.deliverLastEventType(this, callback))) {
            callback.onResult(ResultKt.createFailure(new ComponentNotRunningException(typeKey)));
        }
    }

    public final void requestHistory(HistoryCallback callback) {
        if (!ComponentTasks.submit(this, () -> PhoneStateHistory.deliverHistory(this, callback))) {
            callback.onResult(ResultKt.createFailure(new ComponentNotRunningException(historyKey)));
        }
    }

    // Hands out the stored history and then clears it.
    public static final void deliverHistory(PhoneStateHistory history, Function1 callback) throws JSONException {
        // Without the permission, the stored history is kept and only a PermissionDeniedException
        // failure is sent.
        if (history.permissions.isGranted("android.permission.READ_PHONE_STATE")) {
            // The list is read and handed out before the stored copy is replaced, inside one
            // dispatcher task.
            ResultDispatcher2.dispatch(history.readHistory(), callback);
            // Clearing writes an object with an empty array rather than deleting the key, so later
            // reads return an empty list.
            Iterable cleared = EmptyList.INSTANCE;
            JsonListSerializer serializer = history.serializer;
            JSONObject object;
            if (cleared != null) {
                JSONArray array = new JSONArray();
                for (Object record : cleared) {
                    array.put(((Function1) serializer.toJson).invoke(record));
                }
                object = new JSONObject().put(serializer.key, array);
            } else {
                object = null;
            }
            String json = object != null ? object.toString() : null;
            ComponentRegistry.database.putString(historyKey, json);
            return;
        }
        ResultDispatcher2.dispatch(ResultKt.createFailure(new PermissionDeniedException(historyKey)), callback);
    }

    @Override
    public final boolean shouldBeEnabled() {
        // Enabling either of the two features turns on the shared listener, since both values are
        // written from the same events.
        return this.prefs.isEnabled(typeKey) || this.prefs.isEnabled(historyKey);
    }

    public static final void registerListener(PhoneStateHistory history) {
        history.telephonyCollector.addListener(history.listener);
    }

    public static final void deliverLastEventType(PhoneStateHistory history, Function1 callback) {
        if (history.permissions.isGranted("android.permission.READ_PHONE_STATE")) {
            // The result is null when no type has been stored yet or the stored one could not be
            // read.
            ResultDispatcher2.dispatch(readLastEventType(), callback);
            return;
        }
        ResultDispatcher2.dispatch(ResultKt.createFailure(new PermissionDeniedException(typeKey)), callback);
    }
}
