/*
 * Lists partner picker roles as a protobuf enum whose integer value is what goes on the wire.
 * ADAPTER turns numbers into constants through fromValue and uses the constant with value 0 as the
 * proto3 default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PropPartnerPickerRole(
  override val value: Int
) : WireEnum {
  PROP_PARTNER_PICKER_ROLE_UNKNOWN(0),
  PROP_PARTNER_PICKER_ROLE_ASSOCIATE(1),
  PROP_PARTNER_PICKER_ROLE_PARENT(2),
  PROP_PARTNER_PICKER_ROLE_STORE_MANAGER(3),
  PROP_PARTNER_PICKER_ROLE_NONE(4);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropPartnerPickerRole> = object :
        EnumAdapter<PropPartnerPickerRole>(PropPartnerPickerRole::class, Syntax.PROTO_3,
        PROP_PARTNER_PICKER_ROLE_UNKNOWN) {
      override fun fromValue(`value`: Int): PropPartnerPickerRole? = PropPartnerPickerRole.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropPartnerPickerRole? = when (value) {
      0 -> PROP_PARTNER_PICKER_ROLE_UNKNOWN
      1 -> PROP_PARTNER_PICKER_ROLE_ASSOCIATE
      2 -> PROP_PARTNER_PICKER_ROLE_PARENT
      3 -> PROP_PARTNER_PICKER_ROLE_STORE_MANAGER
      4 -> PROP_PARTNER_PICKER_ROLE_NONE
      else -> null
    }
  }
}
