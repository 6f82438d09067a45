/*
 * Wraps one string field, image_url under tag 1, as a proto3 message and serializes it through the
 * companion ADAPTER. The empty string is the default value: encodedSize and both encode paths skip
 * field 1 when image_url is empty, and decode starts from empty. As a result, an absent field and
 * an empty one read back as the same value. Tags other than 1 are kept as unknownFields bytes and
 * written back on encode, and redact clears only those bytes.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class StoreViewShelfVisualization(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val image_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StoreViewShelfVisualization, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws an AssertionError and is hidden from Kotlin, so callers use copy to derive a
   * modified message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(image_url: String = this.image_url, unknownFields: ByteString =
      this.unknownFields): StoreViewShelfVisualization =
      StoreViewShelfVisualization(image_url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StoreViewShelfVisualization) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 marks it as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknownFields hash of 2 and an image_url hash of 10 give 2 * 37 + 10 = 84.
      result = result * 37 + image_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // image_url is always included, even when it is empty, and goes through sanitize before the
    // parts are joined.
    result += """image_url=${sanitize(image_url)}"""
    return result.joinToString(prefix = "StoreViewShelfVisualization{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StoreViewShelfVisualization> = object :
        ProtoAdapter<StoreViewShelfVisualization>(
      FieldEncoding.LENGTH_DELIMITED, 
      StoreViewShelfVisualization::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.StoreViewShelfVisualization",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: StoreViewShelfVisualization): Int {
        var size = value.unknownFields.size
        // For example, a 20-character ASCII URL costs 1 tag byte, plus 1 length byte, plus 20
        // content bytes, for 22 bytes in total.
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StoreViewShelfVisualization) {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends, so they end up after
      // field 1 just as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StoreViewShelfVisualization) {
        writer.writeBytes(value.unknownFields)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      override fun decode(reader: ProtoReader): StoreViewShelfVisualization {
        var image_url = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When tag 1 repeats, the last string read wins.
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StoreViewShelfVisualization(
          image_url = image_url,
          unknownFields = unknownFields
        )
      }

      // image_url is kept in full, and only the unknown bytes are removed.
      override fun redact(`value`: StoreViewShelfVisualization): StoreViewShelfVisualization =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
