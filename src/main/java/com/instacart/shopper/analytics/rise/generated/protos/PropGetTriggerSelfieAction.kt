/*
 * Maps the four selfie-action numbers 0 to 3 to enum constants and back for Wire's proto3 enum
 * adapter, with PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN as the adapter's default constant for 0.
 * ADAPTER resolves decoded numbers through fromValue, and each constant's value is what gets
 * encoded.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropGetTriggerSelfieAction(
  override val value: Int,
) : WireEnum {
  PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN(0),

  PROP_GET_TRIGGER_SELFIE_ACTION_START(1),

  PROP_GET_TRIGGER_SELFIE_ACTION_SUCCESS(2),

  PROP_GET_TRIGGER_SELFIE_ACTION_FAIL(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropGetTriggerSelfieAction> = object :
        EnumAdapter<PropGetTriggerSelfieAction>(PropGetTriggerSelfieAction::class, Syntax.PROTO_3, PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN) {
      override fun fromValue(value: Int): PropGetTriggerSelfieAction? = PropGetTriggerSelfieAction.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropGetTriggerSelfieAction? = when (value) {
      0 -> PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN
      1 -> PROP_GET_TRIGGER_SELFIE_ACTION_START
      2 -> PROP_GET_TRIGGER_SELFIE_ACTION_SUCCESS
      3 -> PROP_GET_TRIGGER_SELFIE_ACTION_FAIL
      else -> null
    }
  }
}
