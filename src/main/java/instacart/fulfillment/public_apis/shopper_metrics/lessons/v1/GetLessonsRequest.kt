/*
 * Defines an empty proto3 request message whose only state is the bytes of fields it does not
 * recognise, kept so they survive a decode-then-encode round trip. The companion ADAPTER does all
 * the wire work: decode collects every tag into unknownFields, both encode paths write those bytes
 * back unchanged, and encodedSize reports their length.
 */
package instacart.fulfillment.public_apis.shopper_metrics.lessons.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetLessonsRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetLessonsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are made through the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLessonsRequest) return false
    // Two instances are equal only when their retained unknown bytes match, since there are no
    // declared fields to compare.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  /**
   * Omits the unknown fields, so two unequal instances print the same text.
   */
  override fun toString(): String = "GetLessonsRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetLessonsRequest = GetLessonsRequest(unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetLessonsRequest> = object : ProtoAdapter<GetLessonsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLessonsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/lessons/v1/lessons.proto"
    ) {
      override fun encodedSize(`value`: GetLessonsRequest): Int {
        // With no declared fields, the size is just the raw unknown bytes, for example 0 for a
        // message decoded from empty input.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetLessonsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetLessonsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetLessonsRequest {
        // Every tag read is treated as unknown and appended to the returned bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetLessonsRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, so a redacted value encodes to zero bytes.
      override fun redact(`value`: GetLessonsRequest): GetLessonsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
