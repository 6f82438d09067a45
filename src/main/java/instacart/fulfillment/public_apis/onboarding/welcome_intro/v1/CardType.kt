/*
 * Lists the card types, each tied to the int it carries on the wire, and supplies an adapter that
 * maps those ints back to constants.
 */
package instacart.fulfillment.public_apis.onboarding.welcome_intro.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class CardType(
  override val `value`: Int
) : WireEnum {
  /**
   * Card type is unknown.
   */
  CARD_TYPE_UNKNOWN(0),
  /**
   * Card is used for promotion.
   */
  CARD_TYPE_PROMOTION(1),
  /**
   * Card is used for weekly earnings details.
   */
  CARD_TYPE_WEEKLY_EARNINGS(2);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CardType> = object : EnumAdapter<CardType>(
      CardType::class, 
      Syntax.PROTO_3, 
      CARD_TYPE_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): CardType? = CardType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): CardType? = when (value) {
      0 -> CARD_TYPE_UNKNOWN
      1 -> CARD_TYPE_PROMOTION
      2 -> CARD_TYPE_WEEKLY_EARNINGS
      else -> null
    }
  }
}
