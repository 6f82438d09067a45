/*
 * Two optional thresholds, both null by default, nested in StructuredInStoreProperties.
 */
package com.instacart.shopper.analytics.structured

data class StructuredPartialReplacementConfig(
  val quantityDeltaThreshold: Double? = null,
  val weightPercentageThreshold: Double? = null,
)
