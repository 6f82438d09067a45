package com.instacart.shopper.analytics.rise.generated.events

enum class PropBatchDeclinedToastType(val value: Int) {
  UNKNOWN(0),
  /**
   * User has just declined an offer.
   */
  DECLINED(1),
  /**
   * Offer has expired and user did nothing.
   */
  EXPIRED(2);

  fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropBatchDeclinedToastType{
    // An unmatched number yields PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN, so the result is never
    // null.
    return com.instacart.shopper.analytics.rise.generated.protos.PropBatchDeclinedToastType.fromValue(value) ?: com.instacart.shopper.analytics.rise.generated.protos.PropBatchDeclinedToastType.PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN
  }

  companion object
}
