/*
 * Maps each batch kind to the integer that represents it in proto3 messages, and ADAPTER converts
 * wire numbers back through fromValue. BATCH_TYPE_UNKNOWN, value 0, is passed to the adapter as
 * its default constant.
 */
package instacart.fulfillment.public_apis.batches.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class BatchType(
  override val `value`: Int,
) : WireEnum {
  BATCH_TYPE_UNKNOWN(0),
  BATCH_TYPE_DELIVERY(1),
  BATCH_TYPE_DELIVERY_ONLY(2),
  BATCH_TYPE_DRIVE_AND_PICK(3),
  BATCH_TYPE_PICKING_ONLY(4),
  BATCH_TYPE_PICKING_RUNNER_CUSTOMER(5),
  BATCH_TYPE_PICKUP(6),
  BATCH_TYPE_PICKUP_DELIVERY(7),
  BATCH_TYPE_RUNNER_CUSTOMER(8),
  BATCH_TYPE_RX_DELIVERY(9),
  BATCH_TYPE_WORK_UNIT_TRACKED(10),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchType> = object :
        EnumAdapter<BatchType>(BatchType::class, Syntax.PROTO_3, BATCH_TYPE_UNKNOWN) {
      // Delegates to the companion lookup, so a new constant has to be added both as an enum entry
      // and as a branch in fromValue.
      public override fun fromValue(`value`: Int): BatchType? = BatchType.fromValue(value)
    }

    @JvmStatic
    @JvmName("fromValue")
    public fun fromValue(`value`: Int): BatchType? = when (value) {
      0 -> BATCH_TYPE_UNKNOWN
      1 -> BATCH_TYPE_DELIVERY
      2 -> BATCH_TYPE_DELIVERY_ONLY
      3 -> BATCH_TYPE_DRIVE_AND_PICK
      4 -> BATCH_TYPE_PICKING_ONLY
      5 -> BATCH_TYPE_PICKING_RUNNER_CUSTOMER
      6 -> BATCH_TYPE_PICKUP
      7 -> BATCH_TYPE_PICKUP_DELIVERY
      8 -> BATCH_TYPE_RUNNER_CUSTOMER
      9 -> BATCH_TYPE_RX_DELIVERY
      10 -> BATCH_TYPE_WORK_UNIT_TRACKED
      else -> null
    }
  }
}
