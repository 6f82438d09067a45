/*
 * Carries the zone identifier for a GetBestTimesToShop call and encodes it as a single optional
 * 64-bit varint field. The companion ADAPTER sizes, writes, reads and redacts it. The class adds
 * equality, a cached hash and a copy. A zone_id of 0 is never written, so 0 and an absent field
 * decode to the same request.
 */
package instacart.fulfillment.public_apis.lfw.best_times.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import okio.ByteString

public class GetBestTimesToShopRequest(
  zone_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBestTimesToShopRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * INT64 is written as a varint, so zone_id 5 costs 2 bytes with its tag, 300 costs 3, and any
   * negative value costs 11 because it takes the full 10-byte form.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "zoneId",
    schemaIndex = 0,
  )
  public val zone_id: Long = zone_id

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Always throws, so callers build requests with the constructor or copy().
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBestTimesToShopRequest) return false
    // The unknown bytes are compared too, so requests with the same zone_id can still be unequal.
    if (unknownFields != other.unknownFields) return false
    if (zone_id != other.zone_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed once and stored in the inherited field; 0 doubles as the not-yet-computed marker.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + zone_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // zone_id is printed even when it is 0.
    result += """zone_id=$zone_id"""
    return result.joinToString(prefix = "GetBestTimesToShopRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(zone_id: Long = this.zone_id, unknownFields: ByteString = this.unknownFields):
      GetBestTimesToShopRequest = GetBestTimesToShopRequest(zone_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBestTimesToShopRequest> = object :
        ProtoAdapter<GetBestTimesToShopRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBestTimesToShopRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesToShopRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
    ) {
      // Mirrors encode: the zone tag is counted only when zone_id is nonzero, so a default request
      // with no unknown fields sizes to 0 bytes.
      public override fun encodedSize(`value`: GetBestTimesToShopRequest): Int {
        var size = value.unknownFields.size
        if (value.zone_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.zone_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetBestTimesToShopRequest) {
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.zone_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetBestTimesToShopRequest) {
        // The reverse writer builds the output from the end, so writing the unknown bytes first
        // places them after field 1 in the final message.
        writer.writeBytes(value.unknownFields)
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.zone_id)
      }

      public override fun decode(reader: ProtoReader): GetBestTimesToShopRequest {
        var zone_id: Long = 0L
        // Tags other than 1 are kept as raw bytes in unknownFields rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 leaves the last value read.
            1 -> zone_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBestTimesToShopRequest(
          zone_id = zone_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; zone_id is kept.
      public override fun redact(`value`: GetBestTimesToShopRequest): GetBestTimesToShopRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
