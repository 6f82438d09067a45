/*
 * Holds a protobuf request that pairs a session id with a location code string, and converts it to
 * and from proto3 wire format through ADAPTER. A zero id or an empty location code is not written,
 * and decoding an absent tag restores that default. Unrecognised tags are gathered into
 * unknownFields and written back after the known fields. toString runs the location code through
 * sanitize, and copy replaces the builder, which always throws.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UpdateCycleCountSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cycleCountSessionId",
    schemaIndex = 0,
  )
  @kotlin.jvm.JvmField
  public val cycle_count_session_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "locationCode",
    schemaIndex = 1,
  )
  @kotlin.jvm.JvmField
  public val location_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateCycleCountSessionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so any modified request has to be built through copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateCycleCountSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (cycle_count_session_id != other.cycle_count_session_id) return false
    if (location_code != other.location_code) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the Message base class, with 0 meaning it has not been computed yet;
    // the cache covers unknownFields, the id and the location code.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cycle_count_session_id.hashCode()
      result = result * 37 + location_code.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cycle_count_session_id=$cycle_count_session_id"""
    // Unlike the numeric id, the location code is run through sanitize before it is joined, so the
    // raw string is not placed straight into the braces.
    result += """location_code=${sanitize(location_code)}"""
    return result.joinToString(prefix = "UpdateCycleCountSessionRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    cycle_count_session_id: Long = this.cycle_count_session_id,
    location_code: String = this.location_code,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateCycleCountSessionRequest =
      UpdateCycleCountSessionRequest(cycle_count_session_id, location_code, unknownFields)

  public companion object {
    @kotlin.jvm.JvmField
    public val ADAPTER: ProtoAdapter<UpdateCycleCountSessionRequest> = object :
        ProtoAdapter<UpdateCycleCountSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateCycleCountSessionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateCycleCountSessionRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      public override fun encodedSize(value: UpdateCycleCountSessionRequest): Int {
        var size = value.unknownFields.size
        if (value.cycle_count_session_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.cycle_count_session_id)
        // The string is skipped only when it is exactly empty; a blank string such as a single
        // space is still written. Its size counts UTF-8 bytes, so "A1" costs 1 tag byte, 1 length
        // byte and 2 data bytes, 4 in all.
        if (value.location_code != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.location_code)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UpdateCycleCountSessionRequest) {
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
        if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.location_code)
        // Unknown fields are appended last, so a decode followed by a re-encode keeps tags this
        // schema does not define.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: UpdateCycleCountSessionRequest) {
        // The reverse writer fills its buffer back to front, so the steps run in reverse
        // (unknownFields, tag 2, tag 1) to give the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.location_code)
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
      }

      public override fun decode(reader: ProtoReader): UpdateCycleCountSessionRequest {
        var cycle_count_session_id: Long = 0L
        // These defaults remain when a tag is absent; when a tag repeats, the last value read is
        // the one kept.
        var location_code: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cycle_count_session_id = ProtoAdapter.INT64.decode(reader)
            // STRING decodes the length-delimited bytes as UTF-8.
            2 -> location_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The collected unknownFields are passed into the new request, so re-encoding it writes
        // those bytes again.
        return UpdateCycleCountSessionRequest(
          cycle_count_session_id = cycle_count_session_id,
          location_code = location_code,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the session id and the location code are kept as they are.
      public override fun redact(value: UpdateCycleCountSessionRequest):
          UpdateCycleCountSessionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
