/*
 * Counts succeeded and failed network requests per day and stores them as a JSON pair of today and
 * last-active-day records in shared preferences. loadCache must run first: it restores the stored
 * pair, moves a record from another day into the last-active-day slot, and subscribes to SDK
 * events. Until then the request callbacks change nothing, because diagnostics is still null. Each
 * counter update runs on the ordered executor under the manager's lock, then either writes at once
 * after five requests or schedules a ten-second delayed write. A finished V3 session cancels any
 * pending write and dumps immediately.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.bug.`BugPlugin$$ExternalSyntheticOutline1`
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventBus
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfiguration
import com.instabug.library.networkDiagnostics.model.DiagnosticsRecord
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper
import com.instabug.library.settings.SettingsProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.MainThreadExecutor
import com.instabug.library.util.threading.OrderedExecutorService
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class NetworkDiagnosticsManager(
    private val executor: OrderedExecutorService,
    private val configuration: NetworkDiagnosticsConfiguration,
    private val cache: NetworkDiagnosticsCache,
    private val scheduledExecutor: ScheduledThreadPoolExecutor,
    mainThreadExecutor: MainThreadExecutor
) : NetworkDiagnosticsHandler {

    /**
     * Null until loadCache assigns it. Updates replace it with a new copy instead of mutating it,
     * so today and lastActiveDay always change together.
     */
    private var diagnostics: NetworkDiagnosticsWrapper? = null
    /**
     * At most one delayed write is pending, because each scheduling cancels the previous future
     * first.
     */
    private var dumpFuture: ScheduledFuture<*>? = null
    private var eventSubscription: IBGDisposable? = null

    /**
     * Requests counted since the last dump. dumpToCache resets it, and it also decides when the
     * threshold triggers an immediate write.
     */
    private var requestCount = 0

    override fun clearCache() {
        // Removes only the persisted entry. The in-memory diagnostics and requestCount keep their
        // values and can be written back by the next dump.
        cache.editor?.remove(CACHE_KEY_NETWORK_WRAPPER)?.commit()
    }

    override fun onRequestFailed() {
        executor.execute("NetworkDiagnostics") {
            // Checked when the task runs on the executor, not when the callback is made.
            if (!configuration.isEnabled) return@execute
            synchronized(this) {
                diagnostics?.let {
                    // For example, failedRequests 2 becomes 3 in a new copy, and requestCount
                    // moves one step closer to the threshold of 5.
                    requestCount++
                    diagnostics = it.copy(today = it.today.copy(failedRequests = it.today.failedRequests + 1))
                    InstabugSDKLogger.d(TAG, "ND: Number of failed requests increased: ${diagnostics?.today}")
                    scheduleTimedDump()
                }
            }
        }
    }

    override fun onRequestSucceeded() {
        executor.execute("NetworkDiagnostics") {
            if (!configuration.isEnabled) return@execute
            synchronized(this) {
                diagnostics?.let {
                    requestCount++
                    diagnostics = it.copy(today = it.today.copy(succeededRequests = it.today.succeededRequests + 1))
                    InstabugSDKLogger.d(TAG, "ND: Number of succeeded requests increased: ${diagnostics?.today}")
                    scheduleTimedDump()
                }
            }
        }
    }

    override fun loadCache() {
        executor.execute("NetworkDiagnostics") {
            if (!configuration.isEnabled) return@execute
            InstabugSDKLogger.v(TAG, "Loading cached network diagnostics")
            val cachedString = cache.sharedPreferences?.getString(CACHE_KEY_NETWORK_WRAPPER, "")
            // A present but malformed or incomplete entry falls into the catch below, which starts
            // both records fresh.
            diagnostics = if (cache.sharedPreferences != null && cachedString != null) {
                try {
                    val diagnosticsJson = JSONObject(cachedString)
                    val todayJson = diagnosticsJson.getJSONObject(CACHE_KEY_TODAY_RECORD).toString()
                    val yesterdayJson = diagnosticsJson.getJSONObject(CACHE_KEY_LAST_ACTIVE_DAY_RECORD).toString()

                    NetworkDiagnosticsWrapper(
                        today = DiagnosticsRecord.fromJson(todayJson),
                        lastActiveDay = DiagnosticsRecord.fromJson(yesterdayJson)
                    )
                } catch (e: JSONException) {
                    NetworkDiagnosticsWrapper(DiagnosticsRecord(), DiagnosticsRecord())
                }
            } else {
                NetworkDiagnosticsWrapper(DiagnosticsRecord(), DiagnosticsRecord())
            }

            eventSubscription = IBGCoreEventBus.subscribe(SdkEventSubscriber(this))
            diagnostics?.let {
                val todayRecordDate = it.today.date
                // Start of the current day; a record from another day becomes the last active day
                val today = Calendar.getInstance()
                    .apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.time
                // Compares exact Date values, so a stored today record from yesterday's midnight
                // shifts into lastActiveDay and a new empty today begins. This shift stays in
                // memory only until the next dump persists it.
                if (todayRecordDate != today) {
                    diagnostics = NetworkDiagnosticsWrapper(DiagnosticsRecord(), it.today)
                }
            }
        }
    }

    /**
     * Called while holding the manager lock. Cancelling first makes the delayed write a debounce:
     * three requests 2 s apart produce one write 10 s after the third.
     */
    private fun scheduleTimedDump() {
        dumpFuture?.cancel(false)
        dumpFuture = null
        // With a threshold of 5, the fifth request since the last dump writes immediately instead
        // of waiting for the timer.
        if (requestCount >= REQUEST_COUNT_THRESHOLD) {
            InstabugSDKLogger.v(TAG, "Request count threshold reached. Dumping network diagnostics to cache")
            InstabugSDKLogger.d(TAG, "ND: $diagnostics")
            dumpToCache()
        } else {
            dumpFuture = scheduledExecutor.schedule(Runnable {
                // The delayed task goes back through the ordered executor, so the write is
                // serialized with the counter updates.
                executor.execute("NetworkDiagnostics") {
                    InstabugSDKLogger.v(TAG, "Network diagnostics timed dumping to cache")
                    InstabugSDKLogger.d(TAG, "ND: $diagnostics")
                    synchronized(this@NetworkDiagnosticsManager) {
                        dumpToCache()
                    }
                }
            }, DUMP_DELAY_MILLS, TimeUnit.MILLISECONDS)
        }
    }

    private fun dumpToCache() {
        // Skips the write when no request arrived since the last dump. requestCount resets even
        // when the editor is null, so those counts are not retried.
        if (requestCount > 0) {
            diagnostics?.let {
                val editor = cache.editor
                if (editor != null) {
                    val todayJson = JSONObject(it.today.toJson())
                    val yesterdayJson = JSONObject(it.lastActiveDay.toJson())
                    val wrapperEntryJson = JSONObject()
                        .put(CACHE_KEY_TODAY_RECORD, todayJson)
                        .put(CACHE_KEY_LAST_ACTIVE_DAY_RECORD, yesterdayJson)
                    editor.putString(CACHE_KEY_NETWORK_WRAPPER, wrapperEntryJson.toString()).commit()
                }
                requestCount = 0
            }
        }
    }

    internal class SdkEventSubscriber(private val manager: NetworkDiagnosticsManager) : Subscriber<IBGSdkCoreEvent> {

        override fun onNewEvent(event: IBGSdkCoreEvent) {
            if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished) {
                // Synchronous dumping is considered only when that check returns non-null;
                // otherwise the dump always goes to the executor.
                val syncSessionDump = if (`BugPlugin$$ExternalSyntheticOutline1`.m() != null) SettingsProvider.getInstance().isSyncSessionDump else false
                InstabugSDKLogger.v(TAG, "Session ended. Dumping network diagnostics to cache")
                InstabugSDKLogger.d(TAG, "ND: ${manager.diagnostics}")
                // Both paths share this block, so the pending timer is cancelled and the write
                // happens under the same lock as the counter updates.
                val dump = {
                    synchronized(manager) {
                        manager.dumpFuture?.cancel(false)
                        manager.dumpFuture = null
                        manager.dumpToCache()
                    }
                }
                // The synchronous path writes on whatever thread delivered the event, before
                // onNewEvent returns.
                if (syncSessionDump)
                    dump()
                else
                    manager.executor.execute("NetworkDiagnostics") {
                        dump()
                    }
            }
        }
    }

    private companion object {
        const val TAG = "IBG-Core"
        const val CACHE_KEY_NETWORK_WRAPPER = "network_diagnostics_wrapper"
        const val CACHE_KEY_TODAY_RECORD = "today"
        const val CACHE_KEY_LAST_ACTIVE_DAY_RECORD = "last_active_day"
        /**
         * Number of requests since the last dump that forces an immediate write.
         */
        const val REQUEST_COUNT_THRESHOLD = 5
        /**
         * Delay in milliseconds after the latest request before a timed write.
         */
        const val DUMP_DELAY_MILLS = 10000L
    }

}
