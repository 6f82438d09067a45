package com.instacart.shopper.analytics.rise.generated.events

/**
 * Numbers 0 to 4 are what reach the proto; reordering constants without their numbers changes
 * nothing sent.
 */
enum class PropBatchOfferStatus(val value: Int) {
  UNKNOWN(0),
  /**
   * The batch has been offered to the shopper.
   */
  OFFERED(1),
  /**
   * The batch has been accepted by the shopper.
   */
  ACCEPTED(2),
  /**
   * The batch has been declined by the shopper.
   */
  DECLINED(3),
  /**
   * The batch offer has been removed from the shopper's offer list.
   */
  REMOVED(4);

  fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropBatchOfferStatus{
    // Unmatched numbers fall back to PROP_BATCH_OFFER_STATUS_UNKNOWN.
    return com.instacart.shopper.analytics.rise.generated.protos.PropBatchOfferStatus.fromValue(value) ?: com.instacart.shopper.analytics.rise.generated.protos.PropBatchOfferStatus.PROP_BATCH_OFFER_STATUS_UNKNOWN
  }

  companion object
}
