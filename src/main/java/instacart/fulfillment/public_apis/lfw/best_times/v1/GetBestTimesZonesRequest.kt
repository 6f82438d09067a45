/*
 * Holds a request naming a single zone by numeric id and converts it to and from protobuf wire
 * bytes through the companion ADAPTER, which is handed to the Message base class along with
 * unknownFields. A zone_id of 0 is never written, so a request with zone_id 0 and no unknown
 * fields encodes to zero bytes and decodes back to zone_id 0; an explicit 0 and an absent field
 * look the same on the wire. Unrecognized tags read during decode are kept in unknownFields and
 * written back out after zone_id.
 */
package instacart.fulfillment.public_apis.lfw.best_times.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetBestTimesZonesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "zoneId",
    schemaIndex = 0,
  )
  public val zone_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBestTimesZonesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBestTimesZonesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (zone_id != other.zone_id) return false
    return true
  }

  /**
   * Computed once and cached in the base class's hashCode slot; a result of 0 counts as not cached
   * and is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + zone_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A request with zone_id 7 prints GetBestTimesZonesRequest{zone_id=7}, and zone_id is printed
    // even when it is 0.
    result += """zone_id=$zone_id"""
    return result.joinToString(prefix = "GetBestTimesZonesRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(zone_id: Long = this.zone_id, unknownFields: ByteString = this.unknownFields):
      GetBestTimesZonesRequest = GetBestTimesZonesRequest(zone_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBestTimesZonesRequest> = object :
        ProtoAdapter<GetBestTimesZonesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBestTimesZonesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesZonesRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
    ) {
      // Counts the unknown bytes plus the tagged varint for a nonzero zone_id, using the same
      // condition as both encode overloads so that the size and the written bytes agree.
      public override fun encodedSize(value: GetBestTimesZonesRequest): Int {
        var size = value.unknownFields.size
        if (value.zone_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.zone_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetBestTimesZonesRequest) {
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.zone_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because the reverse writer prepends, which leaves zone_id ahead
      // of them in the finished output.
      public override fun encode(writer: ReverseProtoWriter, value: GetBestTimesZonesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.zone_id)
      }

      public override fun decode(reader: ProtoReader): GetBestTimesZonesRequest {
        var zone_id: Long = 0L
        // If tag 1 appears more than once, the last value read is kept; every other tag is
        // collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> zone_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBestTimesZonesRequest(
          zone_id = zone_id,
          unknownFields = unknownFields
        )
      }

      // zone_id stays visible; only the preserved unknown field bytes are removed.
      public override fun redact(value: GetBestTimesZonesRequest): GetBestTimesZonesRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
