/*
 * Lists the threshold kinds (minimum, maximum, equal, plus an unknown zero value) with their wire
 * integers. ADAPTER reads and writes them as proto3 enum fields, with
 * PICKING_THRESHOLD_TYPE_UNKNOWN as the default value.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PickingThresholdType(
  public override val `value`: Int,
) : WireEnum {
  PICKING_THRESHOLD_TYPE_UNKNOWN(0),
  PICKING_THRESHOLD_TYPE_MIN(1),
  PICKING_THRESHOLD_TYPE_MAX(2),
  PICKING_THRESHOLD_TYPE_EQUAL(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PickingThresholdType> = object :
        EnumAdapter<PickingThresholdType>(
        PickingThresholdType::class,
        Syntax.PROTO_3,
        PICKING_THRESHOLD_TYPE_UNKNOWN
      ) {
      public override fun fromValue(`value`: Int): PickingThresholdType? = PickingThresholdType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PickingThresholdType? = when (value) {
      0 -> PICKING_THRESHOLD_TYPE_UNKNOWN
      1 -> PICKING_THRESHOLD_TYPE_MIN
      2 -> PICKING_THRESHOLD_TYPE_MAX
      3 -> PICKING_THRESHOLD_TYPE_EQUAL
      else -> null
    }
  }
}
