package com.instacart.shopper.analytics.rise.generated.events

/**
 * OFFERED_UNAVAILABLE sits last with 6 although its name groups with OFFERED_DISPATCHED; only the
 * number matters to toProtoEnum.
 */
enum class PropBatchOfferStatusReason(val value: Int) {
  UNKNOWN(0),
  /**
   * The shopper is offered this batch.
   */
  OFFERED_DISPATCHED(1),
  /**
   * The shopper clicks to accept this batch.
   */
  ACCEPTED_EXPLICIT(2),
  /**
   * The shopper clicks to decline this batch in the multi-offer list.
   */
  DECLINED_EXPLICIT(3),
  /**
   * The shopper doesn't do anything for this batch and times out.
   */
  DECLINED_TIMED_OUT(4),
  /**
   * Batch isn't available to be offered.
   */
  DECLINED_BATCH_NOT_AVAILABLE(5),
  /**
   * Offer is removed from shopper.
   */
  OFFERED_UNAVAILABLE(6);

  fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropBatchOfferStatusReason{
    return com.instacart.shopper.analytics.rise.generated.protos.PropBatchOfferStatusReason.fromValue(value) ?: com.instacart.shopper.analytics.rise.generated.protos.PropBatchOfferStatusReason.PROP_BATCH_OFFER_STATUS_REASON_UNKNOWN
  }

  /**
   * The empty companion lets extensions be declared on PropBatchOfferStatusReason.Companion.
   */
  companion object
}
