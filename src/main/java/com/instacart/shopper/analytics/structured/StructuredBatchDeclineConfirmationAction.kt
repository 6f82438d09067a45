package com.instacart.shopper.analytics.structured

/**
 * Defines the action that the shopper taken in the confirmation modal for this trigger event
 */
enum class StructuredBatchDeclineConfirmationAction {
  /**
   * There are only two outcomes, with no unknown or dismissed entry.
   */
  BACK_TO_BATCH,
  CONFIRM_DECLINE
}
