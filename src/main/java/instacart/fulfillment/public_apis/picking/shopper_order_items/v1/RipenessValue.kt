/*
 * Defines a proto3 enum of ripeness levels, each tied to a fixed wire number through value. The
 * companion ADAPTER decodes numbers through fromValue and uses RIPENESS_VALUE_UNKNOWN, numbered 0,
 * as its default.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class RipenessValue(
  override val `value`: Int,
) : WireEnum {
  RIPENESS_VALUE_UNKNOWN(0),
  RIPENESS_VALUE_NOT_RIPE(1),
  RIPENESS_VALUE_ALMOST_RIPE(2),
  RIPENESS_VALUE_RIPE(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RipenessValue> = object : EnumAdapter<RipenessValue>(
      RipenessValue::class, 
      PROTO_3, 
      RIPENESS_VALUE_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): RipenessValue? = RipenessValue.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): RipenessValue? = when (value) {
      0 -> RIPENESS_VALUE_UNKNOWN
      1 -> RIPENESS_VALUE_NOT_RIPE
      2 -> RIPENESS_VALUE_ALMOST_RIPE
      3 -> RIPENESS_VALUE_RIPE
      else -> null
    }
  }
}
