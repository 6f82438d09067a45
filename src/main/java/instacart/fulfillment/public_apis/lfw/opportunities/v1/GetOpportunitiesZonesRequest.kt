/*
 * Carries a zone identifier as a plain proto3 int64 and turns it into wire bytes and back through
 * the companion ADAPTER. Unlike a wrapper field, zone_id cannot be null. Zero is the default and
 * is left off the wire, so a request with zone_id 0 encodes to only its unknown fields, which are
 * empty by default, and decodes back to 0. Unknown tags survive a decode and are written again on
 * encode, after the known field.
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

class GetOpportunitiesZonesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "zoneId",
    schemaIndex = 0,
  )
  public val zone_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOpportunitiesZonesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use copy to get a modified request.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOpportunitiesZonesRequest) return false
    // Unknown fields count toward equality as well as zone_id.
    if (unknownFields != other.unknownFields) return false
    if (zone_id != other.zone_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field, with zero meaning not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + zone_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // zone_id is always listed, even at 0, since it is never null.
    result += """zone_id=$zone_id"""
    return result.joinToString(prefix = "GetOpportunitiesZonesRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(zone_id: Long = this.zone_id, unknownFields: ByteString = this.unknownFields):
      GetOpportunitiesZonesRequest = GetOpportunitiesZonesRequest(zone_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOpportunitiesZonesRequest> = object :
        ProtoAdapter<GetOpportunitiesZonesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOpportunitiesZonesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
    ) {
      public override fun encodedSize(`value`: GetOpportunitiesZonesRequest): Int {
        var size = value.unknownFields.size
        // Example: zone_id 5 costs one key byte plus one varint byte, 2 in all. A negative id
        // takes a 10 byte varint, and 0 adds nothing.
        if (value.zone_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.zone_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetOpportunitiesZonesRequest) {
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.zone_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields go in first because the reverse writer fills from the end, so they land
      // after field 1.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetOpportunitiesZonesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.zone_id)
      }

      public override fun decode(reader: ProtoReader): GetOpportunitiesZonesRequest {
        // Starts at 0, so a message without tag 1 decodes to the default value.
        var zone_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> zone_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOpportunitiesZonesRequest(
          zone_id = zone_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps zone_id unchanged and only clears the unknown fields.
      public override fun redact(`value`: GetOpportunitiesZonesRequest): GetOpportunitiesZonesRequest
          = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
