/*
 * Sends healthcare subsidy analytics events: trackAction prefixes the action name with
 * "healthcare_subsidy.", tags each event with the action "cta_tapped" and merges the property
 * suppliers into one map.
 */
package com.instacart.shopper.health_care_subsidy

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class HealthCareSubsidyAnalyticsImpl(
  val analyticsApi: AnalyticsApi,
) {

  /**
   * Suppliers are called at send time and merged left to right, so a later map overrides an
   * earlier one on a shared key; keys are then turned into their plain names.
   */
  private fun track(eventName: String, vararg props: () -> Map<EventProperty, Any>) {
    val resolvedProps = props.fold(emptyMap<EventProperty, Any>()) { acc, property ->
      acc + property()
    }
    val mapped = resolvedProps.mapKeys { it.key.name }
    analyticsApi.track(AnalyticsEvent("healthcare_subsidy.$eventName",
      action = "cta_tapped",
      properties = mapped))
  }

  fun trackAction(action: String) {
    // subsidyEvent supplies an empty map, so these events carry no properties.
    track(action, subsidyEvent())
  }
}

private fun subsidyEvent(): () -> Map<EventProperty, Any> = { emptyMap() }
