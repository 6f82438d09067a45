/*
 * Represents the reply to a clock-out call as a message with no declared fields, whose whole
 * content is the unknown bytes kept from decoding. ADAPTER reads every tag into unknownFields and
 * writes them back byte for byte, so a response from a sender with a wider schema survives
 * re-encoding. Equality, hashing, size and redaction all depend on those bytes alone.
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

class ClockOutResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClockOutResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClockOutResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Kept consistent with equals: equal responses hold equal unknown bytes and so get equal hashes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ClockOutResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): ClockOutResponse = ClockOutResponse(unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClockOutResponse> = object : ProtoAdapter<ClockOutResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClockOutResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto"
    ) {
      override fun encodedSize(value: ClockOutResponse): Int {
        // This is zero for a default instance, which therefore encodes to nothing.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ClockOutResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ClockOutResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClockOutResponse {
        // Every tag, whatever its number, goes to the unknown-field buffer, since this message
        // recognises none.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ClockOutResponse(
          unknownFields = unknownFields
        )
      }

      // Drops all retained bytes, so the redacted response is equal to a fresh default instance.
      override fun redact(value: ClockOutResponse): ClockOutResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
