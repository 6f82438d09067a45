/*
 * Models a proto3 message with one string field, a product image URL, as an immutable Wire
 * message, and converts it to and from protobuf bytes through the companion ADAPTER. The adapter
 * leaves the field out when it is empty and keeps any unrecognised tags in unknownFields, so they
 * survive a decode-then-encode round trip. equals, hashCode and copy all take those unknown bytes
 * into account, so two instances with the same URL but different unknown bytes are not equal.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class NearbyItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "productImageUrl",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val product_image_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NearbyItem, Nothing>(ADAPTER, unknownFields) {
  public fun copy(product_image_url: String = this.product_image_url,
      unknownFields: ByteString = this.unknownFields): NearbyItem =
      NearbyItem(product_image_url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NearbyItem) return false
    if (unknownFields != other.unknownFields) return false
    if (product_image_url != other.product_image_url) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a value whose real hash
    // is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_image_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """product_image_url=${sanitize(product_image_url)}"""
    return result.joinToString(prefix = "NearbyItem{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NearbyItem> = object : ProtoAdapter<NearbyItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      NearbyItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.NearbyItem", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: NearbyItem): Int {
        var size = value.unknownFields.size
        // An empty string is the proto3 default and takes no bytes, so an instance with an empty
        // URL and no unknown fields has an encoded size of 0.
        if (value.product_image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.product_image_url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NearbyItem) {
        if (value.product_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.product_image_url)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: NearbyItem) {
        // ReverseProtoWriter fills its output from back to front, so unknown fields are written
        // first to end up last, as they do in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.product_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.product_image_url)
      }

      override fun decode(reader: ProtoReader): NearbyItem {
        var product_image_url: String = ""
        // forEachTag returns the bytes that readUnknownField collected for unrecognised tags, and
        // if tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_image_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NearbyItem(
          product_image_url = product_image_url,
          unknownFields = unknownFields
        )
      }

      // Redacting keeps the URL as it is and only drops the unknown fields.
      override fun redact(`value`: NearbyItem): NearbyItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
