/*
 * Holds a proto3 message with an e_tag string (tag 1) and a part_number 64-bit integer (tag 2),
 * plus preserved unknown fields, and converts it to and from wire bytes through the companion
 * ADAPTER. Both fields follow the proto3 rule of omitting default values. The adapter skips an
 * empty e_tag and a zero part_number when sizing and writing, and decode starts from those same
 * defaults, so an omitted field and a default one read back the same. equals, hashCode and
 * toString cover both fields and the unknown bytes, and redaction only strips the unknown bytes.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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

class UploadedPartDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "eTag",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val e_tag: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "partNumber",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val part_number: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UploadedPartDetails, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      /**
       * Always throws; build instances with the constructor or with copy.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    e_tag: String = this.e_tag,
    part_number: Long = this.part_number,
    unknownFields: ByteString = this.unknownFields
  ): UploadedPartDetails = UploadedPartDetails(e_tag, part_number, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadedPartDetails) return false
    // Unknown fields are compared along with both declared fields.
    if (unknownFields != other.unknownFields) return false
    if (e_tag != other.e_tag) return false
    if (part_number != other.part_number) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the Message base field, where 0 means not yet computed: result =
    // (unknownFields.hashCode() * 37 + e_tag.hashCode()) * 37 + part_number.hashCode().
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + e_tag.hashCode()
      result = result * 37 + part_number.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both values always print, even at their defaults, and e_tag is passed through sanitize
    // first.
    result += """e_tag=${sanitize(e_tag)}"""
    result += """part_number=$part_number"""
    return result.joinToString(prefix = "UploadedPartDetails{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UploadedPartDetails> = object : ProtoAdapter<UploadedPartDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      UploadedPartDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.UploadedPartDetails",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(`value`: UploadedPartDetails): Int {
        var size = value.unknownFields.size
        // Example: e_tag "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4, and part_number 5
        // costs 1 tag byte + 1 varint byte = 2, so 6 plus the unknown bytes; a negative
        // part_number is a 10-byte varint, 11 with its tag.
        if (value.e_tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.e_tag)
        if (value.part_number != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.part_number)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UploadedPartDetails) {
        // These default checks must match the ones in encodedSize so that the bytes written equal
        // the computed size.
        if (value.e_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.e_tag)
        if (value.part_number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.part_number)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UploadedPartDetails) {
        writer.writeBytes(value.unknownFields)
        // Fields go in reverse tag order because this writer fills from the end, which yields tag
        // 1, then tag 2, then unknown fields, as the forward encode does.
        if (value.part_number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.part_number)
        if (value.e_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.e_tag)
      }

      override fun decode(reader: ProtoReader): UploadedPartDetails {
        // Starting at the proto3 defaults means a field absent from the input keeps "" or 0.
        var e_tag: String = ""
        var part_number: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> e_tag = ProtoAdapter.STRING.decode(reader)
            2 -> part_number = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UploadedPartDetails(
          e_tag = e_tag,
          part_number = part_number,
          unknownFields = unknownFields
        )
      }

      // Both e_tag and part_number are kept unchanged; only the unknown fields are cleared.
      override fun redact(`value`: UploadedPartDetails): UploadedPartDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
