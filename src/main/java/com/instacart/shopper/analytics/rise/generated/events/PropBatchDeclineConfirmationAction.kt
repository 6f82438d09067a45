package com.instacart.shopper.analytics.rise.generated.events

enum class PropBatchDeclineConfirmationAction(val value: Int) {
  UNKNOWN(0),
  /**
   * The user dismisses the confirmation.
   */
  BACK_TO_BATCH(1),
  /**
   * The user clicks the confirmation action to decline.
   */
  CONFIRM_DECLINE(2);

  /**
   * Looks up the proto by number; with no match it returns
   * PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN, never null.
   */
  fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropBatchDeclineConfirmationAction{
    return com.instacart.shopper.analytics.rise.generated.protos.PropBatchDeclineConfirmationAction.fromValue(value) ?: com.instacart.shopper.analytics.rise.generated.protos.PropBatchDeclineConfirmationAction.PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN
  }

  companion object
}
