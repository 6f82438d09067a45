/*
 * Contract driven by the Sentry event processor, which removes every tagsKeys entry from the event
 * before calling init.
 */
package com.instacart.shopper.app.quality

import io.sentry.SentryEvent

interface EventDataExtractor {
    fun tagsKeys(): List<String>
    fun init(event: SentryEvent)
    fun extractTags(): List<AppQualityTag>
    fun extractAnalyticsProperties(): Map<String, Any?>
}
