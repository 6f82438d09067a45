/*
 * Holds an unfound item's two optional 64-bit ids as an immutable Wire protobuf message and
 * converts it to and from the proto3 wire format through ADAPTER. Each id travels as a wrapped
 * Int64Value at tags 1 and 2, so null means the field is absent and is kept apart from zero.
 * Fields with tags the decoder doesn't know are carried in unknownFields and written back on
 * encode. equals, hashCode and toString go by the same fields, and hashCode caches its result in
 * the base message.
 */
package com.instacart.shopper.analytics.rise.generated.protos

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
 * Details of the unfound order item.
 */
class PropUnfoundFlowItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "itemId",
        schemaIndex = 0,
    )
    val item_id: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "productId",
        schemaIndex = 1,
    )
    val product_id: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropUnfoundFlowItem, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so Kotlin callers build changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance in which any argument left out keeps this message's value, unknown
     * fields included.
     */
    fun copy(
        item_id: Long? = this.item_id,
        product_id: Long? = this.product_id,
        unknownFields: ByteString = this.unknownFields,
    ): PropUnfoundFlowItem = PropUnfoundFlowItem(item_id, product_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PropUnfoundFlowItem) return false
        // Two messages with equal ids still differ if they carried different unknown fields.
        if (unknownFields != other.unknownFields) return false
        if (item_id != other.item_id) return false
        if (product_id != other.product_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty, so a hash that works out to zero is recomputed on each
        // call. With item_id 5 and product_id null, the result is the unknown-fields hash times 37
        // plus 5, then times 37 plus 0, since a null Long hashes to 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + item_id.hashCode()
            result = result * 37 + product_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with neither id prints as PropUnfoundFlowItem{}.
        if (item_id != null) result += """item_id=$item_id"""
        if (product_id != null) result += """product_id=$product_id"""
        return result.joinToString(prefix = "PropUnfoundFlowItem{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropUnfoundFlowItem> = object : ProtoAdapter<PropUnfoundFlowItem>(
            FieldEncoding.LENGTH_DELIMITED,
            PropUnfoundFlowItem::class,
            "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropUnfoundFlowItem",
            Syntax.PROTO_3,
            null,
            "instacart/events/emission/fulfillment/v1/prop_unfound_flow_item.proto"
        ) {
            // Must match what encode writes: the unknown bytes plus each present field with its
            // tag and length prefix.
            override fun encodedSize(value: PropUnfoundFlowItem): Int {
                var size = value.unknownFields.size
                if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.item_id)
                if (value.product_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.product_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PropUnfoundFlowItem) {
                if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.item_id)
                if (value.product_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.product_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in descending order
            // here. They come out as tag 1, tag 2, then unknown fields, the same bytes as the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: PropUnfoundFlowItem) {
                writer.writeBytes(value.unknownFields)
                if (value.product_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.product_id)
                if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.item_id)
            }

            override fun decode(reader: ProtoReader): PropUnfoundFlowItem {
                var item_id: Long? = null
                var product_id: Long? = null
                // If a tag repeats, the later value overwrites the earlier one. Each unmatched tag
                // is read and kept in the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        2 -> product_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PropUnfoundFlowItem(
                    item_id = item_id,
                    product_id = product_id,
                    unknownFields = unknownFields
                )
            }

            // Unknown fields are dropped because their contents can't be inspected. Each present
            // id is passed through the Int64Value adapter's redact.
            override fun redact(value: PropUnfoundFlowItem): PropUnfoundFlowItem = value.copy(
                item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
                product_id = value.product_id?.let(ProtoAdapter.INT64_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
