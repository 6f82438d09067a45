/*
 * Carries raw image bytes with a MIME type string and an optional file name, and converts them to
 * and from protobuf through the companion ADAPTER. data_ and mime_type follow proto3 defaults, so
 * an empty ByteString or empty string is not written and cannot be told apart from absence after
 * decoding. file_name uses the STRING_VALUE wrapper adapter instead, so null means absent and the
 * null checks decide whether it is written. Unrecognized tags are kept in unknownFields and
 * appended on encode, and redact clears them.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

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

public class Image(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val data_: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mimeType",
    schemaIndex = 1,
  )
  public val mime_type: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "fileName",
    schemaIndex = 2,
  )
  public val file_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Image, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    data_: ByteString = this.data_,
    mime_type: String = this.mime_type,
    file_name: String? = this.file_name,
    unknownFields: ByteString = this.unknownFields,
  ): Image = Image(data_, mime_type, file_name, unknownFields)

  /**
   * Image bytes are compared as ByteString values, and retained unknown bytes also take part, so
   * messages differing only in unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Image) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (mime_type != other.mime_type) return false
    if (file_name != other.file_name) return false
    return true
  }

  /**
   * Cached in the base class field with zero meaning not computed; fields are folded in
   * declaration order with a factor of 37 each step, and a null file_name adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + mime_type.hashCode()
      result = result * 37 + (file_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // mime_type passes through sanitize before printing, and file_name does too when
    // present.
    result += """data_=$data_"""
    result += """mime_type=${sanitize(mime_type)}"""
    // A null file_name is omitted from the text rather than printed as null.
    if (file_name != null) result += """file_name=${sanitize(file_name)}"""
    return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
      FieldEncoding.LENGTH_DELIMITED, 
      Image::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.Image", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // Each present field adds its key, length prefix and payload; for example, mime_type
      // "image/jpeg" is 10 UTF-8 bytes and adds 1 key byte, 1 length byte and 10 bytes, giving 12.
      // Any change here must be mirrored in both encode methods.
      override fun encodedSize(value: Image): Int {
        var size = value.unknownFields.size
        if (value.data_ != ByteString.EMPTY) size += BYTES.encodedSizeWithTag(1, value.data_)
        if (value.mime_type != "") size += STRING.encodedSizeWithTag(2, value.mime_type)
        if (value.file_name != null) size += STRING_VALUE.encodedSizeWithTag(3, value.file_name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Image) {
        if (value.data_ != ByteString.EMPTY) BYTES.encodeWithTag(writer, 1, value.data_)
        if (value.mime_type != "") STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.file_name != null) STRING_VALUE.encodeWithTag(writer, 3, value.file_name)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so writing unknown bytes, then tags 3, 2
      // and 1, yields tags 1, 2 and 3 followed by the unknown bytes, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Image) {
        writer.writeBytes(value.unknownFields)
        if (value.file_name != null) STRING_VALUE.encodeWithTag(writer, 3, value.file_name)
        if (value.mime_type != "") STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.data_ != ByteString.EMPTY) BYTES.encodeWithTag(writer, 1, value.data_)
      }

      // Fields absent from the input keep these defaults, and a tag seen more than once keeps its
      // last value.
      override fun decode(reader: ProtoReader): Image {
        var data_: ByteString = ByteString.EMPTY
        var mime_type: String = ""
        var file_name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = BYTES.decode(reader)
            2 -> mime_type = STRING.decode(reader)
            3 -> file_name = STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Image(
          data_ = data_,
          mime_type = mime_type,
          file_name = file_name,
          unknownFields = unknownFields
        )
      }

      // data_ and mime_type are returned unchanged; only file_name goes through the STRING_VALUE
      // adapter's redact, and the unknown bytes are dropped.
      override fun redact(value: Image): Image = value.copy(
        file_name = value.file_name?.let(STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
