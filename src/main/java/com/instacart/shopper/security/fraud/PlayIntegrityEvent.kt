/*
 * Builds the analytics event that records Play Integrity results from a caller-supplied nested
 * property map.
 */
package com.instacart.shopper.security.fraud

import com.instacart.shopper.analytics.AnalyticsEvent

fun PlayIntegrityEvent(
  properties: Map<String, Map<String, String>>
) = AnalyticsEvent("support.fraud.play_integrity", "capture_play_integrity_analytics", properties)
