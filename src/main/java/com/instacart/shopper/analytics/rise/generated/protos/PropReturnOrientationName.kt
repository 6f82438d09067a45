/*
 * Lists the return orientation names with their protobuf wire numbers, and ADAPTER converts
 * between numbers and constants when a message carries this enum. UNKNOWN (0) is the default, and
 * fromValue returns null for numbers other than 0, 1 and 2, so the adapter can treat such a number
 * as unrecognized.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropReturnOrientationName(
  override val value: Int
) : WireEnum {
  PROP_RETURN_ORIENTATION_NAME_UNKNOWN(0),
  PROP_RETURN_ORIENTATION_NAME_PHYSICAL_CARD(1),
  PROP_RETURN_ORIENTATION_NAME_NEW_RETURN(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropReturnOrientationName> = object :
        EnumAdapter<PropReturnOrientationName>(
      PropReturnOrientationName::class, 
      Syntax.PROTO_3, 
      PropReturnOrientationName.PROP_RETURN_ORIENTATION_NAME_UNKNOWN
    ) {
      override fun fromValue(value: Int): PropReturnOrientationName? =
          PropReturnOrientationName.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropReturnOrientationName? = when (value) {
      0 -> PROP_RETURN_ORIENTATION_NAME_UNKNOWN
      1 -> PROP_RETURN_ORIENTATION_NAME_PHYSICAL_CARD
      2 -> PROP_RETURN_ORIENTATION_NAME_NEW_RETURN
      else -> null
    }
  }
}
