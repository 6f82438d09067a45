package com.instabug.library.screenshot.analytics

import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.diagnostics.nonfatals.c
import com.instabug.library.screenshot.analytics.ibgthrowables.a
import com.instabug.library.util.InstabugSDKLogger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Common Analytics for the main screenshot engine functions. This class collects and
 * stores analytics data such as the number of captured screenshots, dropped screenshots,
 * and error codes that come through the lifetime of the instabug session.
 */
internal class CommonAnalyticsCollector : Subscriber<AnalyticsEvent> {
    /**
     * Replaced wholesale on a reset event, so the counters never carry over into a new session.
     */
    private var screenshotAnalytics = ScreenshotAnalytics()

    /**
     * Counts errors per code plus captured and dropped screenshots; all other events are only
     * logged.
     */
    override fun onNewEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.ErrorEvent -> {
                val errorCode = event.message
                // error code "583" stands for an unknown exception, which is also reported as a non-fatal
                if (errorCode == "583") {
                    // If the event carries no throwable, one is built here so the non-fatal report
                    // always has a cause.
                    c.a(
                        event.throwable ?: a("An error happened due to unknown exception", null),
                        "Unknown exception happened",
                        0,
                    )
                }
                // A code's counter is created on its first occurrence, so one event leaves its
                // count at 1.
                val capturedErrorCodes = screenshotAnalytics._capturedErrorCodes
                if (!capturedErrorCodes.containsKey(errorCode)) {
                    capturedErrorCodes[errorCode] = AtomicInteger()
                }
                capturedErrorCodes[errorCode]?.incrementAndGet()
            }

            is AnalyticsEvent.ScreenshotEvent.Capture -> screenshotAnalytics._screenShotCaptureCount.incrementAndGet()

            is AnalyticsEvent.ScreenshotEvent.Drop -> screenshotAnalytics._screenShotDroppedCount.incrementAndGet()

            is AnalyticsEvent.Empty -> screenshotAnalytics = ScreenshotAnalytics()

            else -> InstabugSDKLogger.v("IBG-Core", "CommonAnalyticsCollector tracks all relevant events")
        }
    }
}
