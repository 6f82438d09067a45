/*
 * Defines a protobuf message with no declared fields, whose only content is the unknown-field
 * bytes it keeps so that data from a newer schema survives a round trip. The companion ADAPTER
 * does all the wire work: decode routes every tag into unknown fields, encode writes those bytes
 * back unchanged, and redact drops them. equals, hashCode and copy all rest on that same
 * unknownFields value, so two instances are equal exactly when their preserved bytes match.
 */
package instacart.fulfillment.public_apis.heavy_order_preferences.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class UpdateHeavyOrderPreferencesResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateHeavyOrderPreferencesResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws AssertionError, so instances must be built with the
   * constructor or with copy.
   */
  @Deprecated("Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateHeavyOrderPreferencesResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "UpdateHeavyOrderPreferencesResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): UpdateHeavyOrderPreferencesResponse =
      UpdateHeavyOrderPreferencesResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateHeavyOrderPreferencesResponse> = object :
        ProtoAdapter<UpdateHeavyOrderPreferencesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateHeavyOrderPreferencesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.heavy_order_preferences.v1.UpdateHeavyOrderPreferencesResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/heavy_order_preferences/v1/heavy_order_preferences.proto"
    ) {
      // The size is the unknown bytes alone because there are no declared fields to add; an
      // instance decoded from an empty payload encodes to zero bytes.
      override fun encodedSize(`value`: UpdateHeavyOrderPreferencesResponse): Int = 
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: UpdateHeavyOrderPreferencesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateHeavyOrderPreferencesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag the reader yields goes to readUnknownField until nextTag returns -1 at the end
      // of the message. The bytes collected between beginMessage and endMessageAndGetUnknownFields
      // become the new instance's unknownFields.
      override fun decode(reader: ProtoReader): UpdateHeavyOrderPreferencesResponse {
        var unknownFields: ByteString
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        unknownFields = reader.endMessageAndGetUnknownFields(token)
        return UpdateHeavyOrderPreferencesResponse(
            unknownFields = unknownFields
        )
      }

      // Redaction clears the only content, so the result always equals a default-constructed
      // instance.
      override fun redact(`value`: UpdateHeavyOrderPreferencesResponse):
          UpdateHeavyOrderPreferencesResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
