/*
 * Defines a proto3 message with no declared fields, so its whole content is whatever unrecognised
 * bytes it was decoded with. The adapter sizes, writes and reads only those bytes. Equality,
 * hashing and redaction all depend on them too.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class FlashResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FlashResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): FlashResponse =
      FlashResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FlashResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike FlashRequest, the hash is not cached; it is taken from the ByteString on every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The string never shows the unknown bytes.
   */
  override fun toString(): String = "FlashResponse{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FlashResponse> = object : ProtoAdapter<FlashResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      FlashResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.FlashResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      override fun encodedSize(value: FlashResponse): Int {
        // An instance decoded from no bytes has size 0, and one decoded from a sender with extra
        // fields has exactly their byte length.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: FlashResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FlashResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FlashResponse {
        // Every tag is unknown here, so each one goes to readUnknownField and its bytes are kept
        // in order.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return FlashResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all content, so the result equals a freshly built empty FlashResponse.
      override fun redact(value: FlashResponse): FlashResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
