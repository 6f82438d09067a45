/*
 * Immutable proto3 message holding an item image URL string and a 64-bit quantity, with a Wire
 * ProtoAdapter in its companion that sizes, encodes and decodes it. Encoding skips any field left
 * at its default (empty string or zero), so an all-default message serializes to just its
 * unknown-field bytes. Decoding starts from those defaults and overwrites each field as its tag is
 * read. It keeps unrecognized tags in unknownFields, so they are written back out unchanged.
 * equals, hashCode and copy all include unknownFields, so two messages with equal fields but
 * different unknown bytes are not equal.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class OrderItemSummary(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "imageUrl",
                schemaIndex = 0,
        )
        val image_url: String = "",
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
        )
        val quantity: Long = 0L,
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItemSummary, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OrderItemSummary> = object : ProtoAdapter<OrderItemSummary>(
                FieldEncoding.LENGTH_DELIMITED,
                OrderItemSummary::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.OrderItemSummary",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
        ) {
            // Must agree with both encode methods, since they skip the same default values.
            // Example: empty image_url and quantity 3 give 2 bytes (one tag byte, one varint byte)
            // plus the unknown-field size.
            override fun encodedSize(`value`: OrderItemSummary): Int {
                var size = value.unknownFields.size
                if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
                if (value.quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.quantity)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: OrderItemSummary) {
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
                if (value.quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.quantity)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in opposite order:
            // unknown bytes first, then tag 2, then tag 1. This yields the same layout as the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: OrderItemSummary) {
                writer.writeBytes(value.unknownFields)
                if (value.quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.quantity)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
            }

            override fun decode(reader: ProtoReader): OrderItemSummary {
                var image_url: String = ""
                var quantity: Long = 0L
                // A tag that appears more than once overwrites the earlier value, so the last
                // occurrence wins. A tag that never appears leaves its default in place.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> image_url = ProtoAdapter.STRING.decode(reader)
                        2 -> quantity = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OrderItemSummary(
                        image_url = image_url,
                        quantity = quantity,
                        unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped; neither declared field is treated as sensitive, so
            // both survive redaction.
            override fun redact(`value`: OrderItemSummary): OrderItemSummary = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so Kotlin code builds changed instances with copy instead. The hidden
     * deprecation keeps it out of reach from Kotlin source.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderItemSummary) return false
        if (unknownFields != other.unknownFields) return false
        if (image_url != other.image_url) return false
        if (quantity != other.quantity) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed. The cache stays
        // valid because every field is a val.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + image_url.hashCode()
            result = result * 37 + quantity.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are printed even at their defaults, unlike encoding, which omits them. The
        // string goes through Wire's sanitize first.
        result += """image_url=${sanitize(image_url)}"""
        result += """quantity=$quantity"""
        return result.joinToString(prefix = "OrderItemSummary{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields defaults to the current bytes, so a copy still re-encodes whatever unknown
     * fields this message was decoded with.
     */
    public fun copy(
            image_url: String = this.image_url,
            quantity: Long = this.quantity,
            unknownFields: ByteString = this.unknownFields,
    ): OrderItemSummary = OrderItemSummary(
            image_url = image_url,
            quantity = quantity,
            unknownFields = unknownFields
    )
}
