/*
 * Models one order item as a proto3 message with an id, an image URL string and a count, plus
 * unknown fields kept as raw bytes. The companion ADAPTER converts it to and from wire bytes:
 * sizing and both encoders skip any field at its default, decode rebuilds an instance from tags,
 * and redact drops the unknown bytes. equals and hashCode include those unknown bytes, so items
 * with equal fields but different unknown bytes differ.
 */
package instacart.fulfillment.public_apis.support_and_protect.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Parameter defaults are the proto3 defaults (0, empty string, no unknown bytes), the same values
 * decode keeps when a tag is absent.
 */
public class OrderItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  item_image_url: String = "",
  item_count: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItem, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "itemImageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val item_image_url: String = item_image_url

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "itemCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val item_count: Long = item_count

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws; copy is the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItem) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (item_image_url != other.item_image_url) return false
    if (item_count != other.item_count) return false
    return true
  }

  /**
   * Caches the hash in the base class's hashCode field, with 0 meaning not yet computed, so a hash
   * that really works out to 0 is recomputed on every call. Fields are folded with the multiplier
   * 37 in declaration order after unknownFields.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + item_image_url.hashCode()
      result = result * 37 + item_count.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """item_image_url=${sanitize(item_image_url)}"""
    result += """item_count=$item_count"""
    return result.joinToString(prefix = "OrderItem{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: Long = this.id,
    item_image_url: String = this.item_image_url,
    item_count: Long = this.item_count,
    unknownFields: ByteString = this.unknownFields,
  ): OrderItem = OrderItem(id, item_image_url, item_count, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderItem> = object : ProtoAdapter<OrderItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.support_and_protect.v1.OrderItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/support_and_protect/v1/checkout_code.proto"
    ) {
      // Must agree with what encode writes. Example: id = 5 costs one key byte plus one varint
      // byte, 2 in all; id = 300 needs a two-byte varint, 3 in all; a negative id is a ten-byte
      // varint, 11 in all; item_image_url "ab" costs key, length and two bytes, 4 in all.
      public override fun encodedSize(value: OrderItem): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.item_image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.item_image_url)
        if (value.item_count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.item_count)
        return size
      }

      // Writes fields in tag order and then the unknown bytes, so fields this class doesn't know
      // survive a decode and re-encode.
      public override fun encode(writer: ProtoWriter, value: OrderItem) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.item_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.item_image_url)
        if (value.item_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.item_count)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode, unknown bytes first, to yield the same output.
      public override fun encode(writer: ReverseProtoWriter, value: OrderItem) {
        writer.writeBytes(value.unknownFields)
        if (value.item_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.item_count)
        if (value.item_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.item_image_url)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): OrderItem {
        var id: Long = 0L
        var item_image_url: String = ""
        var item_count: Long = 0L
        // forEachTag reads until the message ends and returns every field not consumed here as
        // unknownFields; a repeated scalar tag overwrites the earlier value, so the last one wins,
        // and a missing tag leaves the default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> item_image_url = ProtoAdapter.STRING.decode(reader)
            3 -> item_count = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderItem(
          id = id,
          item_image_url = item_image_url,
          item_count = item_count,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only clears the unknown bytes.
      public override fun redact(value: OrderItem): OrderItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
