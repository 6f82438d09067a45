/*
 * Models a proto3 request message with no declared fields. Its only state is whatever unrecognized
 * bytes it carries. Both encode directions write those bytes unchanged, and decode stores every
 * tag it meets as unknown. Equality and hashCode depend only on those bytes, and toString always
 * prints "GetYourStatsRequest{}". Redacting a request clears the bytes, so a redacted request
 * encodes to zero bytes.
 */
package instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class GetYourStatsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetYourStatsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only unknownFields can be changed; calling copy() with no arguments gives an equal instance.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): GetYourStatsRequest =
      GetYourStatsRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetYourStatsRequest) return false
    // Two requests are equal exactly when their preserved unknown bytes match, so two empty
    // requests are always equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages that cache their hash in super.hashCode, this one recomputes the hash from
   * unknownFields on every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // No fields are ever added to the list, so the join always yields just the prefix and postfix.
    return result.joinToString(prefix = "GetYourStatsRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetYourStatsRequest> = object : ProtoAdapter<GetYourStatsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetYourStatsRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.GetYourStatsRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_metrics/your_stats/v2/your_stats.proto"
    ) {
      // The size is just the length of the unknown bytes. An empty request sizes to 0, and one
      // carrying 5 unknown bytes sizes to 5.
      override fun encodedSize(value: GetYourStatsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetYourStatsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetYourStatsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetYourStatsRequest {
        // With readUnknownField as the handler, every tag is kept as unknown, so re-encoding
        // reproduces the bytes that were received.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetYourStatsRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves nothing: the result equals a default-constructed request.
      override fun redact(value: GetYourStatsRequest): GetYourStatsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
