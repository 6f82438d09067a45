/*
 * Lists the payment-card action kinds with their wire numbers and maps numbers back to constants
 * for the enum adapter, which uses ACTION_TYPE_UNKNOWN as its proto3 default.
 */
package instacart.fulfillment.public_apis.payment_cards.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ActionType(
  override val value: Int
) : WireEnum {
  ACTION_TYPE_UNKNOWN(0),
  ACTION_TYPE_LINK(1),
  ACTION_TYPE_VIEW_CARD_IN_WALLET(2),
  ACTION_TYPE_REPORT_CARD(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActionType> = object : EnumAdapter<ActionType>(
      ActionType::class,
      Syntax.PROTO_3,
      ACTION_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): ActionType? = ActionType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ActionType? = when (value) {
      0 -> ACTION_TYPE_UNKNOWN
      1 -> ACTION_TYPE_LINK
      2 -> ACTION_TYPE_VIEW_CARD_IN_WALLET
      3 -> ACTION_TYPE_REPORT_CARD
      else -> null
    }
  }
}
