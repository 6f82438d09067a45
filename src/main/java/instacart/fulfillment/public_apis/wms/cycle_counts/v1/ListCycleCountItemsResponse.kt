/*
 * Holds a repeated list of CycleCountItem messages as a proto3 Wire message and converts it to and
 * from protobuf bytes through the companion ADAPTER. Encoding writes each item under tag 1 and
 * then any unknown bytes. Decoding collects tag 1 entries in arrival order and keeps every other
 * tag as unknown fields, so fields this schema lacks survive a decode and re-encode. equals,
 * hashCode and copy all take both the items and the unknown fields into account.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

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

/**
 * Response for list cycle count items
 */
public class ListCycleCountItemsResponse(
  items: List<CycleCountItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListCycleCountItemsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val items: List<CycleCountItem> = immutableCopyOf("items", items)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListCycleCountItemsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means "not yet computed", so a message whose
    // hash works out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so an empty response prints as
    // "ListCycleCountItemsResponse{}".
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "ListCycleCountItemsResponse{", separator = ", ", 
        postfix = "}")
  }

  /**
   * @deprecated Builders are deprecated and only available in a javaInterop build; see
   * <https://square.github.io/wire/wire_compiler/#kotlin>
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance rather than mutating, so this message stays unchanged.
   */
  public fun copy(
    items: List<CycleCountItem> = this.items,
    unknownFields: ByteString = this.unknownFields,
  ): ListCycleCountItemsResponse = ListCycleCountItemsResponse(items, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListCycleCountItemsResponse> = object :
        ProtoAdapter<ListCycleCountItemsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListCycleCountItemsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.ListCycleCountItemsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      override fun encodedSize(`value`: ListCycleCountItemsResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter counts a tag and length prefix for each element, so an empty list
        // adds nothing to the size.
        size += CycleCountItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListCycleCountItemsResponse) {
        CycleCountItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front, so writing the unknown bytes first
      // puts them after the items in the output, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ListCycleCountItemsResponse) {
        writer.writeBytes(value.unknownFields)
        CycleCountItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): ListCycleCountItemsResponse {
        val items = mutableListOf<CycleCountItem>()
        // forEachTag reads fields until the message ends and returns the bytes gathered by
        // readUnknownField. Each tag 1 occurrence decodes one length-delimited item and appends
        // it, so order on the wire is preserved.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> items.add(CycleCountItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListCycleCountItemsResponse(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Drops all unknown fields and redacts each item with CycleCountItem.ADAPTER, leaving the
      // list length unchanged.
      override fun redact(`value`: ListCycleCountItemsResponse): ListCycleCountItemsResponse =
          value.copy(
        items = value.items.redactElements(CycleCountItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
