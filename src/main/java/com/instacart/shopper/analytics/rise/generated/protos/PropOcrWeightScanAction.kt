/*
 * Gives each weight-scan action a fixed integer wire value and converts between the two, so
 * protobuf messages can carry the action as an enum field. ADAPTER encodes a constant as its
 * value, decodes an integer through fromValue, and has UNKNOWN (0) as its proto3 default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropOcrWeightScanAction(override val value: Int) : WireEnum {
  PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN(0),

  PROP_OCR_WEIGHT_SCAN_ACTION_START(1),

  PROP_OCR_WEIGHT_SCAN_ACTION_TIMEOUT(2),

  PROP_OCR_WEIGHT_SCAN_ACTION_SUCCESS(3),

  PROP_OCR_WEIGHT_SCAN_ACTION_FAIL(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropOcrWeightScanAction> = object :
        EnumAdapter<PropOcrWeightScanAction>(
        PropOcrWeightScanAction::class,
        Syntax.PROTO_3,
        PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN
    ) {
      override fun fromValue(value: Int) = PropOcrWeightScanAction.fromValue(value)
    }

    /**
     * Maps 0 to 4 onto the constants; any other integer, such as 5 or -1, yields null, and callers
     * must handle that null.
     */
    @JvmStatic
    fun fromValue(value: Int): PropOcrWeightScanAction? = when (value) {
      0 -> PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN
      1 -> PROP_OCR_WEIGHT_SCAN_ACTION_START
      2 -> PROP_OCR_WEIGHT_SCAN_ACTION_TIMEOUT
      3 -> PROP_OCR_WEIGHT_SCAN_ACTION_SUCCESS
      4 -> PROP_OCR_WEIGHT_SCAN_ACTION_FAIL
      else -> null
    }
  }
}
