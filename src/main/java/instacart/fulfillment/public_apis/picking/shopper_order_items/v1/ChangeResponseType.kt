/*
 * Lists the possible responses to a change as proto3 enum numbers 0 to 5, with UNKNOWN(0) as the
 * default. The companion adapter uses fromValue to turn wire integers into constants. Numbers
 * without a constant come back as null, not as UNKNOWN.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Type of ChangeResponse
 */
public enum class ChangeResponseType(
  override val `value`: Int,
) : WireEnum {
  CHANGE_RESPONSE_TYPE_UNKNOWN(0),
  CHANGE_RESPONSE_TYPE_REJECTED(1),
  CHANGE_RESPONSE_TYPE_APPROVED(2),
  CHANGE_RESPONSE_TYPE_FULFILLED(3),
  CHANGE_RESPONSE_TYPE_FOUND_ORIGINAL_ITEM(4),
  CHANGE_RESPONSE_TYPE_NOT_FULFILLED(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChangeResponseType> = object :
        EnumAdapter<ChangeResponseType>(ChangeResponseType::class, Syntax.PROTO_3,
        CHANGE_RESPONSE_TYPE_UNKNOWN) {
      override fun fromValue(`value`: Int): ChangeResponseType? =
          ChangeResponseType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ChangeResponseType? = when (value) {
      0 -> CHANGE_RESPONSE_TYPE_UNKNOWN
      1 -> CHANGE_RESPONSE_TYPE_REJECTED
      2 -> CHANGE_RESPONSE_TYPE_APPROVED
      3 -> CHANGE_RESPONSE_TYPE_FULFILLED
      4 -> CHANGE_RESPONSE_TYPE_FOUND_ORIGINAL_ITEM
      5 -> CHANGE_RESPONSE_TYPE_NOT_FULFILLED
      else -> null
    }
  }
}
