/*
 * Defines a proto3 message with no declared fields, so its only content is whatever unknown tags
 * it carries, along with its ProtoAdapter. Decoding sends every tag to readUnknownField, and
 * encoding writes those bytes back as they came. Equality and hashing depend only on those bytes,
 * so any two responses decoded from empty input are equal.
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

class SubmitNotAcceptedReasonsResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitNotAcceptedReasonsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): SubmitNotAcceptedReasonsResponse =
      SubmitNotAcceptedReasonsResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitNotAcceptedReasonsResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike field-carrying messages, this hash is not cached; it is recomputed from unknownFields
   * on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is never filled, so this always returns "SubmitNotAcceptedReasonsResponse{}",
    // whatever unknown bytes the message holds.
    return result.joinToString(prefix = "SubmitNotAcceptedReasonsResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SubmitNotAcceptedReasonsResponse> = object :
        ProtoAdapter<SubmitNotAcceptedReasonsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitNotAcceptedReasonsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitNotAcceptedReasonsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      override fun encodedSize(value: SubmitNotAcceptedReasonsResponse): Int {
        // The size is just the retained unknown bytes, so a freshly built response encodes to zero
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitNotAcceptedReasonsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SubmitNotAcceptedReasonsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitNotAcceptedReasonsResponse {
        // With no known tags, every field in the input is read as unknown and kept in order for
        // re-encoding.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SubmitNotAcceptedReasonsResponse(
          unknownFields = unknownFields
        )
      }

      // Redacting discards all unknown bytes, so the result equals a default-constructed response.
      override fun redact(value: SubmitNotAcceptedReasonsResponse): SubmitNotAcceptedReasonsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

  }
}
