/*
 * Lists the payment icon kinds, each fixed to a wire number from 0 to 16. ADAPTER turns these
 * numbers into constants and back through fromValue. Changing a constant's number would change how
 * stored or sent data reads.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class IDSIconsPayment(
  override val `value`: Int,
) : WireEnum {
  /**
   * Number 0 is the proto3 default; the adapter is given this constant as its identity value.
   */
  IDS_ICONS_PAYMENT_UNKNOWN(0),
  IDS_ICONS_PAYMENT_AMERICAN_EXPRESS(1),
  IDS_ICONS_PAYMENT_APPLE_PAY(2),
  IDS_ICONS_PAYMENT_DISCOVER(3),
  IDS_ICONS_PAYMENT_EBT(4),
  IDS_ICONS_PAYMENT_FSA_HSA(5),
  IDS_ICONS_PAYMENT_FRESH_FUNDS(6),
  IDS_ICONS_PAYMENT_GENERIC(7),
  IDS_ICONS_PAYMENT_GOOGLE_PAY(8),
  IDS_ICONS_PAYMENT_IC_MASTERCARD(9),
  IDS_ICONS_PAYMENT_KLARNA(10),
  IDS_ICONS_PAYMENT_MASTERCARD(11),
  IDS_ICONS_PAYMENT_OTC_MEDICARE(12),
  IDS_ICONS_PAYMENT_PAYPAL(13),
  IDS_ICONS_PAYMENT_VENMO(14),
  IDS_ICONS_PAYMENT_VISA(15),
  IDS_ICONS_PAYMENT_BANK(16),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSIconsPayment> = object : EnumAdapter<IDSIconsPayment>(
      IDSIconsPayment::class, 
      Syntax.PROTO_3, 
      IDS_ICONS_PAYMENT_UNKNOWN
    ) {
      // Delegates to the companion's fromValue, so the adapter and Java callers share one
      // number-to-constant mapping.
      public override fun fromValue(`value`: Int): IDSIconsPayment? = IDSIconsPayment.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): IDSIconsPayment? = when (value) {
      0 -> IDS_ICONS_PAYMENT_UNKNOWN
      1 -> IDS_ICONS_PAYMENT_AMERICAN_EXPRESS
      2 -> IDS_ICONS_PAYMENT_APPLE_PAY
      3 -> IDS_ICONS_PAYMENT_DISCOVER
      4 -> IDS_ICONS_PAYMENT_EBT
      5 -> IDS_ICONS_PAYMENT_FSA_HSA
      6 -> IDS_ICONS_PAYMENT_FRESH_FUNDS
      7 -> IDS_ICONS_PAYMENT_GENERIC
      8 -> IDS_ICONS_PAYMENT_GOOGLE_PAY
      9 -> IDS_ICONS_PAYMENT_IC_MASTERCARD
      10 -> IDS_ICONS_PAYMENT_KLARNA
      11 -> IDS_ICONS_PAYMENT_MASTERCARD
      12 -> IDS_ICONS_PAYMENT_OTC_MEDICARE
      13 -> IDS_ICONS_PAYMENT_PAYPAL
      14 -> IDS_ICONS_PAYMENT_VENMO
      15 -> IDS_ICONS_PAYMENT_VISA
      16 -> IDS_ICONS_PAYMENT_BANK
      else -> null
    }
  }
}
