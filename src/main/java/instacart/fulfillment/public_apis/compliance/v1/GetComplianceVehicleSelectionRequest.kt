/*
 * Models a request message that declares no fields, so every field read from the wire is kept as
 * opaque unknown bytes and written back unchanged. The companion adapter sizes, encodes and
 * decodes the message purely from those bytes. Equality, hashing and copy all depend only on them.
 * Redaction discards them, so a redacted instance equals a freshly constructed one.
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

public class GetComplianceVehicleSelectionRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetComplianceVehicleSelectionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws; build instances with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not supported in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal exactly when their retained unknown bytes match, so decoding the same
   * input twice gives equal messages.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetComplianceVehicleSelectionRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The retained bytes are deliberately not printed, so every instance renders as the same fixed
   * text.
   */
  override fun toString(): String = "GetComplianceVehicleSelectionRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetComplianceVehicleSelectionRequest =
      GetComplianceVehicleSelectionRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetComplianceVehicleSelectionRequest> = object : ProtoAdapter<GetComplianceVehicleSelectionRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetComplianceVehicleSelectionRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.GetComplianceVehicleSelectionRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/compliance/v1/vehicle_selection.proto"
    ) {
      // The size is just the retained byte count: 0 for a default instance, in which case encoding
      // writes nothing.
      override fun encodedSize(value: GetComplianceVehicleSelectionRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetComplianceVehicleSelectionRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // With only one chunk to write, the reverse writer needs no reordering and produces the same
      // bytes as the forward one.
      override fun encode(writer: ReverseProtoWriter, value: GetComplianceVehicleSelectionRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetComplianceVehicleSelectionRequest {
        // Each tag is routed to readUnknownField, and forEachTag gathers everything read that way
        // into the returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetComplianceVehicleSelectionRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes is the whole redaction, since there are no declared fields to
      // clear.
      override fun redact(value: GetComplianceVehicleSelectionRequest): GetComplianceVehicleSelectionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
