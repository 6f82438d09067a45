/*
 * Lists the kinds of row a Section can present, each tied to its protobuf number, with an adapter
 * that maps numbers to constants during encoding and decoding. ROW_TYPE_UNKNOWN (0) is the proto3
 * default, which Row leaves out when encoding.
 */
package instacart.fulfillment.public_apis.lfw.help.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * RowType denotes the type of row to present in the Help Center Section.
 */
public enum class RowType(
    override val `value`: Int,
) : WireEnum {
    ROW_TYPE_UNKNOWN(0),
    ROW_TYPE_TEXT(1),
    ROW_TYPE_IMAGE_TEXT(2),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RowType> = object : EnumAdapter<RowType>(
            RowType::class, 
            Syntax.PROTO_3, 
            ROW_TYPE_UNKNOWN
        ) {
            public override fun fromValue(`value`: Int): RowType? = RowType.fromValue(value)
        }

        /**
         * Returns null for any number that has no constant, for example 5. The adapter then raises
         * EnumConstantNotFoundException, which Row.decode catches to keep the number as an unknown
         * field.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): RowType? = when (value) {
            0 -> ROW_TYPE_UNKNOWN
            1 -> ROW_TYPE_TEXT
            2 -> ROW_TYPE_IMAGE_TEXT
            else -> null
        }
    }
}
