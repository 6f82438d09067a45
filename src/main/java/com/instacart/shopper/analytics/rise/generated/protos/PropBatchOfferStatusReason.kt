/*
 * Gives each reason behind a batch offer's status a stable integer for proto3 encoding and maps
 * integers back to reasons. The name prefixes group reasons by the status they explain, but
 * nothing here ties a reason to a status value.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Why the offer has a particular status.
 */
enum class PropBatchOfferStatusReason(
  override val value: Int,
) : WireEnum {
  /**
   * Zero is the proto3 default, so a message that never set the reason decodes to this constant.
   */
  PROP_BATCH_OFFER_STATUS_REASON_UNKNOWN(0),

  PROP_BATCH_OFFER_STATUS_REASON_OFFERED_DISPATCHED(1),

  PROP_BATCH_OFFER_STATUS_REASON_ACCEPTED_EXPLICIT(2),

  PROP_BATCH_OFFER_STATUS_REASON_DECLINED_EXPLICIT(3),

  PROP_BATCH_OFFER_STATUS_REASON_DECLINED_TIMED_OUT(4),

  PROP_BATCH_OFFER_STATUS_REASON_DECLINED_BATCH_NOT_AVAILABLE(5),

  PROP_BATCH_OFFER_STATUS_REASON_OFFERED_UNAVAILABLE(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropBatchOfferStatusReason> = object :
        EnumAdapter<PropBatchOfferStatusReason>(
      PropBatchOfferStatusReason::class,
      Syntax.PROTO_3,
      PROP_BATCH_OFFER_STATUS_REASON_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropBatchOfferStatusReason? =
          PropBatchOfferStatusReason.fromValue(value)
    }

    /**
     * Numbers above 6 or below 0 yield null, and a new constant needs a matching branch here or it
     * will not decode.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PropBatchOfferStatusReason? = when (value) {
      0 -> PROP_BATCH_OFFER_STATUS_REASON_UNKNOWN
      1 -> PROP_BATCH_OFFER_STATUS_REASON_OFFERED_DISPATCHED
      2 -> PROP_BATCH_OFFER_STATUS_REASON_ACCEPTED_EXPLICIT
      3 -> PROP_BATCH_OFFER_STATUS_REASON_DECLINED_EXPLICIT
      4 -> PROP_BATCH_OFFER_STATUS_REASON_DECLINED_TIMED_OUT
      5 -> PROP_BATCH_OFFER_STATUS_REASON_DECLINED_BATCH_NOT_AVAILABLE
      6 -> PROP_BATCH_OFFER_STATUS_REASON_OFFERED_UNAVAILABLE
      else -> null
    }
  }
}
