// Stand-in for the bug-reporting SDK's session-replay monitoring controller, in the form its
// implementation (LoggingController) gives: a session's start and end, and the events, exceptions,
// counters, configuration flags and logs it records.
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.sessionreplay.model.SessionReplayLog

internal interface MonitoringController {
    fun startLogging(sessionId: String)

    fun onNewEvent(event: AnalyticsEvent)

    fun shutdown()

    fun recordException(e: Throwable)

    fun trackCounters(monitoringFlags: Int)

    fun applyFlags(configs: MonitoringConfigs)

    fun trackLog(log: SessionReplayLog, monitoringFlags: Int)
}
