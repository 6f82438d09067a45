/*
 * Holds a proto3 message that names an inventory item by a numeric retailer_id and a string sku,
 * and turns it into bytes and back through the companion ADAPTER. Both fields follow proto3
 * default omission: 0L and the empty string are never written, and when a tag is missing on decode
 * the field gets that default back. Tags other than 1 and 2 are kept as unknown bytes on decode
 * and written again on encode. equals and hashCode also compare and hash those unknown bytes.
 */
package instacart.fulfillment.public_apis.wms.shared.v1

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

/**
 * Both defaults, 0L and the empty string, are exactly the values the adapter skips when it
 * encodes.
 */
class InventoryItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "retailerId",
        schemaIndex = 0,
    )
    val retailer_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val sku: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<InventoryItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling newBuilder always throws an AssertionError, so a changed item has to be made with
     * copy.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InventoryItem) return false
        if (unknownFields != other.unknownFields) return false
        if (retailer_id != other.retailer_id) return false
        if (sku != other.sku) return false
        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in a fixed order; with unknown-field hash 1, retailer_id 2 and sku
        // hash 3 the result is (1*37+2)*37+3 = 1446. A result of 0 is never cached, so it is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + retailer_id.hashCode()
            result = result * 37 + sku.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are printed even when they hold defaults, and sku is passed through sanitize
        // first.
        result += """retailer_id=$retailer_id"""
        result += """sku=${sanitize(sku)}"""
        return result.joinToString(prefix = "InventoryItem{", separator = ", ", postfix = "}")
    }

    fun copy(
        retailer_id: Long = this.retailer_id,
        sku: String = this.sku,
        unknownFields: ByteString = this.unknownFields,
    ): InventoryItem = InventoryItem(retailer_id, sku, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InventoryItem> = object : ProtoAdapter<InventoryItem>(
            FieldEncoding.LENGTH_DELIMITED,
            InventoryItem::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.shared.v1.InventoryItem",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/wms/shared/v1/inventory_item.proto"
        ) {
            override fun encodedSize(value: InventoryItem): Int {
                var size = value.unknownFields.size
                // Each check matches the one in encode, so the size never counts a field that is
                // not written.
                if (value.retailer_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.retailer_id)
                if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sku)
                return size
            }

            override fun encode(writer: ProtoWriter, value: InventoryItem) {
                if (value.retailer_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.retailer_id)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes, then sku, then
            // retailer_id are written here to give the forward order retailer_id, sku, unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: InventoryItem) {
                writer.writeBytes(value.unknownFields)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
                if (value.retailer_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.retailer_id)
            }

            override fun decode(reader: ProtoReader): InventoryItem {
                // Starting from the defaults means a missing tag leaves 0L or the empty string; if
                // a tag repeats, the last value read wins.
                var retailer_id: Long = 0L
                var sku: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> retailer_id = ProtoAdapter.INT64.decode(reader)
                        2 -> sku = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InventoryItem(
                    retailer_id = retailer_id,
                    sku = sku,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are cleared; retailer_id and sku stay as they are.
            override fun redact(value: InventoryItem): InventoryItem = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
