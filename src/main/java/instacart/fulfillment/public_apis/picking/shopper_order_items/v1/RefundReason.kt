/*
 * Lists the refund reasons as proto3 enum constants, each tied to its wire integer, and supplies
 * an adapter that maps integers back to constants through one shared lookup.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * value is the number written on the wire. Lookup in fromValue matches on it, not on declaration
 * order.
 */
public enum class RefundReason(
  override val value: Int,
) : WireEnum {
  /**
   * Zero is the proto3 default, and it is passed to EnumAdapter as the identity constant.
   */
  REFUND_REASON_UNKNOWN(0),
  REFUND_REASON_OUT_OF_STOCK(1),
  REFUND_REASON_NOT_CARRIED(2),
  REFUND_REASON_CHANGED_MIND(3),
  REFUND_REASON_POOR_QUALITY(4),
  REFUND_REASON_PRESCRIPTION_NOT_READY(5),
  REFUND_REASON_PRESCRIPTION_NOT_SCANNABLE(6),
  REFUND_REASON_DIETARY_RESTRICTIONS(7),
  REFUND_REASON_NO_ADEQUATE_REPLACEMENTS(8),
  REFUND_REASON_OTHER(9),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RefundReason> = object : EnumAdapter<RefundReason>(
      RefundReason::class, 
      Syntax.PROTO_3, 
      REFUND_REASON_UNKNOWN
    ) {
      // This delegates to the companion's fromValue, so the adapter and direct callers share one
      // mapping. A null result means the number has no constant.
      override fun fromValue(value: Int): RefundReason? = RefundReason.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): RefundReason? = when (value) {
      0 -> REFUND_REASON_UNKNOWN
      1 -> REFUND_REASON_OUT_OF_STOCK
      2 -> REFUND_REASON_NOT_CARRIED
      3 -> REFUND_REASON_CHANGED_MIND
      4 -> REFUND_REASON_POOR_QUALITY
      5 -> REFUND_REASON_PRESCRIPTION_NOT_READY
      6 -> REFUND_REASON_PRESCRIPTION_NOT_SCANNABLE
      7 -> REFUND_REASON_DIETARY_RESTRICTIONS
      8 -> REFUND_REASON_NO_ADEQUATE_REPLACEMENTS
      9 -> REFUND_REASON_OTHER
      else -> null
    }
  }
}
