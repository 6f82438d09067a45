/*
 * Lists the return types with their protobuf wire numbers, and ADAPTER maps wire numbers to
 * constants through fromValue. It returns null for any number besides 0, 1 and 2, so the adapter
 * can tell that value is unrecognized. UNKNOWN (0) is the default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropReturnType(
  override val value: Int
) : WireEnum {
  PROP_RETURN_TYPE_UNKNOWN(0),
  PROP_RETURN_TYPE_RECEIPT(1),
  PROP_RETURN_TYPE_RECEIPTLESS(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropReturnType> = object : EnumAdapter<PropReturnType>(
      PropReturnType::class, 
      Syntax.PROTO_3, 
      PropReturnType.PROP_RETURN_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): PropReturnType? = PropReturnType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropReturnType? = when (value) {
      0 -> PROP_RETURN_TYPE_UNKNOWN
      1 -> PROP_RETURN_TYPE_RECEIPT
      2 -> PROP_RETURN_TYPE_RECEIPTLESS
      else -> null
    }
  }
}
