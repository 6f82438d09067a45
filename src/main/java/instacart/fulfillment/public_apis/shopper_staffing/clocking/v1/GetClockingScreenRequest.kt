/*
 * Defines a proto3 request message with no declared fields, and its Wire adapter. Every field that
 * arrives is kept as unknown bytes and written back unchanged, so equality, hashing and encoded
 * size all depend only on those bytes. A freshly built instance encodes to zero bytes.
 */
package instacart.fulfillment.public_apis.shopper_staffing.clocking.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class GetClockingScreenRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetClockingScreenRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): GetClockingScreenRequest =
      GetClockingScreenRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetClockingScreenRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, this hash is not cached; it is recomputed from unknownFields on
   * each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always returns the same text, even when unknown bytes are present.
   */
  public override fun toString(): String = "GetClockingScreenRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetClockingScreenRequest> = object : ProtoAdapter<GetClockingScreenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetClockingScreenRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto"
    ) {
      // The size is just the length of the retained unknown bytes, which is 0 for a default
      // instance.
      public override fun encodedSize(`value`: GetClockingScreenRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetClockingScreenRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetClockingScreenRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetClockingScreenRequest {
        // Every tag is treated as unknown, so fields from a sender with a newer schema are kept in
        // unknownFields exactly as received.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetClockingScreenRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction removes the only content this message holds, leaving a request equal to a
      // default instance.
      public override fun redact(`value`: GetClockingScreenRequest): GetClockingScreenRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
