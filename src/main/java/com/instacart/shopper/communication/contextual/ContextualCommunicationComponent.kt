/*
 * Lets a parent component expose a RatingProtectionAnalyticsImpl instance through a single method.
 */
package com.instacart.shopper.communication.contextual

import com.instacart.shopper.picking.replacement.list.RatingProtectionAnalyticsImpl

interface ContextualCommunicationComponent {
  fun interface Parent {
    fun contextualCommunicationComponent(): RatingProtectionAnalyticsImpl
  }
}
