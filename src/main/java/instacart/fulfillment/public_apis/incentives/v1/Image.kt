/*
 * Holds a proto3 image description, made of a url string, an Alignment enum, and int32 width and
 * height, as an immutable Wire message that keeps unknown fields. Each field's proto3 default
 * (empty string, ALIGNMENT_UNKNOWN or 0) stands for "absent". encodedSize and both encode methods
 * skip a field equal to its default, and decode starts from those defaults, so a default value and
 * a missing field read back the same way. Decode keeps alignment numbers the enum does not define
 * as unknown varint fields instead of failing, and redact clears only unknownFields.
 */
package instacart.fulfillment.public_apis.incentives.v1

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
 * The OMIT_IDENTITY label marks fields that the adapter leaves out of the encoding whenever they
 * equal their default value, which matches the checks in encodedSize and encode.
 */
class Image(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.Alignment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val alignment: Alignment = Alignment.ALIGNMENT_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val width: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val height: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Image, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      /**
       * Calling this always throws, so copy is the way to derive an Image with some fields
       * changed.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    url: String = this.url,
    alignment: Alignment = this.alignment,
    width: Int = this.width,
    height: Int = this.height,
    unknownFields: ByteString = this.unknownFields,
  ): Image = Image(url, alignment, width, height, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Image) return false
    // Two images with equal visible fields are still unequal if one of them carries unknown fields
    // that the other lacks.
    if (unknownFields != other.unknownFields) return false
    if(url != other.url) return false
    if(alignment != other.alignment) return false
    if(width != other.width) return false
    if(height != other.height) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A cached 0 means the hash has not been computed yet. A combined hash that really is 0 is
    // simply recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // same values in different fields give different results. Int overflow wraps around.
      result = result * 37 + url.hashCode()
      result = result * 37 + alignment.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only url goes through sanitize. Every field is printed even at its default, so width=0 and
    // alignment=ALIGNMENT_UNKNOWN still appear.
    result += """url=${sanitize(url)}"""
    result += """alignment=$alignment"""
    result += """width=$width"""
    result += """height=$height"""
    return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
      FieldEncoding.LENGTH_DELIMITED, 
      Image::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.Image", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      override fun encodedSize(value: Image): Int {
        var size = value.unknownFields.size
        // This must skip exactly the fields that encode skips, or the size will not match the
        // bytes written. For example, width 0 adds nothing, while width 300 adds a one-byte tag
        // plus a two-byte varint, 3 bytes in all. A negative int32 takes a ten-byte varint.
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        if (value.alignment != Alignment.ALIGNMENT_UNKNOWN) size += Alignment.ADAPTER.encodedSizeWithTag(2, value.alignment)
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.width)
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.height)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Image) {
        // Fields are written in ascending tag order, and the unknown bytes come after all known
        // fields.
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.alignment != Alignment.ALIGNMENT_UNKNOWN) Alignment.ADAPTER.encodeWithTag(writer, 2,
            value.alignment)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.height)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Image) {
        // The reverse writer builds the output from the end, so the fields go in descending tag
        // order with unknownFields first, which yields the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.height)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width)
        if (value.alignment != Alignment.ALIGNMENT_UNKNOWN) Alignment.ADAPTER.encodeWithTag(writer, 2,
            value.alignment)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      override fun decode(reader: ProtoReader): Image {
        // The locals start at the proto3 defaults, so any tag missing from the input leaves its
        // field at the default.
        var url: String = ""
        var alignment: Alignment = Alignment.ALIGNMENT_UNKNOWN
        var width: Int = 0
        var height: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the same tag appears more than once, each record overwrites the last, so the last
            // value read wins.
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              // When the number is not a known constant, alignment keeps whatever it held before,
              // which is the default or a value from an earlier tag-2 record.
              alignment = Alignment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown varint fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> width = ProtoAdapter.INT32.decode(reader)
            4 -> height = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Image(
          url = url,
          alignment = alignment,
          width = width,
          height = height,
          unknownFields = unknownFields
        )
      }

      // url, alignment, width and height are kept as they are, and only the unknown fields are
      // dropped.
      override fun redact(value: Image): Image = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
