/*
 * Maps the integer wire values 0 through 4 to button action constants and back, and exposes a
 * proto3 enum adapter that decodes through the same lookup as fromValue.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ButtonAction(
  override val `value`: Int
) : WireEnum {
  BUTTON_ACTION_UNKNOWN(0),
  BUTTON_ACTION_REFUND(1),
  BUTTON_ACTION_BACK(2),
  BUTTON_ACTION_CONTINUE_UNFOUND_FLOW(3),
  BUTTON_ACTION_FORCE_MARK_FLOW(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ButtonAction> = object : EnumAdapter<ButtonAction>(
      ButtonAction::class,
      Syntax.PROTO_3,
      BUTTON_ACTION_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ButtonAction? = ButtonAction.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ButtonAction? = when (value) {
      0 -> BUTTON_ACTION_UNKNOWN
      1 -> BUTTON_ACTION_REFUND
      2 -> BUTTON_ACTION_BACK
      3 -> BUTTON_ACTION_CONTINUE_UNFOUND_FLOW
      4 -> BUTTON_ACTION_FORCE_MARK_FLOW
      else -> null
    }
  }
}
