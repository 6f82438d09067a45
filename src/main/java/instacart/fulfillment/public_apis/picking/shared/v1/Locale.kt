/*
 * Maps each locale constant to its wire integer and back. fromValue returns null for any integer
 * outside 0 to 4, and the adapter treats LOCALE_UNKNOWN (0) as the proto3 default.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Locale(
    override val value: Int,
) : WireEnum {
    LOCALE_UNKNOWN(0x0),
    LOCALE_EN_US(0x1),
    LOCALE_EN_CA(0x2),
    LOCALE_FR_CA(0x3),
    LOCALE_EN_AU(0x4);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): Locale? = when (value) {
            0x0 -> LOCALE_UNKNOWN
            0x1 -> LOCALE_EN_US
            0x2 -> LOCALE_EN_CA
            0x3 -> LOCALE_FR_CA
            0x4 -> LOCALE_EN_AU
            else -> null
        }
        @JvmField
        val ADAPTER: ProtoAdapter<Locale> = object : EnumAdapter<Locale>(
            Locale::class,
            Syntax.PROTO_3,
            Locale.LOCALE_UNKNOWN
        ) {
            // Delegates, so the adapter and callers share one integer-to-constant mapping.
            override fun fromValue(`value`: Int): Locale? = Locale.fromValue(value)
        }
    }
}
