package com.instacart.shopper.analytics.structured

/**
 * This enum describes the type of toasts that can be shown in the map view
 */
enum class StructuredBatchDeclinedToastType {
  /**
   * Toast is related to a declined batch
   */
  DECLINED,

  /**
   * Toast is related to an expired batch
   */
  EXPIRED,
}
