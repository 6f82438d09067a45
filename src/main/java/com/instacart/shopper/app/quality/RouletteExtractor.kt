/*
 * Extractor that contributes nothing: no tag keys, properties or tags, and init ignores the event.
 */
package com.instacart.shopper.app.quality

import io.sentry.SentryEvent

class RouletteExtractor : EventDataExtractor {

    override fun tagsKeys(): List<String> = emptyList()

    override fun extractAnalyticsProperties(): Map<String, Any> = emptyMap()

    override fun extractTags(): List<AppQualityTag>  = emptyList()

    override fun init(event: SentryEvent) {
    }
}
