/*
 * Wraps a plain event name in an AnalyticsEvent and forwards it to the analytics API.
 */
package com.instacart.shopper.splash.screen

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class SplashAnalyticsImpl(val analytics: AnalyticsApi) {
  fun track(event: String) {
    val event = AnalyticsEvent(event)
    analytics.track(event)
  }
}
