/*
 * Defines an immutable proto3 message with two repeated fields: `item_to_scan` (tag 1, deprecated)
 * and `items` (tag 2). The companion `ADAPTER` sizes, encodes, decodes and redacts it. Decoding
 * appends every occurrence of a known tag to its list, then builds the message. Bytes for any
 * other tag are kept in `unknownFields` and written back out on encode. `hashCode` caches its
 * result in the base class field, so later calls reuse it.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Both lists default to empty. `unknownFields` carries raw bytes for tags this class does not
 * model, and `equals`, `hashCode` and the adapter all include it.
 */
class SpecificItemScanData(
  item_to_scan: List<DeliveryItemData> = emptyList(),
  items: List<DeliveryOrderItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpecificItemScanData, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
		  tag = 1,
		  adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryItemData#ADAPTER",
		  label = WireField.Label.REPEATED,
		  schemaIndex = 0,
		  jsonName = "itemToScan"
  )
  /**
   * The field is still read, written and compared like `items`, so values set here still go over
   * the wire under tag 1.
   */
  @Deprecated(message = "item_to_scan is deprecated")
  val item_to_scan: List<DeliveryItemData> = immutableCopyOf("item_to_scan", item_to_scan)

  @field:WireField(
		  tag = 2,
		  adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem#ADAPTER",
		  label = WireField.Label.REPEATED,
		  schemaIndex = 1
  )
  val items: List<DeliveryOrderItem> = immutableCopyOf("items", items)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; change a value with `copy` instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to the current value, so `copy(items = newList)` keeps `item_to_scan`
   * and `unknownFields` unchanged.
   */
  fun copy(item_to_scan: List<DeliveryItemData> = this.item_to_scan, items: List<DeliveryOrderItem> =
      this.items, unknownFields: ByteString = this.unknownFields): SpecificItemScanData =
      SpecificItemScanData(item_to_scan, items, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpecificItemScanData) return false
    // Unknown bytes take part in equality, so two messages with equal lists but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (item_to_scan != other.item_to_scan) return false
    if (items != other.items) return false
    return true
  }

  /**
   * Zero in `super.hashCode` marks "not yet computed". If the real hash happens to be 0, it is
   * recomputed on every call. Expanded, the value is `u*37*37 + a*37 + b` for the three component
   * hashes.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item_to_scan.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, so a message with no elements prints as `SpecificItemScanData{}`.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (item_to_scan.isNotEmpty()) result += """item_to_scan=$item_to_scan"""
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "SpecificItemScanData{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpecificItemScanData> = object : ProtoAdapter<SpecificItemScanData>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpecificItemScanData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.SpecificItemScanData", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // Must match the byte count `encode` produces. An empty list adds 0, and each element adds
      // its tag, length prefix and body.
      override fun encodedSize(value: SpecificItemScanData): Int {
        var size = value.unknownFields.size
        size += DeliveryItemData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_to_scan)
        size += DeliveryOrderItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SpecificItemScanData) {
        DeliveryItemData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_to_scan)
        DeliveryOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // A `ReverseProtoWriter` builds output from the end backwards. Writing unknown bytes first
      // and then tag 2 and tag 1 gives the same layout as the forward `encode`: tag 1, tag 2, then
      // unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: SpecificItemScanData) {
        writer.writeBytes(value.unknownFields)
        DeliveryOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
        DeliveryItemData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_to_scan)
      }

      override fun decode(reader: ProtoReader): SpecificItemScanData {
        val item_to_scan = mutableListOf<DeliveryItemData>()
        val items = mutableListOf<DeliveryOrderItem>()
        // `forEachTag` loops over the fields and returns the bytes gathered by `readUnknownField`
        // for unmatched tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes one element and appends it, so elements end up in wire
            // order even when the two tags are interleaved.
            1 -> item_to_scan.add(DeliveryItemData.ADAPTER.decode(reader))
            2 -> items.add(DeliveryOrderItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SpecificItemScanData(
          item_to_scan = item_to_scan,
          items = items,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter, and all unknown bytes are dropped.
      override fun redact(value: SpecificItemScanData): SpecificItemScanData = value.copy(
        item_to_scan = value.item_to_scan.redactElements(DeliveryItemData.ADAPTER),
        items = value.items.redactElements(DeliveryOrderItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
