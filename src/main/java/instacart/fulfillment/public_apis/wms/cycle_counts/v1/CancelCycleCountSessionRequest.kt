/*
 * Holds the two 64-bit ids sent to cancel a cycle count session, and its companion ADAPTER turns
 * them into protobuf bytes and back. Both fields follow proto3 rules: a value of 0 is never
 * written, and a missing tag decodes back to 0, so 0 and "not sent" cannot be told apart. Bytes
 * for tags the decoder does not recognise are kept in unknownFields. They count in equality and
 * hashing and are written back out on encode, while redact drops them.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class CancelCycleCountSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cycleCountSessionId",
    schemaIndex = 1,
  )
  public val cycle_count_session_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelCycleCountSessionRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    batch_id: Long = this.batch_id,
    cycle_count_session_id: Long = this.cycle_count_session_id,
    unknownFields: ByteString = this.unknownFields,
  ): CancelCycleCountSessionRequest = CancelCycleCountSessionRequest(
    batch_id,
    cycle_count_session_id,
    unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelCycleCountSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (cycle_count_session_id != other.cycle_count_session_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, and 0 means "not computed yet".
    // Caching works because every field is a val. A message whose hash really is 0 is simply
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For batch_id 5 and cycle_count_session_id 7 this gives (h*37 + 5)*37 + 7, where h is the
      // unknownFields hash and Long.hashCode of a small non-negative value is the value itself.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + cycle_count_session_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even when 0, although encode would skip them.
    result += """batch_id=$batch_id"""
    result += """cycle_count_session_id=$cycle_count_session_id"""
    return result.joinToString(prefix = "CancelCycleCountSessionRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws, and it is hidden from Kotlin callers; copy is the way to derive a
   * changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelCycleCountSessionRequest> = object :
        ProtoAdapter<CancelCycleCountSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelCycleCountSessionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CancelCycleCountSessionRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      // The size must equal the bytes encode writes, so the same non-zero checks are repeated
      // here.
      override fun encodedSize(`value`: CancelCycleCountSessionRequest): Int {
        var size = value.unknownFields.size
        // For batch_id 300 this adds 3 bytes: 1 tag byte plus a 2-byte varint.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.cycle_count_session_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.cycle_count_session_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CancelCycleCountSessionRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.cycle_count_session_id)
        // Unknown bytes go after the known fields, so tags that were not recognised survive a
        // decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run backwards (unknown bytes,
      // field 2, field 1) to produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CancelCycleCountSessionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.cycle_count_session_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): CancelCycleCountSessionRequest {
        var batch_id: Long = 0L
        var cycle_count_session_id: Long = 0L
        // Reads tags until the message ends and returns the unknown bytes it collected; if a tag
        // repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> cycle_count_session_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancelCycleCountSessionRequest(
          batch_id = batch_id,
          cycle_count_session_id = cycle_count_session_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, because neither id is marked as redacted, so both ids stay
      // in the output.
      override fun redact(`value`: CancelCycleCountSessionRequest): CancelCycleCountSessionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
