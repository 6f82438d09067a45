/*
 * Lists the images a Row can show, each tied to its protobuf number, with an adapter that maps
 * numbers to constants during encoding and decoding. ROW_IMAGE_UNKNOWN (0) is the proto3 default,
 * which Row leaves out when encoding.
 */
package instacart.fulfillment.public_apis.lfw.help.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * RowImage denotes the image to be presented in a [Row].
 */
public enum class RowImage(
    override val `value`: Int,
) : WireEnum {
    ROW_IMAGE_UNKNOWN(0),
    ROW_IMAGE_BUSYNESS(1),
    ROW_IMAGE_ORBITS(2),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RowImage> = object : EnumAdapter<RowImage>(
            RowImage::class, 
            Syntax.PROTO_3, 
            ROW_IMAGE_UNKNOWN
        ) {
            public override fun fromValue(`value`: Int): RowImage? = RowImage.fromValue(value)
        }

        /**
         * Returns null for any number that has no constant, for example 3. The adapter then raises
         * EnumConstantNotFoundException, which Row.decode catches.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): RowImage? = when (value) {
            0 -> ROW_IMAGE_UNKNOWN
            1 -> ROW_IMAGE_BUSYNESS
            2 -> ROW_IMAGE_ORBITS
            else -> null
        }
    }
}
