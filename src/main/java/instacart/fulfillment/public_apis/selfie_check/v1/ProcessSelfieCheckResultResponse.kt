/*
 * Holds a proto3 response message with no declared fields, so its only content is unknownFields.
 * Decoding collects every tag into those raw bytes, and encoding writes them back unchanged.
 * Equality and hashing depend on them alone. toString always yields
 * "ProcessSelfieCheckResultResponse{}".
 */
package instacart.fulfillment.public_apis.selfie_check.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class ProcessSelfieCheckResultResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProcessSelfieCheckResultResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError. Use copy or the constructor instead.
   */
  @Deprecated(message = "Builders are not available")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): ProcessSelfieCheckResultResponse
      = ProcessSelfieCheckResultResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessSelfieCheckResultResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the request, this hash is not cached and is computed from unknownFields on every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ProcessSelfieCheckResultResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ProcessSelfieCheckResultResponse> = object :
        ProtoAdapter<ProcessSelfieCheckResultResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessSelfieCheckResultResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.ProcessSelfieCheckResultResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // The size is simply the byte count of the preserved unknown fields, so a default instance
      // encodes to zero bytes.
      public override fun encodedSize(value: ProcessSelfieCheckResultResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ProcessSelfieCheckResultResponse): Unit
          {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ProcessSelfieCheckResultResponse): Unit
          {
        writer.writeBytes(value.unknownFields)
      }

      // Since no tag is known here, any fields sent by a sender with a larger schema are kept
      // intact as unknown bytes and survive re-encoding.
      public override fun decode(reader: ProtoReader): ProcessSelfieCheckResultResponse {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ProcessSelfieCheckResultResponse(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves nothing, so a redacted response is equal to a default
      // instance.
      public override fun redact(value: ProcessSelfieCheckResultResponse): ProcessSelfieCheckResultResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
