/*
 * Holds a product's display name, display size and image URL as a proto3 message with three string
 * fields, and converts it to and from protobuf bytes through the companion ADAPTER. encodedSize
 * and both encode methods leave out any field equal to the empty string, so an empty value and a
 * missing field decode to the same object. decode starts every field at its default, sets it from
 * each matching tag, and keeps the bytes of unrecognized tags in unknownFields so re-encoding
 * writes them back. equals, hashCode and redact all treat unknownFields as part of the message.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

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

public class ProductDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displayName",
    schemaIndex = 0,
  )
  public val display_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displaySize",
    schemaIndex = 1,
  )
  public val display_size: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 2,
  )
  public val image_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProductDetails, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance; any argument left out keeps this message's value, including the
   * unknown-field bytes.
   */
  public fun copy(
    display_name: String = this.display_name,
    display_size: String = this.display_size,
    image_url: String = this.image_url,
    unknownFields: ByteString = this.unknownFields,
  ): ProductDetails = ProductDetails(display_name, display_size, image_url, unknownFields)

  /**
   * Unknown-field bytes count, so two messages with equal strings but different unrecognized data
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProductDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (display_name != other.display_name) return false
    if (display_size != other.display_size) return false
    if (image_url != other.image_url) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not computed yet; a
   * message whose hash truly comes out as 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + display_name.hashCode()
      result = result * 37 + display_size.hashCode()
      result = result * 37 + image_url.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * sanitize is applied to each string value, and unknownFields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """display_name=${sanitize(display_name)}"""
    result += """display_size=${sanitize(display_size)}"""
    result += """image_url=${sanitize(image_url)}"""
    return result.joinToString(
        separator = ", ",
        prefix = "ProductDetails{",
        postfix = "}",
      )
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws AssertionError; use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProductDetails> = object : ProtoAdapter<ProductDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProductDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.ProductDetails",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      // Must agree byte for byte with encode, since callers use it to size buffers. For example,
      // display_name "Milk" adds one key byte, one length byte and 4 data bytes, so 6, while an
      // empty string adds nothing.
      override fun encodedSize(value: ProductDetails): Int {
        var size = value.unknownFields.size
        if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.display_name)
        if (value.display_size != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.display_size)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.image_url)
        return size
      }

      // Writes fields in ascending tag order, then appends the preserved unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: ProductDetails) {
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.display_name)
        if (value.display_size != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.display_size)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds output from the end backwards, so the steps run in the opposite
      // order to the forward encode and the finished bytes come out in the same order.
      override fun encode(writer: ReverseProtoWriter, value: ProductDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        if (value.display_size != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.display_size)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.display_name)
      }

      // If a tag appears more than once, the last value read wins. forEachTag returns the bytes
      // that readUnknownField gathered for every other tag.
      override fun decode(reader: ProtoReader): ProductDetails {
        var display_name: String = ""
        var display_size: String = ""
        var image_url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> display_name = ProtoAdapter.STRING.decode(reader)
            2 -> display_size = ProtoAdapter.STRING.decode(reader)
            3 -> image_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProductDetails(
          display_name = display_name,
          display_size = display_size,
          image_url = image_url,
          unknownFields = unknownFields
        )
      }

      // Only the unknown-field bytes are dropped; the three strings are kept as they are.
      override fun redact(value: ProductDetails): ProductDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
