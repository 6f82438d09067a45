/*
 * Maps the proto3 enum numbers 0 and 1 to Kotlin constants, and ADAPTER treats the 0 constant as
 * the identity value for proto3 fields.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class NotFoundPreferredAction(
  override val `value`: Int,
) : WireEnum {
  NOT_FOUND_PREFERRED_ACTION_UNKNOWN(0),

  NOT_FOUND_PREFERRED_ACTION_REFUND(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotFoundPreferredAction> = object :
        EnumAdapter<NotFoundPreferredAction>(
      NotFoundPreferredAction::class, 
      PROTO_3, 
      NOT_FOUND_PREFERRED_ACTION_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): NotFoundPreferredAction? =
          NotFoundPreferredAction.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): NotFoundPreferredAction? = when (value) {
      0 -> NOT_FOUND_PREFERRED_ACTION_UNKNOWN
      1 -> NOT_FOUND_PREFERRED_ACTION_REFUND
      else -> null
    }
  }
}
