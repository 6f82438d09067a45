/*
 * Maps four deli slice thickness choices to their proto3 integer values. Its adapter and fromValue
 * share one mapping between integers and constants.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The value field holds the integer written on the wire.
 */
enum class DeliSliceThicknessValue(
    override val value: Int
) : WireEnum {
    DELI_SLICE_THICKNESS_VALUE_UNKNOWN(0),

    DELI_SLICE_THICKNESS_VALUE_VERY_THIN(1),

    DELI_SLICE_THICKNESS_VALUE_THIN(2),

    DELI_SLICE_THICKNESS_VALUE_MEDIUM(3);

    /**
     * The adapter's fromValue defers to the companion's fromValue, so both lookups stay the same.
     * DELI_SLICE_THICKNESS_VALUE_UNKNOWN is given to the adapter as the constant for 0.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeliSliceThicknessValue> = object : EnumAdapter<DeliSliceThicknessValue>(
            DeliSliceThicknessValue::class, 
            Syntax.PROTO_3, 
            DELI_SLICE_THICKNESS_VALUE_UNKNOWN
        ) {
            override fun fromValue(value: Int): DeliSliceThicknessValue? = DeliSliceThicknessValue.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): DeliSliceThicknessValue? = when (value) {
            0 -> DELI_SLICE_THICKNESS_VALUE_UNKNOWN
            1 -> DELI_SLICE_THICKNESS_VALUE_VERY_THIN
            2 -> DELI_SLICE_THICKNESS_VALUE_THIN
            3 -> DELI_SLICE_THICKNESS_VALUE_MEDIUM
            else -> null
        }
    }
}
