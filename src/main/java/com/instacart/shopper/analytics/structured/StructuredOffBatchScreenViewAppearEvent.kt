/*
 * Immutable screen-appear event holding only a screen name, with generated equality.
 */
package com.instacart.shopper.analytics.structured

data class StructuredOffBatchScreenViewAppearEvent(
  val screenName: String,
) : StructuredEvent
