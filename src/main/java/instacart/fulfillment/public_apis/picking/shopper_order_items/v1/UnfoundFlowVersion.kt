/*
 * Maps the proto3 enum numbers 0 to 2 to flow version constants. The adapter decodes numbers
 * through fromValue and takes UNFOUND_FLOW_VERSION_UNKNOWN as its default constant.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class UnfoundFlowVersion(
  override val value: Int
) : WireEnum {
  UNFOUND_FLOW_VERSION_UNKNOWN(0),
  UNFOUND_FLOW_VERSION_DEFAULT(1),
  UNFOUND_FLOW_VERSION_2025_Q1_REDESIGN(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnfoundFlowVersion> = object : EnumAdapter<UnfoundFlowVersion>(
      UnfoundFlowVersion::class, 
      Syntax.PROTO_3, 
      UNFOUND_FLOW_VERSION_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): UnfoundFlowVersion? = UnfoundFlowVersion.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): UnfoundFlowVersion? = when (value) {
      0 -> UNFOUND_FLOW_VERSION_UNKNOWN
      1 -> UNFOUND_FLOW_VERSION_DEFAULT
      2 -> UNFOUND_FLOW_VERSION_2025_Q1_REDESIGN
      else -> null
    }
  }
}
