/*
 * Carries the reply to a clock-in call as a message with no declared fields, holding only whatever
 * unknown bytes it was decoded with. Decoding through ADAPTER gathers every tag into
 * unknownFields, and both encode paths emit those bytes untouched. The encoded size therefore
 * equals their length. Since redact clears those bytes, a redacted response encodes to an empty
 * payload.
 */
package instacart.fulfillment.public_apis.shopper_staffing.clocking.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ClockInResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClockInResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClockInResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, so retained unknown bytes never reach logs through this method.
   */
  override fun toString(): String = "ClockInResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): ClockInResponse = ClockInResponse(unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClockInResponse> = object : ProtoAdapter<ClockInResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClockInResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto"
    ) {
      override fun encodedSize(value: ClockInResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ClockInResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end of its buffer, but with a single chunk written the
      // output matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ClockInResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClockInResponse {
        // readUnknownField adds each tag's value to the reader's unknown-field buffer, and
        // forEachTag returns that buffer's bytes once the input ends.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ClockInResponse(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ClockInResponse): ClockInResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
