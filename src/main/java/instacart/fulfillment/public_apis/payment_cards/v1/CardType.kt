/*
 * Maps the three card-type numbers used on the wire to enum constants and back, with an adapter
 * that decodes through fromValue and treats CARD_TYPE_UNKNOWN (0) as the proto3 default.
 */
package instacart.fulfillment.public_apis.payment_cards.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class CardType(
  override val `value`: Int,
) : WireEnum {
  CARD_TYPE_UNKNOWN(0),
  CARD_TYPE_DIGITAL_MARQETA(1),
  CARD_TYPE_PHYSICAL_MARQETA(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CardType> = object : EnumAdapter<CardType>(
      CardType::class,
      Syntax.PROTO_3,
      CARD_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): CardType? = CardType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): CardType? = when (value) {
      0 -> CARD_TYPE_UNKNOWN
      1 -> CARD_TYPE_DIGITAL_MARQETA
      2 -> CARD_TYPE_PHYSICAL_MARQETA
      else -> null
    }
  }
}
