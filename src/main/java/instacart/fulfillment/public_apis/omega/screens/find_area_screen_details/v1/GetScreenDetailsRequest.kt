/*
 * Holds a batch id and an ordered list of work-unit ids as a proto3 message, and its companion
 * ADAPTER converts it to and from protobuf bytes. Instances are fixed at construction: copy makes
 * changed ones, since newBuilder only throws. Bytes under tags the adapter does not know land in
 * unknownFields, which are written back on encode and counted in size, equality and hash; redact
 * is the only member that clears them.
 */
package instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * batch_id defaults to 0, the proto3 default, so a 0 is never written and an absent field decodes
 * back as 0; the two cannot be told apart.
 */
public class GetScreenDetailsRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0
  )
  public val batch_id: Long = 0L,
  ordered_work_unit_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderedWorkUnitIds",
    schemaIndex = 1
  )
  /**
   * Order matters: encode writes the ids in list order and decode appends them as read, so the
   * order survives a round trip.
   */
  public val ordered_work_unit_ids: List<Long> =
      immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    // Unknown bytes take part, so two requests with the same batch_id and ids but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited hashCode field, where 0 means not yet computed; a hash that really
    // is 0 gets recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + ordered_work_unit_ids.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // batch_id always prints, even as 0, while the list shows only when non-empty, e.g.
    // GetScreenDetailsRequest{batch_id=0}.
    result += """batch_id=$batch_id"""
    if (ordered_work_unit_ids.isNotEmpty()) result +=
        """ordered_work_unit_ids=$ordered_work_unit_ids"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    batch_id: Long = this.batch_id,
    ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
    unknownFields: ByteString = this.unknownFields
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, ordered_work_unit_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/find_area_screen_details/v1/find_area_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // Example with empty unknownFields: batch_id 5 takes 2 bytes (key plus one-byte varint);
        // packed ids [1, 300] take a key byte, a length byte and 1 + 2 value bytes, so 7 bytes in
        // all.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.ordered_work_unit_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.ordered_work_unit_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so steps run opposite to the forward encode and the
      // finished bytes still read tag 1, tag 2, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.ordered_work_unit_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var ordered_work_unit_ids: MutableList<Long>? = null
        // forEachTag visits every field and returns what readUnknownField saved for unrecognized
        // tags; a repeated tag 1 overwrites, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            // Each pass adds one id; the list is made on the first one, its capacity capped at
            // Int.MAX_VALUE before toInt so a huge estimate cannot overflow, and stays null with
            // no ids, giving emptyList().
            2 -> {
              // Presize from the remaining field bytes, each value taking at least one byte
              val list = ordered_work_unit_ids ?: ArrayList<Long>(
                reader.nextFieldMinLengthInBytes().coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
              ).also { ordered_work_unit_ids = it }
              list.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; batch_id and the ids are kept as they are.
      public override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        ordered_work_unit_ids = value.ordered_work_unit_ids,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
