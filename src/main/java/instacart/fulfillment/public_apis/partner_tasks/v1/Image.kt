/*
 * Holds one protobuf message with a single string url and converts it to and from the proto3 wire
 * format through the companion ADAPTER. The class handles data, equality, hashing and text output,
 * while the adapter computes sizes, writes, reads and redacts. Field tags not recognised during
 * decode are kept in unknownFields. Encoding writes those bytes back, so a decode followed by an
 * encode keeps fields this class does not model.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class Image(
  /**
   * URL of the image.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Image, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Image) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not yet computed; a message whose real
    // hash is 0 is simply recomputed on every call, which is still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
  }

  fun copy(url: String = this.url, unknownFields: ByteString = this.unknownFields): Image = Image(url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
      FieldEncoding.LENGTH_DELIMITED, 
      Image::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.Image", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(`value`: Image): Int {
        var size = value.unknownFields.size
        // url is OMIT_IDENTITY, so an empty url adds nothing and the size is just the unknown
        // bytes; decode then yields "" again, so empty and absent cannot be told apart.
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Image) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Image) {
        // ReverseProtoWriter fills its output back to front, so unknown bytes are written first
        // here to land after tag 1, giving the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      override fun decode(reader: ProtoReader): Image {
        var url: String = ""
        // forEachTag runs the block once per field and returns the bytes collected by
        // readUnknownField; if tag 1 appears twice, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Image(
          url = url,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; url is kept as is.
      override fun redact(`value`: Image): Image = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
