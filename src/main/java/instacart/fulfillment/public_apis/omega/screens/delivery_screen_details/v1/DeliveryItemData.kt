/*
 * Holds two lists of DeliveryOrderItem messages under field tags 1 and 2 and converts them to and
 * from protobuf bytes through the ADAPTER in the companion object. Decoding appends one element
 * for each occurrence of a tag, so list order follows wire order. Any other tag is kept as raw
 * bytes in unknownFields and written back out on encode. equals and hashCode cover both lists and
 * those bytes. toString covers only the lists, and redact returns a copy with every element
 * redacted and the unknown bytes dropped.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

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
import okio.ByteString

class DeliveryItemData(
  items: List<DeliveryOrderItem> = emptyList(),
  other_items_in_batch: List<DeliveryOrderItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeliveryItemData, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * This is the list exposed under tag 1. An empty list encodes to zero bytes, so an empty list
   * and an absent field read back the same.
   */
  val items: List<DeliveryOrderItem> = immutableCopyOf("items", items)

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem#ADAPTER",
    jsonName = "otherItemsInBatch",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  val other_items_in_batch: List<DeliveryOrderItem> = immutableCopyOf("other_items_in_batch", other_items_in_batch)

  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    items: List<DeliveryOrderItem> = this.items,
    other_items_in_batch: List<DeliveryOrderItem> = this.other_items_in_batch,
    unknownFields: ByteString = this.unknownFields,
  ): DeliveryItemData = DeliveryItemData(items, other_items_in_batch, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeliveryItemData) return false
    // Unknown bytes take part in equality. Two messages with identical lists but different
    // unrecognized fields are therefore unequal.
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    if (other_items_in_batch != other.other_items_in_batch) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet, so a hash that
    // works out to 0 is recomputed on every call. For example, parts 1, 2 and 3 give (1*37+2)*37+3
    // = 1446.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      result = result * 37 + other_items_in_batch.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so a message whose lists are both empty prints DeliveryItemData{}.
    if (items.isNotEmpty()) result += """items=$items"""
    if (other_items_in_batch.isNotEmpty()) result += """other_items_in_batch=$other_items_in_batch"""
    return result.joinToString(prefix = "DeliveryItemData{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeliveryItemData> = object : ProtoAdapter<DeliveryItemData>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeliveryItemData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryItemData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      override fun encodedSize(value: DeliveryItemData): Int {
        var size = value.unknownFields.size
        // Each element adds its tag key, length prefix and body, and an empty list adds nothing.
        size += DeliveryOrderItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        size += DeliveryOrderItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.other_items_in_batch)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeliveryItemData) {
        DeliveryOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        DeliveryOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.other_items_in_batch)
        // Unknown bytes go last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DeliveryItemData) {
        // The reverse writer builds output from the end backwards, so these steps run in the
        // opposite order to the encode above. The bytes come out the same: tag 1, then tag 2, then
        // unknown fields.
        writer.writeBytes(value.unknownFields)
        DeliveryOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.other_items_in_batch)
        DeliveryOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): DeliveryItemData {
        val items = mutableListOf<DeliveryOrderItem>()
        val other_items_in_batch = mutableListOf<DeliveryOrderItem>()
        // forEachTag runs the block once per field on the wire and returns the bytes gathered by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> items.add(DeliveryOrderItem.ADAPTER.decode(reader))
            2 -> other_items_in_batch.add(DeliveryOrderItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeliveryItemData(
          items = items,
          other_items_in_batch = other_items_in_batch,
          unknownFields = unknownFields
        )
      }

      // Each element goes through DeliveryOrderItem's own redaction, and the unknown bytes are
      // replaced by an empty ByteString.
      override fun redact(value: DeliveryItemData): DeliveryItemData = value.copy(
        items = value.items.redactElements(DeliveryOrderItem.ADAPTER),
        other_items_in_batch = value.other_items_in_batch.redactElements(DeliveryOrderItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the Java serialization version of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
