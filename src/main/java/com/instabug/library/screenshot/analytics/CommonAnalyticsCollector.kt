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
    private var screenshotAnalytics = ScreenshotAnalytics(0)

    /**
     * Counts errors per code plus captured and dropped screenshots; all other events are only
     * logged.
     */
    override fun onNewEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.b -> {
                val errorCode = event.a
                // error code "583" stands for an unknown exception, which is also reported as a non-fatal
                if (errorCode == "583") {
                    // If the event carries no throwable, one is built here so the non-fatal report
                    // always has a cause.
                    c.a(
                        0,
                        "Unknown exception happened",
                        event.b ?: a("An error happened due to unknown exception", null),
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

            is AnalyticsEvent.ScreenshotEvent.a -> screenshotAnalytics._screenShotCaptureCount.incrementAndGet()

            is AnalyticsEvent.ScreenshotEvent.b -> screenshotAnalytics._screenShotDroppedCount.incrementAndGet()

            is AnalyticsEvent.a -> screenshotAnalytics = ScreenshotAnalytics(0)

            else -> InstabugSDKLogger.v("IBG-Core", "CommonAnalyticsCollector tracks all relevant events")
        }
    }
}
