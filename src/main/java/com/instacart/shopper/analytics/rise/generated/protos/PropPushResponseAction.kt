/*
 * Maps a push response action between its wire integer (0, 1 or 2) and an enum constant, with a
 * Wire ProtoAdapter for use as a message field.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropPushResponseAction(
  override val value: Int
) : WireEnum {
  PROP_PUSH_RESPONSE_ACTION_UNKNOWN(0),
  PROP_PUSH_RESPONSE_ACTION_OPENED(1),
  PROP_PUSH_RESPONSE_ACTION_DISMISSED(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropPushResponseAction> =
        object : EnumAdapter<PropPushResponseAction>(PropPushResponseAction::class, Syntax.PROTO_3,
        PROP_PUSH_RESPONSE_ACTION_UNKNOWN) {
      override fun fromValue(`value`: Int): PropPushResponseAction? =
          PropPushResponseAction.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): PropPushResponseAction? = when (value) {
      0 -> PROP_PUSH_RESPONSE_ACTION_UNKNOWN
      1 -> PROP_PUSH_RESPONSE_ACTION_OPENED
      2 -> PROP_PUSH_RESPONSE_ACTION_DISMISSED
      else -> null
    }
  }
}
