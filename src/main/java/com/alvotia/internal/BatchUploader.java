/*
 * Keeps the most recent Wi-Fi scan results in preferences as a JSON array under storageKey, and
 * posts a ScanTriggerEvent with reason CHANGED when a new scan differs enough from the stored one.
 * start registers the state listener and, when enabled, flush saves the store's last results and
 * registers the scan listener. pause removes only the scan listener, and stop removes both
 * listeners and sets StoppedState. Incoming results, state changes and caller requests are
 * re-posted through ThreadRunner before handleScanResults, onRequestedResults or deliverOrRequest
 * touch the shared pendingCallback and stored list. request returns stored results no older than
 * ten seconds, and otherwise starts a scan and parks the callback until results arrive.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BatchUploader implements Lifecycle2, ConfigurableModule {
    /**
     * Used as the preferences key, as the feature-flag name checked in canUpload, and as the
     * module name in the exceptions passed to callbacks.
     */
    public static final String storageKey = (String) LazyRegistry.scanStorageKey.getValue();
    /**
     * Name of a remote-config boolean that gates change events, read with a default of true.
     */
    public static final String enabledKey = (String) LazyRegistry.scanEnabledKey.getValue();
    /**
     * 10,000 ms: a list whose newest entry timestamp is older than this is treated as expired by
     * isExpired.
     */
    public static final long maxAgeMillis = TimeUnit.SECONDS.toMillis(10L);

    /**
     * Callback waiting for a requested scan. Several waiting requests are chained into one
     * function, and it is set back to null once answered.
     */
    public Function1 pendingCallback;
    public final Dispatcher scope;
    public final EventBus eventBus;
    public final ErrorReporter2 logger;
    public final ContextHolder timeSource;
    public final ScanProvider store;
    public final RemoteConfig settings;
    public final WeightMapper weightMapper;
    public final FeaturePolicy policy;
    public final StateMonitor stateMonitor;
    public SdkState state;
    /**
     * Starts as canUpload() at construction and is afterwards changed only through setEnabled. It
     * decides whether onStart flushes.
     */
    public boolean enabled;
    public final StateListener stateListener;
    public final ScanListener scanListener;
    public final JsonListCodec serializer;

    public BatchUploader(
            Dispatcher scope,
            EventBus eventBus,
            ErrorReporter2 logger,
            RpcFactory rpcFactory,
            ContextHolder timeSource,
            ScanProvider store,
            RemoteConfig settings,
            WeightMapper weightMapper,
            FeaturePolicy policy,
            StateMonitor stateMonitor) {
        this.scope = scope;
        this.eventBus = eventBus;
        this.logger = logger;
        this.timeSource = timeSource;
        this.store = store;
        this.settings = settings;
        this.weightMapper = weightMapper;
        this.policy = policy;
        this.stateMonitor = stateMonitor;
        this.state = CreatedState.INSTANCE;
        this.enabled = canUpload();
        // Stored once so the same instances can be removed from the state monitor and store later.
        this.stateListener = active -> onStateChanged(this, active);
        this.scanListener = results -> onScanResults(this, results);
        this.serializer = new JsonListCodec(
            ScanResultEncoder.INSTANCE,
            ScanResultDecoder.INSTANCE,
            storageKey
        );
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void initialize() {
        this.state = InitializedState.INSTANCE;
    }

    /**
     * Reads the stored JSON string, takes the array under codec.arrayKey and decodes each object
     * in order. Returns null when nothing is stored or the key is absent.
     */
    public final ArrayList loadStored() {
        try {
            JsonListCodec codec = this.serializer;
            String json = ComponentRegistry.preferences.getString(storageKey);
            if (json != null) {
                JSONArray array = new JSONObject(json).optJSONArray(codec.arrayKey);
                if (array == null) {
                    return null;
                }
                ArrayList list = new ArrayList<>();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    list.add(((Function1) codec.decoder).invoke(array.getJSONObject(i)));
                }
                return list;
            }
            return null;
        } catch (Throwable th) {
            // Any parse or decode failure deletes the stored entry, so later calls return null
            // instead of failing again on the same data.
            ComponentRegistry.preferences.remove(storageKey);
            return null;
        }
    }

    @Override
    public final boolean canUpload() {
        // Requires both the feature flag and an active state monitor.
        return this.policy.isFeatureEnabled(storageKey) && this.stateMonitor.isActive();
    }

    /**
     * Saves the store's last results only if saveItems accepts them, then registers the scan
     * listener. An exception from either step is reported, not thrown, and skips the listener
     * registration if it happens first.
     */
    public final void flush() {
        try {
            ArrayList items = this.store.lastResults();
            if (items != null) {
                saveItems(items);
            }
            this.store.addListener(this.scanListener);
        } catch (Throwable th) {
            this.logger.reportError(th, false);
        }
    }

    @Override
    public final void refresh() {
        ThreadRunner.post(this, () -> onRefresh(this));
    }

    @Override
    public final void onStarted() {
        LifecycleNotifier.onChanged(this);
    }

    /**
     * Returns whether the store accepted the scan request. A thrown error is reported and counts
     * as false, which deliverOrRequest turns into ScanUnavailableException.
     */
    public final boolean requestFreshScan() {
        try {
            return this.store.requestScan(results -> onRequestedScan(this, results));
        } catch (Throwable th) {
            this.logger.reportError(th, false);
            return false;
        }
    }

    @Override
    public final void onConfig(RemoteConfig config) {
        LifecycleNotifier.onConfigUpdated(this);
    }

    @Override
    public final void start() {
        this.state = StartedState.INSTANCE;
        ThreadRunner.post(this, () -> onStart(this));
    }

    @Override
    public final SdkState state() {
        return this.state;
    }

    @Override
    public final void pause() {
        ThreadRunner.post(this, () -> onPause(this));
    }

    /**
     * The state listener is registered whether or not the module is enabled, so later state
     * changes still reach LifecycleNotifier.
     */
    public static final void onStart(BatchUploader uploader) {
        StateMonitor stateMonitor = uploader.stateMonitor;
        StateListener listener = uploader.stateListener;
        stateMonitor.listeners.add(listener);
        if (uploader.enabled) {
            uploader.flush();
        }
    }

    @Override
    public final Dispatcher scope() {
        return this.scope;
    }

    public static final void onPause(BatchUploader uploader) {
        try {
            uploader.store.removeListener(uploader.scanListener);
        } catch (Throwable th) {
            uploader.logger.reportError(th, false);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static final void onStop(BatchUploader uploader, Function0 callback) {
        // The scan listener and the state listener are always removed.
        try {
            uploader.store.removeListener(uploader.scanListener);
        } catch (Throwable th) {
            uploader.logger.reportError(th, false);
        }
        StateMonitor stateMonitor = uploader.stateMonitor;
        StateListener listener = uploader.stateListener;
        stateMonitor.listeners.remove(listener);
        // The state is set before the callback runs, so the callback already sees StoppedState.
        uploader.state = StoppedState.INSTANCE;
        callback.invoke();
    }

    /**
     * Results from the store are handled on the module thread rather than on the thread that
     * reported them.
     */
    public static final void onScanResults(BatchUploader uploader, List items) {
        ThreadRunner.post(uploader, () -> handleScanResults(uploader, items));
    }

    public static final void onRefresh(BatchUploader uploader) {
        uploader.flush();
    }

    /**
     * Waiting callbacks get the reloaded stored list only when saveItems accepts the scan. For an
     * expired or unchanged scan they receive null. Either way pendingCallback is cleared.
     */
    public static final void onRequestedResults(BatchUploader uploader, List items) {
        ArrayList savedItems = uploader.saveItems(items) ? uploader.loadStored() : null;
        Function1 callback = uploader.pendingCallback;
        if (callback != null) {
            ResultDispatcher2.dispatch(savedItems, callback);
        }
        uploader.pendingCallback = null;
    }

    /**
     * Order matters here. The previous list is read before saving so the comparison is against the
     * old scan. A rejected save ends the work, and a waiting requester is answered instead of
     * checking for a change.
     */
    public static final void handleScanResults(BatchUploader uploader, List items) {
        if (items == null) {
            return;
        }

        ArrayList storedItems = uploader.loadStored();
        if (!uploader.saveItems(items)) {
            return;
        }

        Function1 callback = uploader.pendingCallback;
        if (callback != null) {
            ResultDispatcher2.dispatch(uploader.loadStored(), callback);
            uploader.pendingCallback = null;
            return;
        }

        RemoteConfig configStore = uploader.settings;
        String key = enabledKey;
        // With the remote flag false, results are still saved but no change event is posted.
        if (!((JSONObject) configStore.current.get()).optBoolean(key, true)) {
            return;
        }

        WeightMapper weightMapper = uploader.weightMapper;
        // items cannot be empty here, because saveItems rejects an empty list as expired. So this
        // block is skipped only when nothing was stored before, and then the event is posted
        // straight away.
        if (storedItems != null && !storedItems.isEmpty() && !items.isEmpty()) {
            WifiScanEntry firstStored = null;
            for (Object item : storedItems) {
                if (((WifiScanEntry) item).connected) {
                    firstStored = (WifiScanEntry) item;
                    break;
                }
            }

            WifiScanEntry firstNew = null;
            for (Object item : items) {
                if (((WifiScanEntry) item).connected) {
                    firstNew = (WifiScanEntry) item;
                    break;
                }
            }

            // Still connected to the same network: nothing to report
            if (firstStored != null && firstNew != null) {
                WeightKey keyStored = new WeightKey(firstStored.ssid, firstStored.bssid);
                WeightKey keyNew = new WeightKey(firstNew.ssid, firstNew.bssid);

                // A stored entry with both ssid and bssid null never counts as the same network,
                // even when the new entry is also all-null.
                boolean keysMatch = (firstStored.ssid != null || firstStored.bssid != null)
                    && keyStored.equals(keyNew);

                if (keysMatch) {
                    return;
                }
            }

            LinkedHashMap storedWeights = weightMapper.toWeightMap(storedItems);
            LinkedHashMap newWeights = weightMapper.toWeightMap(items);

            double storedTotal = CollectionsKt.sumOfDouble((Collection) storedWeights.values());
            double totalSum = CollectionsKt.sumOfDouble((Collection) newWeights.values()) + storedTotal;
            double intersectionRatio = 0.0;

            // Ratio is shared weight on both sides over all weight. Stored {A:1,B:1} and new
            // {B:1,C:1} give (1+1)/4 = 0.5, so no event. Stored {A:1} and new {C:1} give 0, so the
            // event is posted. A zero total leaves the ratio at 0, which also posts.
            if (totalSum != 0.0) {
                LinkedHashMap intersectionStored = new LinkedHashMap<>();
                for (Object entry : storedWeights.entrySet()) {
                    if (newWeights.containsKey(((Map.Entry) entry).getKey())) {
                        intersectionStored.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                    }
                }
                double intersectionStoredSum = CollectionsKt.sumOfDouble((Collection) intersectionStored.values());

                LinkedHashMap intersectionNew = new LinkedHashMap<>();
                for (Object entry : newWeights.entrySet()) {
                    if (storedWeights.containsKey(((Map.Entry) entry).getKey())) {
                        intersectionNew.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
                    }
                }
                intersectionRatio = (CollectionsKt.sumOfDouble((Collection) intersectionNew.values())
                        + intersectionStoredSum) / totalSum;
            }

            // Only report when the scans share little weight
            if (!(intersectionRatio <= 0.15)) {
                return;
            }
        }

        uploader.eventBus.post(new ScanTriggerEvent(ScanReason.CHANGED));
    }

    /**
     * Rejects null or expired lists. With equal non-zero sizes it also rejects a list that
     * contains every stored entry, compared by equals. For example, stored [A,B] and new [B,A] are
     * not saved, while new [A,C] is saved. Lists of different sizes are always written.
     */
    public final boolean saveItems(List items) {
        if (items == null || isExpired(items)) {
            return false;
        }

        ArrayList existingItems = loadStored();
        if (existingItems != null && !existingItems.isEmpty()
                && !items.isEmpty()
                && existingItems.size() == items.size()) {
            boolean hasNewItem = false;

            for (Object item : existingItems) {
                if (!items.contains((WifiScanEntry) item)) {
                    hasNewItem = true;
                    break;
                }
            }

            if (!hasNewItem) {
                return false;
            }
        }

        JsonListCodec codec = this.serializer;
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(((Function1) codec.encoder).invoke(item));
        }
        JSONObject object = new JSONObject(Collections.singletonMap(codec.arrayKey, array));
        String serialized = object != null ? object.toString() : null;
        ComponentRegistry.preferences.putString(storageKey, serialized);
        return true;
    }

    /**
     * The active flag is ignored; any state change just re-notifies the lifecycle on the module
     * thread.
     */
    public static final void onStateChanged(BatchUploader uploader, boolean active) {
        ThreadRunner.post(uploader, () -> notifyStateChanged(uploader));
    }

    public static final void notifyStateChanged(BatchUploader uploader) {
        LifecycleNotifier.onChanged(uploader);
    }

    /**
     * When the task cannot be posted, the callback gets a ModuleInactiveException failure at once,
     * on the caller's thread.
     */
    public final void request(ScanResultsCallback callback) {
        if (!ThreadRunner.post(this, () -> deliverOrRequest(this, callback))) {
            Object error = ResultKt.createFailure(new ModuleInactiveException(storageKey));
            callback.deliver(error);
        }
    }

    /**
     * Each loadStored call re-reads and re-parses preferences. Stored results within maxAgeMillis
     * are answered immediately without scanning.
     */
    public static final void deliverOrRequest(BatchUploader uploader, Function1 callback) {
        if (uploader.loadStored() != null && !uploader.isExpired(uploader.loadStored())) {
            ResultDispatcher2.dispatch(uploader.loadStored(), callback);
            return;
        }

        if (!uploader.requestFreshScan()) {
            ResultDispatcher2.dispatch(
                    ResultKt.createFailure(new ScanUnavailableException(storageKey)), callback);
            return;
        }

        // A request made before earlier results arrive is chained to the waiting callback, so
        // every waiting caller is answered.
        Function1 previous = uploader.pendingCallback;
        if (previous != null) {
            // The earlier callback runs first, and the value of the newest callback is returned.
            uploader.pendingCallback = result -> {
                previous.invoke(result);
                return callback.invoke(result);
            };
        } else {
            uploader.pendingCallback = callback;
        }
    }

    /**
     * Falling back to a direct call ensures the listeners are removed and the callback runs even
     * when the module thread no longer accepts work.
     */
    @Override
    public final void stop(StopCallback callback) {
        if (!ThreadRunner.post(this, () -> onStop(this, callback))) {
            onStop(this, callback);
        }
    }

    public static final void onRequestedScan(BatchUploader uploader, List items) {
        ThreadRunner.post(uploader, () -> onRequestedResults(uploader, items));
    }

    /**
     * An empty list counts as expired. Otherwise the newest timestamp decides. With timestamps
     * 1,000 and 5,000, at time 16,000 the age is 11,000 > 10,000, so the list is expired; at
     * 14,000 the age is 9,000, so it is fresh.
     */
    public final boolean isExpired(List items) {
        if (items.isEmpty()) {
            return true;
        }

        Iterator iterator = items.iterator();
        Long maxTimestamp;
        if (!iterator.hasNext()) {
            maxTimestamp = null;
        } else {
            maxTimestamp = ((WifiScanEntry) iterator.next()).timestamp;
            while (iterator.hasNext()) {
                Long current = ((WifiScanEntry) iterator.next()).timestamp;
                if (((Comparable) maxTimestamp).compareTo((Object) current) < 0) {
                    maxTimestamp = current;
                }
            }
        }

        if (maxTimestamp != null) {
            return System.currentTimeMillis() - maxTimestamp > maxAgeMillis;
        }
        return true;
    }
}
