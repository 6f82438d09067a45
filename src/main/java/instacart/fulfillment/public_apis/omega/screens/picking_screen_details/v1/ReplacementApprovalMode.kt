/*
 * Gives the proto3 enum of replacement approval modes as Kotlin constants that carry their wire
 * numbers. Its EnumAdapter turns decoded integers back into constants through fromValue.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ReplacementApprovalMode(
  override val `value`: Int,
) : WireEnum {
  REPLACEMENT_APPROVAL_MODE_UNKNOWN(0),
  REPLACEMENT_APPROVAL_MODE_REFUND_PREFERENCE_SUBSTITUTE_APPROVAL(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReplacementApprovalMode> = object :
        EnumAdapter<ReplacementApprovalMode>(ReplacementApprovalMode::class, Syntax.PROTO_3,
        REPLACEMENT_APPROVAL_MODE_UNKNOWN) {
      public override fun fromValue(`value`: Int): ReplacementApprovalMode? =
          ReplacementApprovalMode.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ReplacementApprovalMode? = when (value) {
      0 -> REPLACEMENT_APPROVAL_MODE_UNKNOWN
      1 -> REPLACEMENT_APPROVAL_MODE_REFUND_PREFERENCE_SUBSTITUTE_APPROVAL
      else -> null
    }
  }
}
