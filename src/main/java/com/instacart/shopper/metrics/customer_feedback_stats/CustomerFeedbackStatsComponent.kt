/*
 * Declares the hook a parent component exposes so the activity can obtain its feature subcomponent
 * factory.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CustomerFeedbackStatsComponent {
  interface Parent {
    fun customerFeedbackStatsComponent(): DaggerISAppComponent.CustomerFeedbackStatsComponentFactory
  }
}
