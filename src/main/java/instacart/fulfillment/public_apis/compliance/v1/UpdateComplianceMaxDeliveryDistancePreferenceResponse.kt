/*
 * An empty proto3 message with no declared fields, whose only state is unknownFields: the raw
 * bytes of any tags seen on decode. The companion ADAPTER does all serialization. Decode gathers
 * every tag into unknownFields, and encode writes those bytes back unchanged, so data from a wider
 * schema survives a decode–encode round trip. copy, equals and hashCode all work only on
 * unknownFields, while redact strips them.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UpdateComplianceMaxDeliveryDistancePreferenceResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateComplianceMaxDeliveryDistancePreferenceResponse,
    Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance. By default it keeps the same unknown bytes, so copy() yields an equal
   * message.
   */
  fun copy(unknownFields: ByteString = this.unknownFields):
      UpdateComplianceMaxDeliveryDistancePreferenceResponse =
      UpdateComplianceMaxDeliveryDistancePreferenceResponse(unknownFields)

  /**
   * With no declared fields, only the retained unknown bytes decide equality. Two responses
   * decoded from different payloads compare unequal even though neither has known fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateComplianceMaxDeliveryDistancePreferenceResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Derived from the same single value that equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are never printed, so every instance renders as the same text.
   */
  override fun toString(): String = "UpdateComplianceMaxDeliveryDistancePreferenceResponse{}"

  /**
   * Calling this always throws AssertionError. copy is the way to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder() =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UpdateComplianceMaxDeliveryDistancePreferenceResponse> =
        object :
            ProtoAdapter<UpdateComplianceMaxDeliveryDistancePreferenceResponse>(FieldEncoding.LENGTH_DELIMITED,
            UpdateComplianceMaxDeliveryDistancePreferenceResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceMaxDeliveryDistancePreferenceResponse",
            Syntax.PROTO_3, null,
            "instacart/fulfillment/public_apis/compliance/v1/max_delivery_distance_preference.proto") {
          // The encoded size is just the unknown-byte count. A default instance measures 0 and so
          // encodes to nothing.
          override fun encodedSize(value: UpdateComplianceMaxDeliveryDistancePreferenceResponse):
              Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter,
              value: UpdateComplianceMaxDeliveryDistancePreferenceResponse) {
            writer.writeBytes(value.unknownFields)
          }

          // There is only one chunk to write, so the back-to-front writer emits the same bytes as
          // the forward one.
          override fun encode(writer: ReverseProtoWriter,
              value: UpdateComplianceMaxDeliveryDistancePreferenceResponse) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader):
              UpdateComplianceMaxDeliveryDistancePreferenceResponse {
            // forEachTag consumes tags until the message ends and returns whatever
            // readUnknownField captured. Every tag lands there, because none is declared.
            val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
            return UpdateComplianceMaxDeliveryDistancePreferenceResponse(
                unknownFields = unknownFields
            )
          }

          // The result carries no unknown bytes, so a redacted message always encodes to zero
          // bytes.
          override fun redact(value: UpdateComplianceMaxDeliveryDistancePreferenceResponse):
              UpdateComplianceMaxDeliveryDistancePreferenceResponse = value.copy(
              unknownFields = ByteString.EMPTY
          )
        }
  }
}
