/*
 * Maps the seven ID-scan outcome numbers 0 to 6 to enum constants and back for Wire's proto3 enum
 * adapter, with PROP_ID_SCAN_OUTCOME_UNKNOWN as the adapter's default constant for 0. ADAPTER
 * resolves every decoded number through fromValue, and encoding writes each constant's value.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropIdScanOutcome(
  override val value: Int,
) : WireEnum {
  /**
   * Default/Unknown
   */
  PROP_ID_SCAN_OUTCOME_UNKNOWN(0),

  PROP_ID_SCAN_OUTCOME_FAILED_PARSE(1),

  PROP_ID_SCAN_OUTCOME_EXPIRED_ID(2),

  PROP_ID_SCAN_OUTCOME_UNDERAGE(3),

  PROP_ID_SCAN_OUTCOME_SELF_SCAN(4),

  PROP_ID_SCAN_OUTCOME_DUPLICATE_ID(5),

  PROP_ID_SCAN_OUTCOME_PASSED(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropIdScanOutcome> = object :
        EnumAdapter<PropIdScanOutcome>(PropIdScanOutcome::class, Syntax.PROTO_3,
        PROP_ID_SCAN_OUTCOME_UNKNOWN) {
      override fun fromValue(value: Int): PropIdScanOutcome? = PropIdScanOutcome.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropIdScanOutcome? = when (value) {
      0 -> PROP_ID_SCAN_OUTCOME_UNKNOWN
      1 -> PROP_ID_SCAN_OUTCOME_FAILED_PARSE
      2 -> PROP_ID_SCAN_OUTCOME_EXPIRED_ID
      3 -> PROP_ID_SCAN_OUTCOME_UNDERAGE
      4 -> PROP_ID_SCAN_OUTCOME_SELF_SCAN
      5 -> PROP_ID_SCAN_OUTCOME_DUPLICATE_ID
      6 -> PROP_ID_SCAN_OUTCOME_PASSED
      else -> null
    }
  }
}
