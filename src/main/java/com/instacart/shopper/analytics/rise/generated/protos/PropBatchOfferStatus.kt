/*
 * Maps each offer status for a batch to a fixed integer and back, so the status can be written
 * into and read out of proto3 messages. The companion's adapter hands decoding to fromValue, which
 * holds the only table from numbers to constants.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Status of the offer for this batch.
 */
enum class PropBatchOfferStatus(
  override val value: Int,
) : WireEnum {
  PROP_BATCH_OFFER_STATUS_UNKNOWN(0),

  PROP_BATCH_OFFER_STATUS_OFFERED(1),

  PROP_BATCH_OFFER_STATUS_ACCEPTED(2),

  PROP_BATCH_OFFER_STATUS_DECLINED(3),

  PROP_BATCH_OFFER_STATUS_REMOVED(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropBatchOfferStatus> = object : EnumAdapter<PropBatchOfferStatus>(
      PropBatchOfferStatus::class,
      Syntax.PROTO_3,
      PROP_BATCH_OFFER_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropBatchOfferStatus? = PropBatchOfferStatus.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 4, for example 7, rather than falling back to
     * UNKNOWN.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PropBatchOfferStatus? = when (value) {
      0 -> PROP_BATCH_OFFER_STATUS_UNKNOWN
      1 -> PROP_BATCH_OFFER_STATUS_OFFERED
      2 -> PROP_BATCH_OFFER_STATUS_ACCEPTED
      3 -> PROP_BATCH_OFFER_STATUS_DECLINED
      4 -> PROP_BATCH_OFFER_STATUS_REMOVED
      else -> null
    }
  }
}
