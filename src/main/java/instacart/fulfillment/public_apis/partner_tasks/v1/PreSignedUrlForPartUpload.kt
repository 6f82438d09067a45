/*
 * Holds one pre-signed URL together with a part number as an immutable proto3 message, and
 * supplies the companion ADAPTER that Wire uses to size, write, read and redact it. The adapter
 * writes tag 1 for the URL and tag 2 for the part number, and skips either field when it holds its
 * default of an empty string or zero. Unrecognised tags are carried through unknownFields, so they
 * survive a decode followed by a re-encode. Equality and the cached hash both include those
 * unknown bytes.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Both fields use OMIT_IDENTITY, so an empty URL or part number 0 encodes exactly like a field
 * that was never set, and a reader cannot tell the two apart.
 */
class PreSignedUrlForPartUpload(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "preSignedUrl",
    schemaIndex = 0,
  )
  public val pre_signed_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "partNumber",
    schemaIndex = 1,
  )
  public val part_number: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PreSignedUrlForPartUpload, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so values are changed through copy instead of a builder.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are compared first, so two messages with the same URL and part number but
   * different unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PreSignedUrlForPartUpload) return false
    if (unknownFields != other.unknownFields) return false
    if (pre_signed_url != other.pre_signed_url) return false
    return part_number == other.part_number
  }

  public override fun hashCode(): Int {
    // Cached in the message; 0 means not yet computed.
    var result = super.hashCode
    // Example: the value is ((h(unknownFields) * 37) + h(url)) * 37 + h(part_number), with Int
    // overflow wrapping. If that result happens to be 0, it is recomputed on every call but stays
    // correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pre_signed_url.hashCode()
      result = result * 37 + part_number.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "pre_signed_url=${sanitize(pre_signed_url)}"
    result += "part_number=$part_number"
    return result.joinToString(prefix = "PreSignedUrlForPartUpload{", separator = ", ", postfix = "}")
  }

  public fun copy(
    pre_signed_url: String = this.pre_signed_url,
    part_number: Long = this.part_number,
    unknownFields: ByteString = this.unknownFields,
  ): PreSignedUrlForPartUpload = PreSignedUrlForPartUpload(pre_signed_url, part_number, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PreSignedUrlForPartUpload> = object :
        ProtoAdapter<PreSignedUrlForPartUpload>(
      FieldEncoding.LENGTH_DELIMITED, 
      PreSignedUrlForPartUpload::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PreSignedUrlForPartUpload", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // This must return exactly the byte count that encode produces. Example: an empty URL with
      // part_number 3 sizes to 2 bytes, one key byte for tag 2 with varint type and one byte for
      // the value 3. A negative part number costs 10 value bytes, because INT64 writes it as a
      // full 64-bit varint.
      public override fun encodedSize(`value`: PreSignedUrlForPartUpload): Int {
        var size = value.unknownFields.size
        if (value.pre_signed_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pre_signed_url)
        if (value.part_number != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.part_number)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PreSignedUrlForPartUpload): Unit {
        if (value.pre_signed_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pre_signed_url)
        if (value.part_number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.part_number)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order to the forward encode. This yields the same byte layout: URL, then part number, then
      // unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: PreSignedUrlForPartUpload):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.part_number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.part_number)
        if (value.pre_signed_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pre_signed_url)
      }

      // Fields start at their defaults, so absent tags decode as an empty string and 0. If a tag
      // repeats, the last value read wins, and unrecognised tags are gathered into the returned
      // unknownFields.
      public override fun decode(reader: ProtoReader): PreSignedUrlForPartUpload {
        var pre_signed_url: String = ""
        var part_number: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pre_signed_url = ProtoAdapter.STRING.decode(reader)
            2 -> part_number = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PreSignedUrlForPartUpload(
          pre_signed_url = pre_signed_url,
          part_number = part_number,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the URL and part number are kept, because neither
      // field is marked redacted.
      public override fun redact(`value`: PreSignedUrlForPartUpload): PreSignedUrlForPartUpload =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
