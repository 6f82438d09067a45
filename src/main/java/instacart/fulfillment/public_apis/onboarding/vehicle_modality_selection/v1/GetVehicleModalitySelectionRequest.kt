/*
 * Represents a request message with no declared fields, so its only content is the unknown bytes
 * that arrive with it. The companion ADAPTER reads every incoming field into unknownFields and
 * writes those bytes back unchanged. Equality, hashing and copy therefore depend only on those
 * bytes, and redaction empties them.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetVehicleModalitySelectionRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVehicleModalitySelectionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This throws AssertionError on every call; copy is the way to get a modified request.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetVehicleModalitySelectionRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached here and is recomputed from the unknown bytes on each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text never includes unknown bytes, so two unequal requests print identically.
   */
  public override fun toString(): String =
      "GetVehicleModalitySelectionRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields):
      GetVehicleModalitySelectionRequest = GetVehicleModalitySelectionRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetVehicleModalitySelectionRequest> = object :
        ProtoAdapter<GetVehicleModalitySelectionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetVehicleModalitySelectionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_modality_selection/v1/vehicle_modality_selection.proto"
    ) {
      public override fun encodedSize(value: GetVehicleModalitySelectionRequest): Int {
        // The size is exactly the retained unknown byte count, so a request built with no
        // arguments has size 0 and encodes to an empty body.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetVehicleModalitySelectionRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetVehicleModalitySelectionRequest) {
        // Both writers emit only the unknown bytes, so forward and reverse encoding give identical
        // output.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetVehicleModalitySelectionRequest {
        // No tag is declared, so every field read is stored in the returned ByteString rather than
        // lost, and it survives a decode followed by an encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetVehicleModalitySelectionRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the only content, so the result equals a request built with no arguments.
      public override fun redact(value: GetVehicleModalitySelectionRequest):
          GetVehicleModalitySelectionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
