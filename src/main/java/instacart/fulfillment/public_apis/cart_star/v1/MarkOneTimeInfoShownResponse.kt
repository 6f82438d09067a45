/*
 * Holds a protobuf message with no declared fields, so its whole content is whatever unknown
 * fields it was built or decoded with. The ADAPTER writes those bytes back unchanged, decodes by
 * routing every tag into them, and redacts by emptying them. Equality and hashing depend only on
 * those kept bytes.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class MarkOneTimeInfoShownResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MarkOneTimeInfoShownResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this throws AssertionError, so build new instances through the constructor or copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): MarkOneTimeInfoShownResponse =
      MarkOneTimeInfoShownResponse(unknownFields)

  /**
   * Equality rests only on the kept unknown bytes, so a response that arrived with extra fields is
   * not equal to a freshly built one.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MarkOneTimeInfoShownResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown bytes are left out of the text, so every instance prints the same empty braces.
   */
  override fun toString(): String = "MarkOneTimeInfoShownResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MarkOneTimeInfoShownResponse> = object : ProtoAdapter<MarkOneTimeInfoShownResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      MarkOneTimeInfoShownResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.MarkOneTimeInfoShownResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/mark_one_time_info_shown.proto"
    ) {
      // The size is just the kept unknown bytes, so a response built with defaults encodes to zero
      // bytes.
      override fun encodedSize(`value`: MarkOneTimeInfoShownResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MarkOneTimeInfoShownResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: MarkOneTimeInfoShownResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag goes to readUnknownField, so no field read from the input is dropped.
      override fun decode(reader: ProtoReader): MarkOneTimeInfoShownResponse {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return MarkOneTimeInfoShownResponse(
          unknownFields = unknownFields
        )
      }

      // Unknown fields are the only content, so redaction gives back an empty message.
      override fun redact(`value`: MarkOneTimeInfoShownResponse): MarkOneTimeInfoShownResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
