/*
 * Lists three pill kinds numbered 0 to 2 for proto3. The companion EnumAdapter turns wire integers
 * into constants through fromValue and uses PILL_TYPE_UNKNOWN (0) as its default.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class PillType(
    override val value: Int
) : WireEnum {
    PILL_TYPE_UNKNOWN(0),
    PILL_TYPE_REGULAR(1),
    PILL_TYPE_CONTROL(2);

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PillType> = object : EnumAdapter<PillType>(
            PillType::class, 
            PROTO_3, 
            PILL_TYPE_UNKNOWN
        ) {
            override fun fromValue(value: Int): PillType? = PillType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(value: Int): PillType? = when (value) {
                0 -> PILL_TYPE_UNKNOWN
                1 -> PILL_TYPE_REGULAR
                2 -> PILL_TYPE_CONTROL
                else -> null
            }
    }
}
