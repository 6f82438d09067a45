/*
 * Pairs each requester kind with a fixed wire integer and converts in both directions, letting
 * ADAPTER encode and decode the enum in proto3 messages. The adapter's decode path delegates to
 * fromValue, so the member list and the when block must stay in step.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PropRequestedBy(
  override val `value`: Int,
) : WireEnum {
  PROP_REQUESTED_BY_UNKNOWN(0),
  PROP_REQUESTED_BY_INITIATION_SCREEN(1),
  PROP_REQUESTED_BY_CX_TOOLING(2),
  PROP_REQUESTED_BY_ADMIN_TRANSITION(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropRequestedBy> = object : EnumAdapter<PropRequestedBy>(
      PropRequestedBy::class, 
      Syntax.PROTO_3, 
      PROP_REQUESTED_BY_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropRequestedBy? = PropRequestedBy.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropRequestedBy? = when (value) {
      0 -> PROP_REQUESTED_BY_UNKNOWN
      1 -> PROP_REQUESTED_BY_INITIATION_SCREEN
      2 -> PROP_REQUESTED_BY_CX_TOOLING
      3 -> PROP_REQUESTED_BY_ADMIN_TRANSITION
      else -> null
    }
  }
}
