/*
 * Lists forcemark risk levels with their protobuf numbers and maps between numbers and constants
 * for encoding and decoding. ADAPTER treats FORCEMARK_RISK_UNKNOWN (0) as the proto3 default, and
 * its fromValue delegates to the companion lookup.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ForcemarkRisk(override val value: Int) : WireEnum {
    FORCEMARK_RISK_UNKNOWN(0),

    FORCEMARK_RISK_HIGH(1),

    FORCEMARK_RISK_LOW(2),

    FORCEMARK_RISK_CONTROL(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ForcemarkRisk> = object : EnumAdapter<ForcemarkRisk>(
            ForcemarkRisk::class,
            Syntax.PROTO_3,
            FORCEMARK_RISK_UNKNOWN
        ) {
            override fun fromValue(value: Int): ForcemarkRisk? = ForcemarkRisk.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ForcemarkRisk? = when (value) {
            0 -> FORCEMARK_RISK_UNKNOWN
            1 -> FORCEMARK_RISK_HIGH
            2 -> FORCEMARK_RISK_LOW
            3 -> FORCEMARK_RISK_CONTROL
            else -> null
        }
    }
}
