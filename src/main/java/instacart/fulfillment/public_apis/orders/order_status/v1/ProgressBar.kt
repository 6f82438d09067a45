/*
 * Carries a progress bar as a proto3 message with a fill percentage and an optional Color message.
 * The companion ADAPTER sizes, encodes, decodes and redacts it. encodedSize and both encode paths
 * apply the same presence rules: fill_pct is written only when it is not exactly 0.0, and
 * fill_color only when it is non-null. decode starts from those same defaults, and any tags it
 * does not recognise are kept in unknownFields for re-encoding.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.google.type.Color
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * fill_color uses null for absence, so a non-null Color is always encoded, even when all of its
 * own fields are defaults.
 */
public class ProgressBar(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fillPct",
        schemaIndex = 0,
    )
    public val fill_pct: Double = 0.0,
    @field:WireField(
        tag = 2,
        adapter = "com.google.type.Color#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fillColor",
        schemaIndex = 1,
    )
    public val fill_color: Color? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProgressBar, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        fill_pct: Double = this.fill_pct,
        fill_color: Color? = this.fill_color,
        unknownFields: ByteString = this.unknownFields,
    ): ProgressBar = ProgressBar(fill_pct, fill_color, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProgressBar) return false
        if (unknownFields != other.unknownFields) return false
        if (fill_pct != other.fill_pct) return false
        if (fill_color != other.fill_color) return false
        return true
    }

    /**
     * When fill_color is null its hashCode() is 0, so an absent colour still adds a defined term
     * to the product.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fill_pct.hashCode()
            result = result * 37 + fill_color.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * fill_pct is always printed, including 0.0, but fill_color appears only when it is present.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """fill_pct=$fill_pct"""
        if (fill_color != null) result += """fill_color=$fill_color"""
        return result.joinToString(prefix = "ProgressBar{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ProgressBar> = object : ProtoAdapter<ProgressBar>(
            FieldEncoding.LENGTH_DELIMITED, 
            ProgressBar::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.ProgressBar", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
        ) {
            // Double.equals compares the way boxed doubles do, so -0.0 and NaN count as set and
            // are written, while only positive 0.0 is skipped. For example, fill_pct = 0.5 adds 9
            // bytes: one key byte for tag 1 as fixed64, plus eight value bytes.
            public override fun encodedSize(`value`: ProgressBar): Int {
                var size = value.unknownFields.size
                if (!value.fill_pct.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1,
                        value.fill_pct)
                if (value.fill_color != null) size += Color.ADAPTER.encodedSizeWithTag(2,
                        value.fill_color)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ProgressBar): Unit {
                if (!value.fill_pct.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
                        value.fill_pct)
                if (value.fill_color != null) Color.ADAPTER.encodeWithTag(writer, 2,
                        value.fill_color)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in reverse tag order because this writer builds its output from the
            // end; the result matches the forward encode byte for byte.
            public override fun encode(writer: ReverseProtoWriter, `value`: ProgressBar): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.fill_color != null) Color.ADAPTER.encodeWithTag(writer, 2,
                        value.fill_color)
                if (!value.fill_pct.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
                        value.fill_pct)
            }

            // A later tag 1 or tag 2 replaces any value read earlier, and a message that omits
            // both yields 0.0 and a null colour.
            public override fun decode(reader: ProtoReader): ProgressBar {
                var fill_pct: Double = 0.0
                var fill_color: Color? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fill_pct = ProtoAdapter.DOUBLE.decode(reader)
                        2 -> fill_color = Color.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProgressBar(
                    fill_pct = fill_pct,
                    fill_color = fill_color,
                    unknownFields = unknownFields
                )
            }

            // The colour is redacted through Color.ADAPTER only when it is present, fill_pct is
            // kept as is, and unknown bytes are dropped.
            public override fun redact(`value`: ProgressBar): ProgressBar = value.copy(
                fill_color = value.fill_color?.let(Color.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
