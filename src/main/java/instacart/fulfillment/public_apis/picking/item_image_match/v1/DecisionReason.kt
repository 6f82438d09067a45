/*
 * Maps each decision reason to its protobuf integer and back. ADAPTER delegates lookups to
 * fromValue and treats DECISION_REASON_UNKNOWN (0) as the identity value.
 */
package instacart.fulfillment.public_apis.picking.item_image_match.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Reasons attached to an item image match decision
 */
public enum class DecisionReason(
  override val `value`: Int,
) : WireEnum {
  DECISION_REASON_UNKNOWN(0),
  DECISION_REASON_INCORRECT_ITEM(1),
  DECISION_REASON_BRAND_MISMATCH(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DecisionReason> = object : EnumAdapter<DecisionReason>(
      DecisionReason::class, 
      Syntax.PROTO_3, 
      DecisionReason.fromValue(0)
    ) {
      public override fun fromValue(`value`: Int): DecisionReason? =
          DecisionReason.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): DecisionReason? = when (value) {
      0 -> DECISION_REASON_UNKNOWN
      1 -> DECISION_REASON_INCORRECT_ITEM
      2 -> DECISION_REASON_BRAND_MISMATCH
      else -> null
    }
  }
}
