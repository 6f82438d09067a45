// Stand-in for the bug-reporting SDK's session-replay monitoring controller, in the form its
// implementation (SessionReplayMonitor) gives: sync and session changes, the session's start and stop,
// and the events, logs, drops, errors and configurations it hands on; it listens to analytics events.
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.sessionreplay.model.SessionReplayLog

internal interface SessionReplayController : Subscriber<AnalyticsEvent> {
    fun setSyncEnabled(enabled: Boolean)

    fun setSessionId(sessionId: String)

    fun flush()

    fun startSession()

    fun stopSession()

    fun onLog(log: SessionReplayLog, eventCode: Int)

    fun onDrop(errorCode: Int)

    fun onError(error: Throwable)

    fun onConfigurations(configurations: MonitoringConfigs)
}
