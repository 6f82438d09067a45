/*
 * Holds the result of an item search as two repeated protobuf fields, a list of items and a list
 * of invalid-status entries, plus any unrecognised field bytes, and converts it to and from the
 * wire format. The companion ADAPTER does the binary work: it computes the encoded size, writes
 * forward or in reverse, decodes tag by tag and redacts. The class passes that adapter to its
 * Message base and adds value equality, a cached hash, a short string form and copy. Instances are
 * never edited in place; copy makes a changed one.
 */
package instacart.fulfillment.public_apis.picking.items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import okio.ByteString

class ItemSearchResponse(
    items: List<Item> = emptyList(),
    items_invalid_statuses: List<ItemInvalidStatus> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemSearchResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is repeated, so each item becomes its own field-1 entry on the wire, and an empty list
     * writes nothing.
     */
    @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0
        )
    val items: List<Item> = immutableCopyOf("items", items)

    @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.picking.items.v1.ItemInvalidStatus#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "itemsInvalidStatuses",
            schemaIndex = 1
        )
    val items_invalid_statuses: List<ItemInvalidStatus> =
        immutableCopyOf("items_invalid_statuses", items_invalid_statuses)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
            "https://square.github.io/wire/wire_compiler/#kotlin")
    /**
     * This always throws, so no builder can be obtained; build instances with the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes take part in equality, so two responses with the same lists but different
     * unrecognised data are not equal. The lists are compared element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemSearchResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        if (items_invalid_statuses != other.items_invalid_statuses) return false
        return true
    }

    // Cached in the message's hashCode field; 0 means not yet computed.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The fields are folded in declaration order with a multiplier of 37. If the final
            // value happens to be 0, it is never cached and is recomputed on every call.
            result = result * 37 + items.hashCode()
            result = result * 37 + items_invalid_statuses.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out, so a response with both lists empty prints as
        // ItemSearchResponse{}. Unknown bytes are never printed.
        if (items.isNotEmpty()) result += """items=$items"""
        if (items_invalid_statuses.isNotEmpty()) result +=
            """items_invalid_statuses=$items_invalid_statuses"""
        return result.joinToString(prefix = "ItemSearchResponse{", separator = ", ", postfix = "}")
    }

    /**
     * An argument that is left out keeps this instance's value, so copy(items = emptyList())
     * clears only the items.
     */
    fun copy(
        items: List<Item> = this.items,
        items_invalid_statuses: List<ItemInvalidStatus> = this.items_invalid_statuses,
        unknownFields: ByteString = this.unknownFields,
    ): ItemSearchResponse = ItemSearchResponse(items, items_invalid_statuses, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The adapter is declared LENGTH_DELIMITED because this message nests as a length-prefixed
        // field. The type URL is the name used when the message is packed into an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<ItemSearchResponse> = object :
                ProtoAdapter<ItemSearchResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemSearchResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.items.v1.ItemSearchResponse",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/items/v1/items.proto"
        ) {
            override fun encodedSize(`value`: ItemSearchResponse): Int {
                var size = value.unknownFields.size
                size += Item.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                size += ItemInvalidStatus.ADAPTER.asRepeated().encodedSizeWithTag(2,
                    value.items_invalid_statuses)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ItemSearchResponse) {
                Item.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                ItemInvalidStatus.ADAPTER.asRepeated().encodeWithTag(writer, 2,
                    value.items_invalid_statuses)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end. Writing the unknown bytes first,
            // then tag 2, then tag 1 therefore produces the same byte order as the forward encode:
            // tag 1 entries, tag 2 entries, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: ItemSearchResponse) {
                writer.writeBytes(value.unknownFields)
                ItemInvalidStatus.ADAPTER.asRepeated().encodeWithTag(writer, 2,
                    value.items_invalid_statuses)
                Item.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): ItemSearchResponse {
                val items = mutableListOf<Item>()
                val items_invalid_statuses = mutableListOf<ItemInvalidStatus>()
                // forEachTag returns the bytes of every field passed to readUnknownField, and
                // these become unknownFields. Entries for tags 1 and 2 may arrive interleaved;
                // each one appends a single element, and arrival order is kept within each list.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> items.add(Item.ADAPTER.decode(reader))
                        2 -> items_invalid_statuses.add(ItemInvalidStatus.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemSearchResponse(
                    items = items,
                    items_invalid_statuses = items_invalid_statuses,
                    unknownFields = unknownFields
                )
            }

            // Each element of both lists goes through its own adapter's redact, and all unknown
            // bytes are dropped.
            override fun redact(`value`: ItemSearchResponse): ItemSearchResponse = value.copy(
                items = value.items.redactElements(Item.ADAPTER),
                items_invalid_statuses = value.items_invalid_statuses.redactElements(ItemInvalidStatus.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
