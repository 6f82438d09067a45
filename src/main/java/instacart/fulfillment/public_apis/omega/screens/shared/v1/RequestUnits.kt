/*
 * Lists the requested units with fixed wire numbers 0 to 4, and holds an adapter that maps those
 * numbers back to constants for proto3 messages.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Note that these are the requested units.
 */
@Suppress("DEPRECATION")
enum class RequestUnits(
    override val value: Int
) : WireEnum {
    /**
     * Number 0 is the proto3 default and the adapter's identity value.
     */
    REQUEST_UNITS_UNKNOWN(0),
    REQUEST_UNITS_LB(1),
    REQUEST_UNITS_KG(2),
    REQUEST_UNITS_EACH(3),
    REQUEST_UNITS_PACKAGE(4),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RequestUnits> = object : EnumAdapter<RequestUnits>(
            RequestUnits::class,
            Syntax.PROTO_3,
            REQUEST_UNITS_UNKNOWN
        ) {
            // Number lookup goes through the companion fromValue, so both paths share one mapping.
            public override fun fromValue(`value`: Int): RequestUnits? = RequestUnits.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): RequestUnits? = when (value) {
            0 -> REQUEST_UNITS_UNKNOWN
            1 -> REQUEST_UNITS_LB
            2 -> REQUEST_UNITS_KG
            3 -> REQUEST_UNITS_EACH
            4 -> REQUEST_UNITS_PACKAGE
            else -> null
        }
    }
}
