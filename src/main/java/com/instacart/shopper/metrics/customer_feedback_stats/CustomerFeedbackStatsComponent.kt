package com.instacart.shopper.metrics.customer_feedback_stats

import kotlin.metadata.KmEffect

interface CustomerFeedbackStatsComponent {
  /**
   * The activity casts its injection component to Parent to reach this feature.
   */
  interface Parent {
    fun customerFeedbackStatsComponent(): KmEffect
  }
}
