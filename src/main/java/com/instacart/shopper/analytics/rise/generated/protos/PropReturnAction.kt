/*
 * Gives each return action a stable protobuf number and converts numbers back to members. ADAPTER
 * wraps fromValue so the enum can be read and written in proto3 messages, and it treats the zero
 * member as the default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PropReturnAction(
  override val `value`: Int,
) : WireEnum {
  PROP_RETURN_ACTION_UNKNOWN(0),
  PROP_RETURN_ACTION_APPEARED(1),
  PROP_RETURN_ACTION_ACCEPTED(2),
  PROP_RETURN_ACTION_CANCELLED(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropReturnAction> = object : EnumAdapter<PropReturnAction>(
      PropReturnAction::class, 
      Syntax.PROTO_3, 
      PROP_RETURN_ACTION_UNKNOWN
    ) {
      // Delegates to the companion lookup, so a new member also needs its own branch there before
      // it can be decoded.
      override fun fromValue(`value`: Int): PropReturnAction? = PropReturnAction.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropReturnAction? = when (value) {
      0 -> PROP_RETURN_ACTION_UNKNOWN
      1 -> PROP_RETURN_ACTION_APPEARED
      2 -> PROP_RETURN_ACTION_ACCEPTED
      3 -> PROP_RETURN_ACTION_CANCELLED
      else -> null
    }
  }
}
