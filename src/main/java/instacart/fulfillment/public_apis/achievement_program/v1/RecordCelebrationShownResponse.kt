/*
 * Defines a proto3 message with no declared fields; its only content is whatever unknownFields
 * bytes it carries. The adapter's size, encode and decode all work on those bytes alone. Decoding
 * treats every tag as unknown and keeps it, and encoding writes the bytes back unchanged. Equality
 * and hashing likewise depend only on these bytes, so two responses built with defaults are equal.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class RecordCelebrationShownResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RecordCelebrationShownResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so build instances with the constructor or with copy.
   */
  @Deprecated("Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordCelebrationShownResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message field, with 0 meaning not yet computed, so a true
    // hash of 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is never filled, so this always returns "RecordCelebrationShownResponse{}", even
    // when unknown bytes are present.
    return result.joinToString(prefix = "RecordCelebrationShownResponse{", separator = ", ", postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): RecordCelebrationShownResponse =
      RecordCelebrationShownResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RecordCelebrationShownResponse> = object :
        ProtoAdapter<RecordCelebrationShownResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecordCelebrationShownResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.RecordCelebrationShownResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      override fun encodedSize(value: RecordCelebrationShownResponse): Int {
        // With no declared fields, the size is just the length of the kept bytes. A response built
        // with defaults has size 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: RecordCelebrationShownResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RecordCelebrationShownResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RecordCelebrationShownResponse {
        // Every tag goes to readUnknownField, so all input fields are kept as unknown bytes rather
        // than dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return RecordCelebrationShownResponse(
          unknownFields = unknownFields
        )
      }

      // Removing the unknown bytes leaves nothing, so redaction always gives an empty response.
      override fun redact(value: RecordCelebrationShownResponse): RecordCelebrationShownResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
