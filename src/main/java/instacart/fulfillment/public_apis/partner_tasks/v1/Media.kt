/*
 * Pairs a byte payload with a text media type as an immutable protobuf message that is read and
 * written through the companion ADAPTER. Both fields follow proto3 rules: empty bytes and the
 * empty string are never written, and decode restores them when their tag is absent. Any other
 * tags are stored as raw bytes in unknownFields. Those bytes are compared in equals, hashed, and
 * appended by encode, while redact discards them and keeps the payload and the type.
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
import kotlin.Deprecated
import kotlin.collections.joinToString
import okio.ByteString

public class Media(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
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
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Media, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    data_: ByteString = this.data_,
    mime_type: String = this.mime_type,
    unknownFields: ByteString = this.unknownFields
  ): Media = Media(data_, mime_type, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Media) return false
    if (unknownFields != other.unknownFields) return false
    // ByteString equality compares content, so two Media whose payloads hold the same bytes in
    // different objects are equal.
    if (data_ != other.data_) return false
    if (mime_type != other.mime_type) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The same caching rule applies as in the other messages: the hash is computed once and
    // stored, unless the result is 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + mime_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The payload is printed through ByteString's own toString, while mime_type goes through
    // sanitize first.
    result += """data_=$data_"""
    result += """mime_type=${sanitize(mime_type)}"""
    return result.joinToString(prefix = "Media{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Media> = object : ProtoAdapter<Media>(
      FieldEncoding.LENGTH_DELIMITED, 
      Media::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.Media", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: Media): Int {
        var size = value.unknownFields.size
        // A bytes field costs a key, a length varint and the content. A 3-byte payload costs 1 + 1
        // + 3 = 5 bytes, and a 200-byte payload needs a 2-byte length, so it costs 203.
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.data_)
        // The length counts UTF-8 bytes, not characters, so a 9-character ASCII type costs 1 + 1 +
        // 9 = 11 bytes.
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Media) {
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.data_)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse tag order into a buffer that grows from the end, so the
      // final byte order matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Media) {
        writer.writeBytes(value.unknownFields)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.data_)
      }

      public override fun decode(reader: ProtoReader): Media {
        var data_: ByteString = ByteString.EMPTY
        var mime_type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 or tag 2 appears more than once, the later value replaces the earlier one.
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            2 -> mime_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Media(
          data_ = data_,
          mime_type = mime_type,
          unknownFields = unknownFields
        )
      }

      // Neither the payload nor mime_type is marked as redacted, so both are kept and only
      // unknownFields is cleared.
      public override fun redact(`value`: Media): Media = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
