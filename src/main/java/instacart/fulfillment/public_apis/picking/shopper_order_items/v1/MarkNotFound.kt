/*
 * Carries an optional Instant timestamp and a RefundReason enum in a proto3 message that the Wire
 * library serializes. The timestamp uses Wire's built-in INSTANT adapter. REFUND_REASON_UNKNOWN is
 * the proto3 default for the reason, so it is never written to the wire. The companion ADAPTER
 * sizes, writes and reads both fields in tag order, and decode keeps enum numbers it does not
 * recognize as unknown bytes instead of failing. equals and hashCode include those bytes, and
 * redact clears them.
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
import java.time.Instant

/**
 * Marks that the item was not found.
 */
class MarkNotFound(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "markedAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val marked_at: Instant? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundReason#ADAPTER",
        jsonName = "refundReason",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val refund_reason: RefundReason = RefundReason.REFUND_REASON_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MarkNotFound, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin, and a Java call throws AssertionError, so the constructor or copy is the
     * only way to build values.
     */
    @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Defaults take the current values, so copy(refund_reason = r) changes only the reason and
     * keeps any preserved unknown bytes.
     */
    public fun copy(
        marked_at: Instant? = this.marked_at,
        refund_reason: RefundReason = this.refund_reason,
        unknownFields: ByteString = this.unknownFields,
    ): MarkNotFound = MarkNotFound(marked_at, refund_reason, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MarkNotFound) return false
        // Unknown bytes count toward equality, so an unrecognized reason number kept there makes
        // the value unequal to a plain default one.
        if (unknownFields != other.unknownFields) return false
        if (marked_at != other.marked_at) return false
        if (refund_reason != other.refund_reason) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (marked_at?.hashCode() ?: 0)
            // refund_reason is non-null, so it is folded in directly, while a null marked_at
            // contributes 0. A cached result of 0 is indistinguishable from not computed and is
            // recomputed.
            result = result * 37 + refund_reason.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (marked_at != null) result += "marked_at=$marked_at"
        // The reason is always listed, even at its default, whereas marked_at appears only when
        // set.
        result += "refund_reason=$refund_reason"
        return result.joinToString(prefix = "MarkNotFound{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MarkNotFound> = object : ProtoAdapter<MarkNotFound>(
            FieldEncoding.LENGTH_DELIMITED,
            MarkNotFound::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MarkNotFound",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            public override fun encodedSize(`value`: MarkNotFound): Int {
                var size = value.unknownFields.size
                // Both fields follow proto3 identity rules: a null timestamp or
                // REFUND_REASON_UNKNOWN adds no bytes. A default MarkNotFound therefore sizes to
                // just its unknown bytes.
                if (value.marked_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1,
                        value.marked_at)
                if (value.refund_reason != RefundReason.REFUND_REASON_UNKNOWN) size +=
                        RefundReason.ADAPTER.encodedSizeWithTag(2, value.refund_reason)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: MarkNotFound) {
                // Tag 1 is written before tag 2, and unknown bytes come last. These conditions
                // must stay identical to the ones in encodedSize.
                if (value.marked_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
                        value.marked_at)
                if (value.refund_reason != RefundReason.REFUND_REASON_UNKNOWN) RefundReason.ADAPTER.encodeWithTag(writer, 2, value.refund_reason)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: MarkNotFound) {
                // The reverse writer fills from the end, so unknown bytes, tag 2 and tag 1 are
                // written in that order to produce the forward layout.
                writer.writeBytes(value.unknownFields)
                if (value.refund_reason != RefundReason.REFUND_REASON_UNKNOWN) RefundReason.ADAPTER.encodeWithTag(writer, 2, value.refund_reason)
                if (value.marked_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
                        value.marked_at)
            }

            public override fun decode(reader: ProtoReader): MarkNotFound {
                var marked_at: Instant? = null
                // Starts at the default, so a message without tag 2 decodes to
                // REFUND_REASON_UNKNOWN, matching what encode omits.
                var refund_reason: RefundReason = RefundReason.REFUND_REASON_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> marked_at = ProtoAdapter.INSTANT.decode(reader)
                        2 ->
                            try {
                                refund_reason = RefundReason.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                            }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MarkNotFound(
                    marked_at = marked_at,
                    refund_reason = refund_reason,
                    unknownFields = unknownFields
                )
            }

            // refund_reason is kept as is, the timestamp goes through the INSTANT adapter's
            // redact, and unknown bytes are dropped, including any preserved unrecognized reason
            // number.
            public override fun redact(`value`: MarkNotFound): MarkNotFound = value.copy(
                marked_at = value.marked_at?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
