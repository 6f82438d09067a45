/*
 * Defines a clock-in request message that declares no fields, so every byte it carries lives in
 * unknownFields. The ADAPTER decodes by collecting each tag as an unknown field and encodes by
 * writing those bytes back verbatim. It also sizes the output as the length of those bytes, so a
 * payload from a peer with a wider schema round-trips unchanged. Equality, hashing and redaction
 * all turn on unknownFields alone.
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

class ClockInRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClockInRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError; build instances through the constructor or copy
   * instead.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClockInRequest) return false
    // Instances differ only by their retained unknown bytes, so two requests decoded from
    // different payloads compare unequal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ClockInRequest{}"

  /**
   * Called with no argument it gives an equal instance holding the same bytes; redact calls it
   * with ByteString.EMPTY.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): ClockInRequest = ClockInRequest(unknownFields)

  companion object {
    // Exposed as a static field for Java callers; the type URL below follows the standard Any form
    // of a prefix plus the fully qualified message name.
    @JvmField
    public val ADAPTER: ProtoAdapter<ClockInRequest> = object : ProtoAdapter<ClockInRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClockInRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto"
    ) {
      override fun encodedSize(value: ClockInRequest): Int {
        // With no declared fields the size is just the retained bytes, and an empty request
        // encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ClockInRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ClockInRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClockInRequest {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ClockInRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ClockInRequest): ClockInRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
