/*
 * Defines a proto3 response message with no declared fields, so its only content is
 * `unknownFields`. The companion `ADAPTER` reads every tag into those bytes and writes them back
 * unchanged. A default instance therefore encodes to zero bytes, and two instances are equal
 * exactly when their unknown bytes match.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

/**
 * `unknownFields` is the entire state; it defaults to empty.
 */
class UpdateAttestRecordResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateAttestRecordResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; create instances with the constructor or `copy`.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): UpdateAttestRecordResponse =
      UpdateAttestRecordResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAttestRecordResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, nothing is cached here; the hash is taken from the unknown bytes
   * on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list is always empty, so this always returns `UpdateAttestRecordResponse{}`, whatever
   * unknown bytes are held.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UpdateAttestRecordResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAttestRecordResponse> = object : ProtoAdapter<UpdateAttestRecordResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateAttestRecordResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateAttestRecordResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      override fun encodedSize(value: UpdateAttestRecordResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateAttestRecordResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UpdateAttestRecordResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateAttestRecordResponse {
        // Every tag is unknown to this class, so each field is stored through `readUnknownField`,
        // and the collected bytes become the message content.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateAttestRecordResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves an empty message, equal to `UpdateAttestRecordResponse()`.
      override fun redact(value: UpdateAttestRecordResponse): UpdateAttestRecordResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
