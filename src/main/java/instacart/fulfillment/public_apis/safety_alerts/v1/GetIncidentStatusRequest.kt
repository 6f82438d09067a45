/*
 * Holds a proto3 request with a single string field, the incident tracking id, and pairs it with a
 * companion ProtoAdapter that sizes, writes, reads and redacts it. Decoding walks every tag in the
 * input, keeps tag 1 as the id and buffers every other tag as unknownFields, which both encoders
 * write back out so those bytes survive a round trip. An empty string is the default and is never
 * written, so an empty id and an absent one decode to equal messages.
 */
package instacart.fulfillment.public_apis.safety_alerts.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class GetIncidentStatusRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "incidentTrackingId",
    schemaIndex = 0,
  )
  public val incident_tracking_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetIncidentStatusRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are only available in a javaInterop build",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers change a field by calling copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(incident_tracking_id: String = this.incident_tracking_id, unknownFields: ByteString = this.unknownFields): GetIncidentStatusRequest = GetIncidentStatusRequest(incident_tracking_id, unknownFields)

  /**
   * Unknown bytes take part in equality, so two requests with the same id but different
   * unknownFields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncidentStatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (incident_tracking_id != other.incident_tracking_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and zero means "not yet computed"; a message whose
    // hash really is zero is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: the result is unknownFields.hashCode() * 37 + incident_tracking_id.hashCode(),
      // and with no unknown bytes the first term is ByteString.EMPTY's hash.
      result = result * 37 + incident_tracking_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is always listed, even when empty, and passes through sanitize before it is put in
    // the text.
    result += """incident_tracking_id=${sanitize(incident_tracking_id)}"""
    return result.joinToString(prefix = "GetIncidentStatusRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetIncidentStatusRequest> = object :
        ProtoAdapter<GetIncidentStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIncidentStatusRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentStatusRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
    ) {
      public override fun encodedSize(`value`: GetIncidentStatusRequest): Int {
        var size = value.unknownFields.size
        // This must count exactly the bytes encode writes; an empty id adds nothing because encode
        // skips it too.
        if (value.incident_tracking_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.incident_tracking_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetIncidentStatusRequest) {
        if (value.incident_tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.incident_tracking_id)
        // The forward writer puts known fields first and any unknown bytes after them.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetIncidentStatusRequest) {
        // The reverse writer fills the buffer from its end, so unknown bytes go in first to come
        // out last, giving the same layout as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.incident_tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.incident_tracking_id)
      }

      public override fun decode(reader: ProtoReader): GetIncidentStatusRequest {
        var incident_tracking_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins, because each one overwrites
            // the variable.
            1 -> incident_tracking_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetIncidentStatusRequest(
          incident_tracking_id = incident_tracking_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the tracking id is kept as it is.
      public override fun redact(`value`: GetIncidentStatusRequest): GetIncidentStatusRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
