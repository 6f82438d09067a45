/*
 * Holds a proto3 message with no declared fields, so its whole content is whatever unknown field
 * bytes it carries. The companion ADAPTER decodes by passing every tag to readUnknownField and
 * encodes by writing those bytes back unchanged. An empty input therefore yields an empty message,
 * and an empty message encodes to zero bytes. equals and hashCode compare and hash only those
 * bytes, and redact returns a copy with them cleared.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class CallStoreResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) :
    Message<CallStoreResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): CallStoreResponse =
      CallStoreResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStoreResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages with fields, this hash is not cached and is recomputed from the unknown
   * bytes on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // There are no fields to list, so this returns CallStoreResponse{} whatever unknown bytes are
    // held.
    return result.joinToString(prefix = "CallStoreResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallStoreResponse> = object :
        ProtoAdapter<CallStoreResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallStoreResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.CallStoreResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_driver/wait_in_car/v1/wait_in_car.proto"
    ) {
      override fun encodedSize(value: CallStoreResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: CallStoreResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CallStoreResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CallStoreResponse {
        // Every tag in the input is stored as unknown bytes, so fields sent by the other side
        // survive re-encoding.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CallStoreResponse(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: CallStoreResponse): CallStoreResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
