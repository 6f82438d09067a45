/*
 * Models a request with no declared fields, defined in map_overlays.proto rather than
 * incentives.proto. All it holds are the unrecognized bytes, which ADAPTER reads and writes in
 * protobuf binary form through Wire. Equality, hash, size, encoding and redaction depend only on
 * those bytes, and copy can only replace them.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetMapOverlaysRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMapOverlaysRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMapOverlaysRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The unknown bytes alone decide the hash, with no caching.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Constant text, because unknown fields are never printed.
   */
  override fun toString(): String = "GetMapOverlaysRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetMapOverlaysRequest = GetMapOverlaysRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMapOverlaysRequest> = object : ProtoAdapter<GetMapOverlaysRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMapOverlaysRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.GetMapOverlaysRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/map_overlays.proto"
    ) {
      override fun encodedSize(value: GetMapOverlaysRequest): Int {
        // With no fields, the encoded length equals the number of unknown bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMapOverlaysRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetMapOverlaysRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetMapOverlaysRequest {
        // Each tag met while decoding is preserved as unknown, since none is declared.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetMapOverlaysRequest(
          unknownFields = unknownFields
        )
      }

      // Produces a request stripped of all unknown bytes.
      override fun redact(value: GetMapOverlaysRequest): GetMapOverlaysRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
