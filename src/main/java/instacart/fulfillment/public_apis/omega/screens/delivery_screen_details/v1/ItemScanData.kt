/*
 * Holds a proto3 message with one 64-bit count and turns it to and from bytes through the
 * companion ADAPTER, which is handed to the Message base class at construction. A zero count is
 * never written, so a zero count and a missing count decode to the same value. Decoding keeps any
 * tag other than 1 as unknown-field bytes. equals, hashCode and both encode paths carry those
 * bytes along, and copy and redact build new instances instead of changing this one.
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
import okio.ByteString

class ItemScanData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "numOfItems",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val num_of_items: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemScanData, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws an AssertionError, so code that needs a changed message should call copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;"
  + " see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(num_of_items: Long = this.num_of_items, unknownFields: ByteString = this.unknownFields):
      ItemScanData = ItemScanData(num_of_items, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemScanData) return false
    // Unknown fields count toward equality, so two messages with the same count but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (num_of_items != other.num_of_items) return false
    return true
  }

  // Memoized in Message.hashCode; 0 means not computed yet
  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field, with 0 meaning not yet computed. A hash that
    // really comes out as 0 is recomputed on every call, which costs time but never changes the
    // result.
    if (result == 0) {
      result = (unknownFields.hashCode() * 37) + num_of_items.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the known field is printed. Unknown-field bytes never appear, and the count is printed
    // even when it is 0.
    result += """num_of_items=$num_of_items"""
    return result.joinToString(prefix = "ItemScanData{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ItemScanData> = object : ProtoAdapter<ItemScanData>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemScanData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.ItemScanData",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      override fun encodedSize(`value`: ItemScanData): Int {
        var size = value.unknownFields.size
        // Under the proto3 identity rule a zero count adds no bytes here, which matches encode,
        // where the zero count is also left out.
        if (value.num_of_items != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.num_of_items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ItemScanData) {
        if (value.num_of_items != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_of_items)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields are written first here
      // in order to land after field 1. That gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ItemScanData) {
        writer.writeBytes(value.unknownFields)
        if (value.num_of_items != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_of_items)
      }

      override fun decode(reader: ProtoReader): ItemScanData {
        var num_of_items: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final value
            // wins.
            1 -> num_of_items = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemScanData(
          num_of_items = num_of_items,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped. The count is kept as it is, because it has nothing to
      // redact.
      override fun redact(`value`: ItemScanData): ItemScanData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
