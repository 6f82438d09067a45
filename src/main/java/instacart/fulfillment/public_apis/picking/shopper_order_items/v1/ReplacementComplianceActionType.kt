/*
 * Defines a proto3 enum of replacement compliance actions, each tied to a fixed wire number
 * through value. The companion ADAPTER turns numbers back into constants through fromValue and
 * uses the constant numbered 0 as the default.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class ReplacementComplianceActionType(
  override val `value`: Int,
) : WireEnum {
  REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNKNOWN(0),
  REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNFOUND(1),
  REPLACEMENT_COMPLIANCE_ACTION_TYPE_PARTIAL_REPLACEMENT(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReplacementComplianceActionType> = object : EnumAdapter<ReplacementComplianceActionType>(
      ReplacementComplianceActionType::class, 
      PROTO_3, 
      REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNKNOWN
    ) {
      // This delegates to the companion fromValue, so the adapter and direct lookups share one
      // mapping.
      public override fun fromValue(`value`: Int): ReplacementComplianceActionType? = ReplacementComplianceActionType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ReplacementComplianceActionType? = when (value) {
      0 -> REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNKNOWN
      1 -> REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNFOUND
      2 -> REPLACEMENT_COMPLIANCE_ACTION_TYPE_PARTIAL_REPLACEMENT
      else -> null
    }
  }
}
