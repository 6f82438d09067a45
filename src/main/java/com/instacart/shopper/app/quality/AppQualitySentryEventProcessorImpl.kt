/*
 * Tags Sentry events and reports them to analytics using a fixed set of extractors. init clears
 * the extractors' tag keys from the event and hands the event to each extractor, which is the only
 * way the extractors see it. attachTags and trackEvents then read tags and properties back from
 * them.
 */
package com.instacart.shopper.app.quality

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.ext.CollectionExt

import io.sentry.SentryEvent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AppQualitySentryEventProcessorImpl(
    val extractors: ImmutableSet<EventDataExtractor>,
    val analytics: AppQualityAnalyticsImpl
) : AppQualityEventProcessor<SentryEvent> {

    override fun attachTags(event: SentryEvent) {
        // Extractors are read in set order, so a later extractor's tag overwrites an earlier one
        // with the same key.
        extractors
            .map { it.extractTags() }
            .flatten()
            .forEach { tag -> event.setTag(tag.key, tag.tag) }
    }

    override fun init(event: SentryEvent) {
        extractors.map { it.tagsKeys() }
            .flatten()
            .forEach { event.tags?.remove(it) }
        extractors.forEach { it.init(event) }
    }

    override fun trackEvents(event: SentryEvent) {
        // Formats a copy, so the event's own Date is left untouched; epoch zero formats as
        // 1970-01-01T00:00:00.000Z.
        val eventOccurredAt = event.timestamp.clone() as Date
        val eventId = event.eventId?.toString() ?: "<not set>"
        val withStringTimestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }.format(eventOccurredAt)

        val properties = mutableMapOf<String, Any?>(
            "sentry_event_id" to eventId,
            "sentry_event_occurred_at" to withStringTimestamp
        )
        // Extractor properties go in after the two Sentry keys, so on any duplicate key the last
        // writer wins.
        extractors.map { it.extractAnalyticsProperties() }
            .forEach { properties.putAll(it) }

        when {
            // The ANR check comes first, so an ANR event counts as ui_freeze even when it is also
            // crashed; an event that matches no branch is not tracked.
            CollectionExt.isNotEmptyNorNull(event.exceptions) && event.exceptions?.first()?.type == "ApplicationNotResponding" -> {
                (analytics.analyticsApi as AnalyticsApi).track(AnalyticsEvent("ui_freeze", properties = properties))
            }
            event.isCrashed -> {
                (analytics.analyticsApi as AnalyticsApi).track(AnalyticsEvent("app_crash", properties = properties))
            }
            event.isErrored -> {
                (analytics.analyticsApi as AnalyticsApi).track(AnalyticsEvent("handled_app_exception", properties = properties))
            }
        }
    }
}
