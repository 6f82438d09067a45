/*
 * Models the response to a returned-item photo submission; it declares no fields and carries only
 * unknown fields. Its ADAPTER treats every incoming tag as unknown and stores the raw bytes, then
 * writes exactly those bytes back, so the encoded size equals their length. Equality, hashing and
 * copy use only those bytes. redact replaces them with ByteString.EMPTY, so a redacted instance
 * equals a freshly constructed one.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SubmitReturnedItemPhotosResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitReturnedItemPhotosResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitReturnedItemPhotosResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // Agrees with equals, which compares only unknownFields, so equal instances always hash alike.
    return unknownFields.hashCode()
  }

  override fun toString(): String {
    return "SubmitReturnedItemPhotosResponse{}"
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): SubmitReturnedItemPhotosResponse =
      SubmitReturnedItemPhotosResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitReturnedItemPhotosResponse> = object : ProtoAdapter<SubmitReturnedItemPhotosResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitReturnedItemPhotosResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnedItemPhotosResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      override fun encodedSize(value: SubmitReturnedItemPhotosResponse): Int {
        // An instance built with the defaults encodes to zero bytes, and zero bytes decode back to
        // an equal instance.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitReturnedItemPhotosResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SubmitReturnedItemPhotosResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitReturnedItemPhotosResponse {
        // The token from beginMessage has to be handed to endMessageAndGetUnknownFields after the
        // loop to collect the bytes that readUnknownField kept.
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitReturnedItemPhotosResponse(
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      override fun redact(value: SubmitReturnedItemPhotosResponse): SubmitReturnedItemPhotosResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
