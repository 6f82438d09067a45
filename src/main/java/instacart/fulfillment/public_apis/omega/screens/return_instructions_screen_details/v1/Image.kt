/*
 * Holds an immutable proto3 message made of a byte payload and a MIME-type string, plus any wire
 * fields this class does not recognize, and converts it to and from protobuf bytes through the
 * companion ADAPTER. decode collects tags 1 and 2 into locals and keeps every other tag as
 * unknownFields before building the Image. encodedSize and both encode methods skip fields that
 * hold their default value, so they must agree on which fields are written. equals, hashCode and
 * copy all take unknownFields into account, and redact clears only unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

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

public class Image(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 0
  )
  public val data_: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mimeType",
    schemaIndex = 1
  )
  public val mime_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Image, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so a changed instance must
   * come from copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Checks unknownFields before the declared fields, so two Images with the same data and MIME
   * type but different unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Image) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (mime_type != other.mime_type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * value that really hashes to 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + mime_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only mime_type goes through sanitize; data_ is rendered by ByteString's own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """data_=$data_"""
    result += """mime_type=${sanitize(mime_type)}"""
    return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields are carried over unless a replacement is passed, so a copy re-encodes any
   * unrecognized fields from the source.
   */
  public fun copy(
    data_: ByteString = this.data_,
    mime_type: String = this.mime_type,
    unknownFields: ByteString = this.unknownFields,
  ): Image = Image(data_, mime_type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
      FieldEncoding.LENGTH_DELIMITED, 
      Image::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens." +
      "return_instructions_screen_details.v1.Image", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      // Must count exactly the bytes that encode writes. An Image with empty data and an empty
      // MIME type sizes to unknownFields.size alone.
      public override fun encodedSize(`value`: Image): Int {
        var size = value.unknownFields.size
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
        return size
      }

      // Writes tag 1, then tag 2, then the raw unknown bytes, and omits fields that still hold
      // their defaults.
      public override fun encode(writer: ProtoWriter, `value`: Image) {
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so steps run in the opposite
      // order to the forward encode, and both produce the same bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: Image) {
        writer.writeBytes(value.unknownFields)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
      }

      // If a tag appears more than once, the later value overwrites the earlier one, and a missing
      // tag leaves its default.
      public override fun decode(reader: ProtoReader): Image {
        var data_: ByteString = ByteString.EMPTY
        var mime_type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            2 -> mime_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Image(
          data_ = data_,
          mime_type = mime_type,
          unknownFields = unknownFields
        )
      }

      // Keeps data_ and mime_type as they are, including the image bytes, and drops only
      // unrecognized fields.
      public override fun redact(`value`: Image): Image = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
