/*
 * Sends an analytics event tagged with the delivery feedback survey id and the survey version from
 * the meta.
 */
package com.instacart.shopper.delivery.feedback.intro

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback

fun trackSurveyEvent(api: AnalyticsApi, meta: OmegaStateDeliveryFeedback.MetaFeedback, name: String) {
  // Only the event name varies per call; the id is fixed.
  api.track(AnalyticsEvent(
      event = name,
      properties = mapOf(
          "id" to "delivery_feedback_survey",
          "version" to meta.feedbackSurvey.version
      )
  ))
}
