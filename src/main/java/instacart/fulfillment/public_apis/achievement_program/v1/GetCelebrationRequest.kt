/*
 * Defines a protobuf message with no declared fields that still keeps any unknown fields it
 * receives. Its companion ADAPTER decodes every tag as unknown and encodes by writing those kept
 * bytes back unchanged, so equality, hashing and copying all depend only on unknownFields.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetCelebrationRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCelebrationRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws AssertionError; build instances with the constructor or with
   * copy instead.
   */
  @Deprecated("Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCelebrationRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text omits unknownFields, so two unequal instances can print identically.
   */
  override fun toString(): String = "GetCelebrationRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetCelebrationRequest =
      GetCelebrationRequest(unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCelebrationRequest> = object : ProtoAdapter<GetCelebrationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCelebrationRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetCelebrationRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      override fun encodedSize(`value`: GetCelebrationRequest): Int {
        // The size is just the raw unknown byte count; for example, 3 kept bytes give 3 and an
        // empty message gives 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetCelebrationRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse-writer path writes the same single block, so both encode paths produce
      // identical bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: GetCelebrationRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetCelebrationRequest {
        // No tag is recognized, so forEachTag passes every tag to readUnknownField, and the bytes
        // it collects become the new message's unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetCelebrationRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, so a redacted value equals GetCelebrationRequest() and
      // encodes to zero bytes.
      override fun redact(`value`: GetCelebrationRequest): GetCelebrationRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
