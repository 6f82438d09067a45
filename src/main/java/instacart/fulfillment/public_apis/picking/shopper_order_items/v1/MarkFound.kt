/*
 * Wraps an optional picking summary in a proto3 message that the Wire library serializes. The
 * companion ADAPTER writes the summary as tag 1 only when it is present and reads it back in
 * decode. Unrecognized tags are kept as raw bytes and written back out after the known field.
 * equals and hashCode include those bytes, while redact drops them and redacts the summary through
 * its own adapter.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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
 * Marks that the item was found.
 */
class MarkFound(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary#ADAPTER",
        jsonName = "pickingSummary",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val picking_summary: PickingSummary? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MarkFound, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin, and a Java call throws AssertionError, so instances are built with the
     * constructor or copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep the current values, including the unknown bytes, so a plain copy() is
     * equal to the original.
     */
    public fun copy(picking_summary: PickingSummary? = this.picking_summary,
            unknownFields: ByteString = this.unknownFields): MarkFound =
            MarkFound(picking_summary, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MarkFound) return false
        // Unrecognized tags count toward equality, so values with the same summary but different
        // extra bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (picking_summary != other.picking_summary) return false
        return true
    }

    public override fun hashCode(): Int {
        // The result is cached in the base class field and 0 means not yet computed, so a hash
        // that is genuinely 0 is recomputed on each call. A null summary contributes 0 before the
        // multiply-by-37 fold.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (picking_summary?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (picking_summary != null) result += "picking_summary=$picking_summary"
        // An absent summary prints as MarkFound{}, and unknown bytes are never shown.
        return result.joinToString(prefix = "MarkFound{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MarkFound> = object : ProtoAdapter<MarkFound>(
            FieldEncoding.LENGTH_DELIMITED,
            MarkFound::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MarkFound",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            public override fun encodedSize(`value`: MarkFound): Int {
                var size = value.unknownFields.size
                // This null check matches the OMIT_IDENTITY label on the field, so an absent
                // summary costs zero bytes. The size must agree with what encode writes.
                if (value.picking_summary != null) size +=
                        PickingSummary.ADAPTER.encodedSizeWithTag(1, value.picking_summary)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: MarkFound) {
                // Nothing is written for a null summary, so an empty MarkFound with no unknown
                // bytes encodes to zero bytes and decodes back to an equal value.
                if (value.picking_summary != null) PickingSummary.ADAPTER.encodeWithTag(writer, 1,
                        value.picking_summary)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: MarkFound) {
                // The reverse writer builds output from the end, so unknown bytes go first here in
                // order to land after tag 1 in the final buffer.
                writer.writeBytes(value.unknownFields)
                if (value.picking_summary != null) PickingSummary.ADAPTER.encodeWithTag(writer, 1,
                        value.picking_summary)
            }

            public override fun decode(reader: ProtoReader): MarkFound {
                var picking_summary: PickingSummary? = null
                // Tags other than 1 are captured as raw bytes by readUnknownField. If tag 1
                // appears more than once, the later occurrence replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> picking_summary = PickingSummary.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MarkFound(
                    picking_summary = picking_summary,
                    unknownFields = unknownFields
                )
            }

            // The summary is kept but passed through its own adapter's redact, and all unknown
            // bytes are cleared.
            public override fun redact(`value`: MarkFound): MarkFound = value.copy(
                picking_summary = value.picking_summary?.let(PickingSummary.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
