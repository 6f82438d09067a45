/*
 * Holds a response carrying a zone id and two optional nested messages, an empty-state and a
 * best-times payload, and converts it to and from protobuf wire bytes. Instances are immutable:
 * the constructor builds them and copy derives changed ones. The companion ADAPTER does all
 * encoding, decoding, sizing and redaction, and is handed to the Message base class along with
 * unknownFields. Encoding leaves out a zero current_zone_id and any null nested message, so a
 * default instance encodes to only its unknown field bytes. Decoding restores absent fields as 0
 * or null and carries unrecognized tags forward in unknownFields.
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

public class GetBestTimesToShopResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentZoneId",
    schemaIndex = 0,
  )
  public val current_zone_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesEmptyState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "emptyState",
    schemaIndex = 1,
  )
  public val empty_state: BestTimesEmptyState? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bestTimesData",
    schemaIndex = 2,
  )
  public val best_times_data: BestTimesData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBestTimesToShopResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor and change them through copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown field bytes take part in equality, so two responses with the same three fields but
   * different preserved unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBestTimesToShopResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (current_zone_id != other.current_zone_id) return false
    if (empty_state != other.empty_state) return false
    if (best_times_data != other.best_times_data) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class's hashCode slot caches the result, with 0 meaning not yet computed, so a
    // value that hashes to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + current_zone_id.hashCode()
      result = result * 37 + empty_state.hashCode()
      result = result * 37 + best_times_data.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // current_zone_id is always printed, even at 0, while null nested messages are left out; a
    // response with only current_zone_id 3 prints GetBestTimesToShopResponse{current_zone_id=3}.
    result += """current_zone_id=$current_zone_id"""
    if (empty_state != null) result += """empty_state=$empty_state"""
    if (best_times_data != null) result += """best_times_data=$best_times_data"""
    return result.joinToString(prefix = "GetBestTimesToShopResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    current_zone_id: Long = this.current_zone_id,
    empty_state: BestTimesEmptyState? = this.empty_state,
    best_times_data: BestTimesData? = this.best_times_data,
    unknownFields: ByteString = this.unknownFields,
  ): GetBestTimesToShopResponse = GetBestTimesToShopResponse(current_zone_id, empty_state,
      best_times_data, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBestTimesToShopResponse> = object :
        ProtoAdapter<GetBestTimesToShopResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBestTimesToShopResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesToShopResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
    ) {
      // Must match encode byte for byte: a zero current_zone_id adds nothing, and Wire's
      // encodedSizeWithTag returns 0 for a null nested message, just as encodeWithTag writes
      // nothing for one.
      public override fun encodedSize(value: GetBestTimesToShopResponse): Int {
        var size = value.unknownFields.size
        if (value.current_zone_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.current_zone_id)
        size += BestTimesEmptyState.ADAPTER.encodedSizeWithTag(2, value.empty_state)
        size += BestTimesData.ADAPTER.encodedSizeWithTag(3, value.best_times_data)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetBestTimesToShopResponse) {
        if (value.current_zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.current_zone_id)
        BestTimesEmptyState.ADAPTER.encodeWithTag(writer, 2, value.empty_state)
        BestTimesData.ADAPTER.encodeWithTag(writer, 3, value.best_times_data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in backwards, unknown bytes
      // first and tag 1 last, to give the same tag 1, 2, 3 then unknown-bytes layout as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetBestTimesToShopResponse) {
        writer.writeBytes(value.unknownFields)
        BestTimesData.ADAPTER.encodeWithTag(writer, 3, value.best_times_data)
        BestTimesEmptyState.ADAPTER.encodeWithTag(writer, 2, value.empty_state)
        if (value.current_zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.current_zone_id)
      }

      public override fun decode(reader: ProtoReader): GetBestTimesToShopResponse {
        var current_zone_id: Long = 0L
        var empty_state: BestTimesEmptyState? = null
        var best_times_data: BestTimesData? = null
        // forEachTag returns the bytes of every tag sent to readUnknownField, so fields this class
        // does not know survive a decode and re-encode; a repeated tag overwrites the earlier
        // value, and the last one read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> current_zone_id = ProtoAdapter.INT64.decode(reader)
            2 -> empty_state = BestTimesEmptyState.ADAPTER.decode(reader)
            3 -> best_times_data = BestTimesData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBestTimesToShopResponse(
          current_zone_id = current_zone_id,
          empty_state = empty_state,
          best_times_data = best_times_data,
          unknownFields = unknownFields
        )
      }

      // Keeps current_zone_id unchanged, redacts each non-null nested message through its own
      // adapter, and drops all unknown field bytes.
      public override fun redact(value: GetBestTimesToShopResponse): GetBestTimesToShopResponse =
          value.copy(
        empty_state = value.empty_state?.let(BestTimesEmptyState.ADAPTER::redact),
        best_times_data = value.best_times_data?.let(BestTimesData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Version number for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
