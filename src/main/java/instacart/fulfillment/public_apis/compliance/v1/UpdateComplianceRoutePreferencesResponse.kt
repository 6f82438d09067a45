/*
 * An empty proto3 response whose only state is the unknownFields bytes collected on decode. The
 * companion ADAPTER reads every tag as unknown and writes those bytes back verbatim, so content
 * from a wider schema round-trips intact. Equality, hashing and copy depend only on unknownFields,
 * and redact clears them.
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

class UpdateComplianceRoutePreferencesResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateComplianceRoutePreferencesResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * By default it keeps the current unknown bytes, so the copy is equal to the original.
   */
  fun copy(unknownFields: ByteString = this.unknownFields):
      UpdateComplianceRoutePreferencesResponse = UpdateComplianceRoutePreferencesResponse(unknownFields)

  /**
   * Equality rests entirely on the retained unknown bytes. Two instances decoded from different
   * payloads are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateComplianceRoutePreferencesResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * unknownFields is never printed, so every instance produces identical text.
   */
  override fun toString(): String = "UpdateComplianceRoutePreferencesResponse{}"

  /**
   * Calling this always throws AssertionError. copy is the way to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder() =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UpdateComplianceRoutePreferencesResponse> =
        object :
            ProtoAdapter<UpdateComplianceRoutePreferencesResponse>(FieldEncoding.LENGTH_DELIMITED,
            UpdateComplianceRoutePreferencesResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceRoutePreferencesResponse",
            Syntax.PROTO_3, null,
            "instacart/fulfillment/public_apis/compliance/v1/route_preferences.proto") {
          // The size is just the unknown-byte count, so a default instance measures 0.
          override fun encodedSize(value: UpdateComplianceRoutePreferencesResponse): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, value: UpdateComplianceRoutePreferencesResponse) {
            writer.writeBytes(value.unknownFields)
          }

          // With a single chunk to write, the reverse writer produces the same output as the
          // forward one.
          override fun encode(writer: ReverseProtoWriter,
              value: UpdateComplianceRoutePreferencesResponse) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): UpdateComplianceRoutePreferencesResponse {
            // Every tag is routed to readUnknownField, and forEachTag returns the captured bytes
            // once the message ends.
            val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
            return UpdateComplianceRoutePreferencesResponse(
                unknownFields = unknownFields
            )
          }

          // Redaction drops all unknown bytes, so the result always encodes to zero bytes.
          override fun redact(value: UpdateComplianceRoutePreferencesResponse):
              UpdateComplianceRoutePreferencesResponse = value.copy(
              unknownFields = ByteString.EMPTY
          )
        }
  }
}
