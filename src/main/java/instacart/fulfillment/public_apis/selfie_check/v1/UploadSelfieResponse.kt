/*
 * Defines an empty protobuf message whose only content is the unknown fields it keeps, together
 * with a Wire adapter that sizes, encodes, decodes and redacts it. Decoding routes every tag into
 * unknownFields, and both encoders write those bytes back unchanged, so fields from a newer schema
 * survive a decode and re-encode. Equality, hashing and copy all depend on unknownFields alone.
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

class UploadSelfieResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UploadSelfieResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances are made with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadSelfieResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Two instances with equal unknownFields bytes hash alike, which keeps this consistent with
   * equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are left out, so every instance prints the same text.
   */
  override fun toString(): String = "UploadSelfieResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): UploadSelfieResponse =
      UploadSelfieResponse(unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UploadSelfieResponse> = object :
        ProtoAdapter<UploadSelfieResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UploadSelfieResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.UploadSelfieResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // The size is just the raw byte count of unknownFields, so an instance holding
      // ByteString.EMPTY encodes to zero bytes.
      override fun encodedSize(`value`: UploadSelfieResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UploadSelfieResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UploadSelfieResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UploadSelfieResponse {
        // No tag is declared, so every tag read is kept as unknown bytes and returned by
        // forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return UploadSelfieResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown fields leaves nothing, so a redacted instance always equals an empty
      // one.
      override fun redact(`value`: UploadSelfieResponse): UploadSelfieResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
