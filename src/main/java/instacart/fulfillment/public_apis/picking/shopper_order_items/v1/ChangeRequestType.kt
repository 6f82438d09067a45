/*
 * Lists the change request kinds as proto3 enum numbers 0 to 6, with UNKNOWN(0) as the default.
 * The adapter converts wire integers through fromValue. A new constant needs a matching branch in
 * fromValue, or it will never be decoded.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Type of ChangeRequest
 */
public enum class ChangeRequestType(
  override val `value`: Int,
) : WireEnum {
  CHANGE_REQUEST_TYPE_UNKNOWN(0),
  CHANGE_REQUEST_TYPE_REFUND_REQUEST_BY_DRIVER(1),
  CHANGE_REQUEST_TYPE_REPLACEMENT_REQUEST_BY_DRIVER(2),
  CHANGE_REQUEST_TYPE_REFUND_REQUEST_BY_USER(3),
  CHANGE_REQUEST_TYPE_REPLACEMENT_REQUEST_BY_USER(4),
  CHANGE_REQUEST_TYPE_CHECK_BACKSTOCK(5),
  CHANGE_REQUEST_TYPE_FOUND_BACKSTOCK(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChangeRequestType> = object :
        EnumAdapter<ChangeRequestType>(ChangeRequestType::class, Syntax.PROTO_3,
        CHANGE_REQUEST_TYPE_UNKNOWN) {
      // Delegates to the static lookup, so both paths resolve numbers the same way.
      override fun fromValue(`value`: Int): ChangeRequestType? = ChangeRequestType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ChangeRequestType? = when (value) {
      0 -> CHANGE_REQUEST_TYPE_UNKNOWN
      1 -> CHANGE_REQUEST_TYPE_REFUND_REQUEST_BY_DRIVER
      2 -> CHANGE_REQUEST_TYPE_REPLACEMENT_REQUEST_BY_DRIVER
      3 -> CHANGE_REQUEST_TYPE_REFUND_REQUEST_BY_USER
      4 -> CHANGE_REQUEST_TYPE_REPLACEMENT_REQUEST_BY_USER
      5 -> CHANGE_REQUEST_TYPE_CHECK_BACKSTOCK
      6 -> CHANGE_REQUEST_TYPE_FOUND_BACKSTOCK
      else -> null
    }
  }
}
