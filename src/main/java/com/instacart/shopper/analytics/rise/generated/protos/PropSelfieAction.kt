/*
 * Lists selfie-action codes as a proto3 enum, and each constant's value is its wire integer.
 * Decoding through ADAPTER resolves integers by calling fromValue, so changing a value here
 * changes how encoded data is read.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropSelfieAction(
  override val value: Int
) : WireEnum {
  PROP_SELFIE_ACTION_UNKNOWN(0),

  PROP_SELFIE_ACTION_START(1),

  PROP_SELFIE_ACTION_CANCEL(2),

  PROP_SELFIE_ACTION_DONE(3),

  PROP_SELFIE_ACTION_FAIL(4),

  PROP_SELFIE_ACTION_ERROR(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropSelfieAction> = object : EnumAdapter<PropSelfieAction>(
      PropSelfieAction::class,
      Syntax.PROTO_3,
      PROP_SELFIE_ACTION_UNKNOWN
    ) {
      // Delegates to the companion's fromValue so the adapter and direct callers map integers the
      // same way.
      override fun fromValue(value: Int): PropSelfieAction? = PropSelfieAction.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropSelfieAction? = when (value) {
      0 -> PROP_SELFIE_ACTION_UNKNOWN
      1 -> PROP_SELFIE_ACTION_START
      2 -> PROP_SELFIE_ACTION_CANCEL
      3 -> PROP_SELFIE_ACTION_DONE
      4 -> PROP_SELFIE_ACTION_FAIL
      5 -> PROP_SELFIE_ACTION_ERROR
      else -> null
    }
  }
}
