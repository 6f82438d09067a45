/*
 * Carries an optional zone identifier as a protobuf message and turns it into wire bytes and back
 * through the companion ADAPTER. The field uses the Int64Value wrapper encoding. A null value
 * means the field is absent and is never written, while any number, zero included, is sent.
 * Decoding keeps tags the class does not know in unknownFields, and encoding writes them back
 * after the known field, so a round trip keeps them. Instances are immutable, and a changed copy
 * comes from copy.
 */
package instacart.fulfillment.public_apis.lfw.opportunities.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetOpportunitiesOverviewRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "zoneId",
    schemaIndex = 0,
  )
  public val zone_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOpportunitiesOverviewRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use copy to get a modified request.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOpportunitiesOverviewRequest) return false
    // Unknown fields count toward equality, so two requests with the same zone_id but different
    // kept bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (zone_id != other.zone_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field, where zero means not yet computed. A real hash
    // of zero is therefore recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null zone_id adds 0, so null and an absent value hash alike.
      result = result * 37 + (zone_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (zone_id != null) result += """zone_id=$zone_id"""
    return result.joinToString(prefix = "GetOpportunitiesOverviewRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(zone_id: Long? = this.zone_id, unknownFields: ByteString = this.unknownFields):
      GetOpportunitiesOverviewRequest = GetOpportunitiesOverviewRequest(zone_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOpportunitiesOverviewRequest> = object :
        ProtoAdapter<GetOpportunitiesOverviewRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOpportunitiesOverviewRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
    ) {
      public override fun encodedSize(`value`: GetOpportunitiesOverviewRequest): Int {
        var size = value.unknownFields.size
        // A null zone_id adds nothing here, which matches encode, since it also writes nothing for
        // null.
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.zone_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetOpportunitiesOverviewRequest) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.zone_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end. Writing unknownFields first places them after field
      // 1 in the output, the same order the forward encode produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetOpportunitiesOverviewRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.zone_id)
      }

      public override fun decode(reader: ProtoReader): GetOpportunitiesOverviewRequest {
        var zone_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins because each decode overwrites
            // the local.
            1 -> zone_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOpportunitiesOverviewRequest(
          zone_id = zone_id,
          unknownFields = unknownFields
        )
      }

      // Redaction passes zone_id through the wrapper adapter's own redact and drops every unknown
      // field.
      public override fun redact(`value`: GetOpportunitiesOverviewRequest):
          GetOpportunitiesOverviewRequest = value.copy(
        zone_id = value.zone_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
