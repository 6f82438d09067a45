/*
 * Reads the app flow tag stored in a Sentry event's contexts and turns it into analytics
 * properties and quality tags. Call init first; until it finds an AppFlowTag, both extract methods
 * return empty results.
 */
package com.instacart.shopper.app.quality

import io.sentry.SentryEvent

class AppFlowDataExtractor : EventDataExtractor {
  private var appFlowTag: AppFlowTag? = null

  override fun extractAnalyticsProperties(): Map<String, Any> = appFlowTag?.run {
    return@run mapOf("app_flow" to key) + properties
  } ?: emptyMap()

  override fun extractTags(): List<AppQualityTag> = appFlowTag?.run {
    return@run listOf(AppQualityTag("app_flow", key)) + properties.map {
      AppQualityTag(it.key, it.value)
    }
  } ?: emptyList()

  override fun init(event: SentryEvent) {
    // A missing context or a value of another type makes the safe cast yield null, which clears
    // any earlier tag.
    appFlowTag = event.contexts["last_recorded_app_flow"] as? AppFlowTag
  }

  override fun tagsKeys(): List<String> = listOf("app_flow")
}
