/*
 * Lists the presentation styles as protobuf enum values, with ADAPTER mapping wire integers to
 * constants through fromValue.
 */
package instacart.fulfillment.public_apis.orientations.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PresentationStyle(
    override val value: Int
): WireEnum {
    PRESENTATION_STYLE_UNKNOWN(0),
    PRESENTATION_STYLE_FULL_SCREEN(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PresentationStyle> = object : EnumAdapter<PresentationStyle>(
            PresentationStyle::class, 
            Syntax.PROTO_3, 
            PRESENTATION_STYLE_UNKNOWN) {
            override fun fromValue(value: Int): PresentationStyle? = PresentationStyle.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PresentationStyle? = when (value) {
            0 -> PRESENTATION_STYLE_UNKNOWN
            1 -> PRESENTATION_STYLE_FULL_SCREEN
            else -> null
        }
    }
}
