/*
 * Keeps per-session replay monitoring analytics in one SRAnalytics object, created by startLogging
 * and cleared by shutdown. Each recording method first checks its own conditions, then updates
 * that object's error collection or counters and passes a copy to dataStore.saveMetadata. While
 * analytics is null, before startLogging or after shutdown, the recording methods neither change
 * nor save anything.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.sessionreplay.configurations.SessionReplayRuntimeConfigs
import com.instabug.library.sessionreplay.model.SessionReplayLog
import com.instabug.library.util.extenstions.ExtensionLogger

internal class LoggingController(
    private val dataStore: SessionDataStore,
    private val configurationsProvider: SessionReplayRuntimeConfigs
) : MonitoringController {

    private var analytics: SRAnalytics? = null

    override fun startLogging(sessionId: String) {
        ExtensionLogger.logInfo(
            "[Monitoring] Initializing logging controller",
            "IBG-SR"
        )
        // Any earlier analytics object is replaced by a new one for this session, and nothing is
        // saved until a later event arrives.
        val sessionAnalytics = SRAnalytics(sessionId = sessionId)
        analytics = sessionAnalytics
    }

    override fun onNewEvent(event: AnalyticsEvent) {
        // Only error events are recorded, and only while repro screenshots are available in the
        // runtime configs.
        if (event !is AnalyticsEvent.ErrorEvent) {
            return
        }

        if (!configurationsProvider.isReproScreenshotsAvailable()) {
            return
        }
        val currentAnalytics = analytics ?: return

        // If the errors collection is null, the message is dropped and no metadata is saved.
        currentAnalytics.errors?.let { errors ->
            errors.add(
                event.message
            )

            analytics?.let {
                dataStore.saveMetadata(it.copy())
            }
        }
    }

    override fun shutdown() {
        ExtensionLogger.logInfo(
            "[Monitoring] Shutting down logging controller",
            "IBG-SR"
        )
        analytics = null
    }

    override fun recordException(e: Throwable) {
        // The deepest tagged cause wins, else the exception itself if tagged
        val exception = generateSequence(e.cause) { it.cause }
            .filterIsInstance<TaggedException>()
            .lastOrNull() ?: e as? TaggedException

        // Record the tag as an error
        if (exception != null) {
            // When neither the causes nor e itself is tagged, no error is added, but the metadata
            // below is still saved.
            analytics?.errors?.add(exception.tag())
        }

        analytics?.let {
            dataStore.saveMetadata(it.copy())
        }
    }

    override fun trackCounters(monitoringFlags: Int) {
        // 0xa0 covers bits 0x80 and 0x20, and the method continues only if one of them is set. For
        // example, 0x20 (32) counts a screenshot with no drop, while 0x01 returns at once.
        if ((monitoringFlags and 0xa0) == 0) {
            return
        }

        // The screenshot is counted even when the same flags mark it as dropped.
        analytics?.screenshotsCount++

        // Drop check: bit 0x80 marks a drop, the low bits give its reason
        if ((monitoringFlags and 0x80) != 0) {
            analytics = analytics?.apply {
                // The match is on the whole flags value, so only 129, 130 or 131 (0x80 plus a low
                // reason) update a field. 0xA1 (161) passes the 0x80 check, but no branch matches
                // it.
                when (monitoringFlags) {
                    129 -> {
                        aggregateStorageViolation = true
                    }

                    130 -> {
                        screenshotsStorageViolationDrops++
                    }

                    131 -> {
                        samplingDrops++
                    }
                }
            }
        }

        analytics?.let {
            dataStore.saveMetadata(it.copy())
        }
    }

    /**
     * Each disabled setting adds its own fixed code. For example, sampled=false and
     * uploadEnabled=false give "501" and "541".
     */
    override fun applyFlags(configs: MonitoringConfigs) {
        val errors = mutableSetOf<String>()
        if (!configs.sampled) {
            errors.add("501")
        }
        if (!configs.captureEnabled) {
            errors.add("511")
        }
        if (!configs.screenshotsEnabled) {
            errors.add("512")
        }

        if (!configs.networkEnabled) {
            errors.add("521")
        }
        if (!configs.userStepsEnabled) {
            errors.add("522")
        }

        if (!configs.loggingEnabled) {
            errors.add("531")
        }
        if (!configs.storageEnabled) {
            errors.add("532")
        }

        if (!configs.uploadEnabled) {
            errors.add("541")
        }

        if (!configs.reproScreenshotsAvailable) {
            errors.add("542")
        }

        if (!configs.hasFeature) {
            errors.add("543")
        }

        // Metadata is saved whenever analytics exists, even if no code was added.
        analytics?.errors?.addAll(errors)

        analytics?.let {
            dataStore.saveMetadata(it.copy())
        }
    }

    override fun trackLog(log: SessionReplayLog, monitoringFlags: Int) {
        // Log stored
        if ((monitoringFlags and 0xa0) == 0) {
            return
        }

        // Count stored
        analytics = analytics?.apply {
            // Unknown log types are not counted, but the metadata is still saved.
            when (log.logType) {
                "IBG_LOG" -> ibgLogsCount++
                "USER_STEP" -> userStepsCount++
                "SCREENSHOT" -> screenshotsMetadataCount++
                "NETWORK_LOG" -> networkLogsCount++
            }
        }


        // Drop check: bit 0x80 marks a drop, the low bits give its reason
        if ((monitoringFlags and 0x80) != 0) {
            analytics = analytics?.apply {
                // Same exact-value match as trackCounters. Here, however, 130 counts session
                // storage drops rather than screenshot storage drops.
                when (monitoringFlags) {
                    129 -> {
                        aggregateStorageViolation = true
                    }

                    130 -> {
                        sessionStorageViolationDrops++
                    }

                    131 -> {
                        samplingDrops++
                    }
                }
            }
        }

        analytics?.let {
            dataStore.saveMetadata(it.copy())
        }
    }

}
