/*
 * Defines a proto3 message that holds a single 64-bit item id, with its Wire adapter in the
 * companion object. Decoding keeps tag 1 as item_id and collects every other tag into
 * unknownFields. Both encoders write those bytes back, so fields this class does not model survive
 * a round trip. An item_id of 0 is never written, so an absent tag 1 and an explicit 0 decode the
 * same.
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

/**
 * Catalog item
 */
public class CatalogItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
    schemaIndex = 0,
  )
  public val item_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CatalogItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Keeps the current unknownFields unless a replacement is passed.
   */
  public fun copy(item_id: Long = this.item_id, unknownFields: ByteString = this.unknownFields):
      CatalogItem = CatalogItem(item_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CatalogItem) return false
    // Unknown bytes take part in equality, so equal ids with different preserved bytes are still
    // unequal.
    if (unknownFields != other.unknownFields) return false
    return item_id == other.item_id
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash has not been computed yet; a hash that really is 0 is recomputed on
    // every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "item_id=$item_id"
    return result.joinToString(prefix = "CatalogItem{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CatalogItem> = object : ProtoAdapter<CatalogItem>(
      FieldEncoding.LENGTH_DELIMITED,
      CatalogItem::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CatalogItem",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: CatalogItem): Int {
        var size = value.unknownFields.size
        // Must match what encode writes: item_id=1 costs one key byte plus one varint byte, so 2
        // bytes; any negative id takes a 10-byte varint.
        if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.item_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CatalogItem) {
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknownFields first places
      // them after tag 1, the same order the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, `value`: CatalogItem) {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
      }

      override fun decode(reader: ProtoReader): CatalogItem {
        var item_id: Long = 0L
        // forEachTag returns the bytes of the skipped tags; if tag 1 repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> item_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CatalogItem(
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes and keeps item_id.
      override fun redact(`value`: CatalogItem): CatalogItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
