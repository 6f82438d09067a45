/*
 * Models a request with no declared fields, so its whole content is the unrecognized bytes it
 * carries. The companion ADAPTER moves those bytes to and from protobuf binary form via Wire.
 * Equality, hashing, encoding and redaction all reduce to that one ByteString, and copy can only
 * swap it.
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

class GetIncentivesRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetIncentivesRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncentivesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike the messages with fields, because the hash is just that of the unknown
   * bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints the same text for every instance, since unknown fields are never shown.
   */
  override fun toString(): String = "GetIncentivesRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetIncentivesRequest = GetIncentivesRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetIncentivesRequest> = object : ProtoAdapter<GetIncentivesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIncentivesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.GetIncentivesRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      override fun encodedSize(value: GetIncentivesRequest): Int {
        // The size is only the unknown-field byte count, so a request with none encodes to zero
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetIncentivesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetIncentivesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetIncentivesRequest {
        // Every incoming tag is kept as an unknown field, because no tag has a declared meaning
        // here.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetIncentivesRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves an empty request with no unknown bytes.
      override fun redact(value: GetIncentivesRequest): GetIncentivesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Version number used when this class goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
