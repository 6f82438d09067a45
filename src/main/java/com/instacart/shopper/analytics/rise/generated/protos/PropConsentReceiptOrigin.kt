/*
 * Tags a consent receipt with the flow that showed the consent form, as a proto3 enum whose
 * integer values round-trip through the companion adapter.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where the consent form was presented from.
 */
enum class PropConsentReceiptOrigin(
  override val value: Int,
) : WireEnum {
  PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN(0),

  PROP_CONSENT_RECEIPT_ORIGIN_ONBOARDING(1),

  PROP_CONSENT_RECEIPT_ORIGIN_SETTINGS(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropConsentReceiptOrigin> = object :
        EnumAdapter<PropConsentReceiptOrigin>(
      PropConsentReceiptOrigin::class,
      Syntax.PROTO_3,
      PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN
    ) {
      // This override sends the adapter's decoding to the companion's fromValue, so both share one
      // mapping table.
      override fun fromValue(`value`: Int): PropConsentReceiptOrigin? =
          PropConsentReceiptOrigin.fromValue(value)
    }

    /**
     * Unlisted numbers such as 3 give null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PropConsentReceiptOrigin? = when (value) {
      0 -> PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN
      1 -> PROP_CONSENT_RECEIPT_ORIGIN_ONBOARDING
      2 -> PROP_CONSENT_RECEIPT_ORIGIN_SETTINGS
      else -> null
    }
  }
}
