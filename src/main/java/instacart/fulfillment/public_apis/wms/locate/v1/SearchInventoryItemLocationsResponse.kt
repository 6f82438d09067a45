/*
 * Holds a proto3 message carrying a repeated list of InventoryItemLocation entries and turns it
 * into bytes and back through the companion ADAPTER. The constructor stores the list through
 * immutableCopyOf, and equals, hashCode and toString work on that list together with any unknown
 * fields kept from decoding. Decoding adds each tag-1 entry in the order it appears and keeps
 * every other tag as unknown bytes. Both encode paths write the same byte order: the list first,
 * then the unknown bytes.
 */
package instacart.fulfillment.public_apis.wms.locate.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class SearchInventoryItemLocationsResponse(
    item_locations: List<InventoryItemLocation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchInventoryItemLocationsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.wms.locate.v1.InventoryItemLocation#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "itemLocations",
        schemaIndex = 0,
    )
    val item_locations: List<InventoryItemLocation> = immutableCopyOf("item_locations", item_locations)

    /**
     * Calling newBuilder always throws an AssertionError, so a changed message has to be made with
     * copy.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchInventoryItemLocationsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (item_locations != other.item_locations) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value of 0 means "not yet computed", so a message whose hash really is 0
        // recomputes it on every call; for example, unknown-field hash 2 and list hash 5 give
        // 2*37+5 = 79.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + item_locations.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty response prints as
        // SearchInventoryItemLocationsResponse{}.
        if (item_locations.isNotEmpty()) result += """item_locations=$item_locations"""
        return result.joinToString(prefix = "SearchInventoryItemLocationsResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Builds the copy through the constructor, so the list goes through immutableCopyOf again.
     */
    fun copy(
        item_locations: List<InventoryItemLocation> = this.item_locations,
        unknownFields: ByteString = this.unknownFields,
    ): SearchInventoryItemLocationsResponse = SearchInventoryItemLocationsResponse(item_locations, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SearchInventoryItemLocationsResponse> = object : ProtoAdapter<SearchInventoryItemLocationsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            SearchInventoryItemLocationsResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.locate.v1.SearchInventoryItemLocationsResponse",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/wms/locate/v1/locate.proto"
        ) {
            override fun encodedSize(value: SearchInventoryItemLocationsResponse): Int {
                var size = value.unknownFields.size
                // Every element counts its own tag, length prefix and body, and an empty list adds
                // nothing; this must match what encode writes.
                size += InventoryItemLocation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_locations)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SearchInventoryItemLocationsResponse) {
                InventoryItemLocation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_locations)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the unknown bytes are written
            // first to make them land after the list, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SearchInventoryItemLocationsResponse) {
                writer.writeBytes(value.unknownFields)
                InventoryItemLocation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_locations)
            }

            override fun decode(reader: ProtoReader): SearchInventoryItemLocationsResponse {
                val item_locations = mutableListOf<InventoryItemLocation>()
                // forEachTag reads until the message ends and returns the bytes collected by
                // readUnknownField for tags other than 1.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> item_locations.add(InventoryItemLocation.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SearchInventoryItemLocationsResponse(
                    item_locations = item_locations,
                    unknownFields = unknownFields
                )
            }

            // Each location is redacted with its own adapter, and the unknown fields are dropped.
            override fun redact(value: SearchInventoryItemLocationsResponse): SearchInventoryItemLocationsResponse = value.copy(
                item_locations = value.item_locations.redactElements(InventoryItemLocation.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
