/*
 * Maps the five event-type numbers 0 to 4 to enum constants and back for Wire's proto3 enum
 * adapter, with PROP_EVENT_TYPE_UNKNOWN as the adapter's default constant for 0. Decoding resolves
 * each number through fromValue, and encoding writes each constant's value.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropEventType(
  override val value: Int,
) : WireEnum {
  PROP_EVENT_TYPE_UNKNOWN(0),

  PROP_EVENT_TYPE_LOCKED_BATCH_EXCLUSIVITY(1),

  PROP_EVENT_TYPE_UNLOCKED_BATCH_EXCLUSIVITY(2),

  PROP_EVENT_TYPE_BATCH_LOCKED_CHECK(3),

  PROP_EVENT_TYPE_POLYBATCH_LOCKED_CHECK(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropEventType> = object :
        EnumAdapter<PropEventType>(PropEventType::class, Syntax.PROTO_3, PROP_EVENT_TYPE_UNKNOWN) {
      override fun fromValue(value: Int): PropEventType? = PropEventType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropEventType? = when (value) {
      0 -> PROP_EVENT_TYPE_UNKNOWN
      1 -> PROP_EVENT_TYPE_LOCKED_BATCH_EXCLUSIVITY
      2 -> PROP_EVENT_TYPE_UNLOCKED_BATCH_EXCLUSIVITY
      3 -> PROP_EVENT_TYPE_BATCH_LOCKED_CHECK
      4 -> PROP_EVENT_TYPE_POLYBATCH_LOCKED_CHECK
      else -> null
    }
  }
}
