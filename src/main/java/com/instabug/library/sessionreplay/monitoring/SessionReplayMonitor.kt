/*
 * Coordinates session replay monitoring by queuing every public call and screenshot analytics
 * event as a task on the ordered executor under the sr-monitor-exec key; only those tasks change
 * the availability flag, session id, bus subscription and directory. Monitoring starts only when
 * availability is true and a session id is known: it builds a per-session directory, starts the
 * logging controller, subscribes to the bus and opens a data store span. Shutdown reverses this
 * and cleans the directory; logs, drops, errors and flags go to the logging controller.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.internal.filestore.FileStoreCleaner
import com.instabug.library.internal.filestore.FileStoreCopy
import com.instabug.library.internal.filestore.FileStoreSink
import com.instabug.library.internal.filestore.FileStoreSource
import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus
import com.instabug.library.sessionV3.cache.SessionCache
import com.instabug.library.sessionreplay.configurations.SessionReplayRuntimeConfigs
import com.instabug.library.sessionreplay.model.SessionReplayLog
import com.instabug.library.util.extenstions.logDebug
import com.instabug.library.util.extenstions.logVerbose
import com.instabug.library.util.threading.OrderedExecutorService

internal class SessionReplayMonitor(
    private val executor: OrderedExecutorService,
    private val loggingMonitor: MonitoringController,
    private val dataStore: SessionDataStore,
    private val directoryFactory: MonitoringDirectory.Factory,
    private val screenshotsAnalyticsEventBus: ScreenshotsAnalyticsEventBus,
    configurationsProvider: SessionReplayRuntimeConfigs,
    dataStoreHolder: DataStoreHolder,
) : SessionReplayController {

    /**
     * Null until the init task reads isWifiOnly; checks use == true, so null counts as
     * unavailable.
     */
    private var available: Boolean? = null
    private var sessionId: String? = null
    private var subscription: IBGDisposable? = null
    private var monitoringDirectory: MonitoringDirectory? = null

    init {
        // Queued at construction, ahead of any call made on this instance.
        executor.execute("sr-monitor-exec") {
            // refresh monitoring config
            available = configurationsProvider.isWifiOnly

            directoryFactory()?.let {
                monitoringDirectory = it
                dataStore.initialize(it)
            }
            "[Monitoring] Invoking garbage collector".logVerbose("IBG-SR")
            "[Monitoring] Garbage collector running...".logVerbose("IBG-SR")
            // Ids of every session in the session cache, queried with both arguments null, are
            // handed to the holder's data store inside an IrrelevantDirectoryFilter.
            val sessions = SessionCache.querySessions(null, null).map { it.id }
            "[Monitoring] Found sessions $sessions in cache".logDebug("IBG-SR")
            dataStoreHolder.dataStore.writeEntry(IrrelevantDirectoryFilter(ArrayList(sessions)))
        }
    }

    override fun setSyncEnabled(enabled: Boolean) = executor.execute("sr-monitor-exec") {
        """
            [Monitoring] Handling configurations:
            Current availability: $available
            New availability: $enabled
        """.trimIndent().logVerbose("IBG-SR")

        // Acts only on a change. Disabling shuts down and returns; enabling starts only if an id
        // is known, e.g. setSessionId("a") while unavailable, then setSyncEnabled(true), starts
        // monitoring for "a".
        if (available != enabled) {
            available = enabled
            if (!enabled) {
                shutdownMonitoring()
                return@execute
            }
            sessionId?.let { startMonitoring(it) }
        }
    }

    override fun setSessionId(sessionId: String) = executor.execute("sr-monitor-exec") {
        this.sessionId = sessionId
        "[Monitoring] New session $sessionId started".logVerbose("IBG-SR")
        // With null or false availability the id is only recorded, for a later enable to use.
        if (available == true) {
            startMonitoring(sessionId)
        }
    }

    override fun flush(): Unit = executor.execute("sr-monitor-exec") {

        "[Monitoring] Cleansing monitoring data".logVerbose("IBG-SR")

        dataStore.cleanse()
    }

    private fun startMonitoring(sessionId: String) {
        "[Monitoring] Initializing monitoring components".logVerbose("IBG-SR")
        // Set before calling the factory so the new directory treats this session's folder as
        // active and leaves it out of the old sessions.
        directoryFactory.sessionDirName = sessionId
        monitoringDirectory = directoryFactory()

        loggingMonitor.startLogging(sessionId)

        // bus listener
        subscription = subscription ?: screenshotsAnalyticsEventBus.subscribe(this)

        // Throws IllegalArgumentException inside the task if the factory returned null; logging
        // has then already started but no span is opened.
        val directory = requireNotNull(monitoringDirectory)
        FileStoreCopy(FileStoreSource(), FileStoreSink()).invoke(directory)

        dataStore.startSpan(sessionId)
    }

    private fun shutdownMonitoring() {
        "[Monitoring] Shutting down monitoring components".logVerbose("IBG-SR")

        // close monitoring components
        loggingMonitor.shutdown()
        subscription?.dispose()
        subscription = null
        // get() blocks this task until the data store finishes shutting down, so the cleanup below
        // never overlaps it.
        dataStore.shutdown().get()

        // With no active name, the new directory lists every session subdirectory as old,
        // including the one just stopped.
        directoryFactory.sessionDirName = null
        monitoringDirectory = directoryFactory()
        // Cleaning is skipped when the factory cannot build a directory.
        monitoringDirectory?.let { FileStoreCleaner().invoke(it) }
    }

    override fun onNewEvent(event: AnalyticsEvent) {
        executor.execute("sr-monitor-exec") {
            // Moved onto the executor so the event reaches the logging controller in order with
            // the other tasks.
            loggingMonitor.onNewEvent(event)
        }
    }

    override fun startSession() = executor.execute("sr-monitor-exec") {
        ("[Monitoring] SR got enabled \n" +
                "Available: $available ").logVerbose("IBG-SR")

        // Unlike setSyncEnabled this runs on every call: true starts monitoring for a known id,
        // while false or null shuts down.
        if (available == true) {
            sessionId?.let { startMonitoring(it) }
        } else {
            shutdownMonitoring()
        }
    }

    override fun stopSession(): Unit = executor.execute("sr-monitor-exec") {
        "[Monitoring] SR got disabled".logVerbose("IBG-SR")
        // Clearing the id keeps setSyncEnabled(true) and startSession from restarting monitoring
        // until setSessionId supplies a new one.
        sessionId = null
        shutdownMonitoring()
    }

    /**
     * This and the three handlers below forward to the logging controller without checking
     * availability.
     */
    override fun onLog(log: SessionReplayLog, eventCode: Int) = executor.execute("sr-monitor-exec") {
        loggingMonitor.trackLog(log, eventCode)
    }

    override fun onDrop(errorCode: Int) = executor.execute("sr-monitor-exec") {
        loggingMonitor.trackCounters(errorCode)
    }

    override fun onError(error: Throwable) = executor.execute("sr-monitor-exec") {
        loggingMonitor.recordException(error)
    }

    override fun onConfigurations(configurations: MonitoringConfigs) = executor.execute("sr-monitor-exec") {
        loggingMonitor.applyFlags(configurations)
    }

}
