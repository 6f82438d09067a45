/*
 * Defines the five replacement-flow codes, numbered 0 to 4, that
 * ItemInvalidStatus.replacement_flow can hold. ADAPTER converts them to and from their protobuf
 * varint form. INVALID_REPLACEMENT_FLOW_UNKNOWN (0) is the proto3 default, so ItemInvalidStatus
 * leaves a field holding it off the wire.
 */
package instacart.fulfillment.public_apis.picking.items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class InvalidReplacementFlow(
  override val `value`: Int
) : WireEnum {
  INVALID_REPLACEMENT_FLOW_UNKNOWN(0),

  INVALID_REPLACEMENT_FLOW_DEFAULT(1),

  INVALID_REPLACEMENT_FLOW_REPLACE(2),

  INVALID_REPLACEMENT_FLOW_REFUND(3),

  INVALID_REPLACEMENT_FLOW_ENFORCE_REFUND(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InvalidReplacementFlow> = object :
        EnumAdapter<InvalidReplacementFlow>(
      InvalidReplacementFlow::class,
      Syntax.PROTO_3,
      INVALID_REPLACEMENT_FLOW_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): InvalidReplacementFlow? =
          InvalidReplacementFlow.fromValue(value)
    }

    /**
     * Returns null for any number outside 0..4, for example 5 or -1.
     */
    @JvmStatic
    fun fromValue(`value`: Int): InvalidReplacementFlow? = when (value) {
      0 -> INVALID_REPLACEMENT_FLOW_UNKNOWN
      1 -> INVALID_REPLACEMENT_FLOW_DEFAULT
      2 -> INVALID_REPLACEMENT_FLOW_REPLACE
      3 -> INVALID_REPLACEMENT_FLOW_REFUND
      4 -> INVALID_REPLACEMENT_FLOW_ENFORCE_REFUND
      else -> null
    }
  }
}
