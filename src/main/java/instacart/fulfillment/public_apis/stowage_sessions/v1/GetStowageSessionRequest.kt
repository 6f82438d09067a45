/*
 * Models a proto3 request that carries a single 64-bit stowage session id, with a companion
 * adapter that encodes, decodes and redacts it. The id defaults to 0 and follows proto3 identity
 * rules: 0 is never written, so a message with no tag 1 and one sent with id 0 decode the same.
 * encodedSize and both encode paths share the same zero check, which keeps the reported size and
 * the written bytes in step.
 */
package instacart.fulfillment.public_apis.stowage_sessions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetStowageSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "stowageSessionId",
    schemaIndex = 0
  )
  public val stowage_session_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStowageSessionRequest, Nothing>(ADAPTER, unknownFields) {
  // Builders only exist in javaInterop builds.
  @Deprecated("Builders are not available")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(stowage_session_id: Long = this.stowage_session_id, unknownFields: ByteString =
      this.unknownFields): GetStowageSessionRequest = GetStowageSessionRequest(stowage_session_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStowageSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (stowage_session_id != other.stowage_session_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with id 5 the result is unknownFields.hashCode() * 37 + 5, because a small
      // positive Long hashes to itself.
      result = result * 37 + stowage_session_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike a nullable field, the id is always printed, so a default instance shows
    // stowage_session_id=0.
    result += """stowage_session_id=$stowage_session_id"""
    return result.joinToString(", ", "GetStowageSessionRequest{", "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStowageSessionRequest> = object :
        ProtoAdapter<GetStowageSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStowageSessionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.GetStowageSessionRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      public override fun encodedSize(`value`: GetStowageSessionRequest): Int {
        var size = value.unknownFields.size
        // Example: id 5 adds 2 bytes, one for the tag-1 key and one varint byte. A negative id
        // adds 11, because a negative int64 varint takes 10 bytes.
        if (value.stowage_session_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.stowage_session_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetStowageSessionRequest) {
        if (value.stowage_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.stowage_session_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetStowageSessionRequest) {
        writer.writeBytes(value.unknownFields)
        // Fields are written in reverse, so in the final output the id comes before the unknown
        // bytes, as in the forward encoder.
        if (value.stowage_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.stowage_session_id)
      }

      @Suppress("NAME_SHADOWING")
            public override fun decode(reader: ProtoReader): GetStowageSessionRequest {
        // Starts at the proto3 default, so a message without tag 1 decodes with id 0.
        var stowage_session_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> stowage_session_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStowageSessionRequest(
          stowage_session_id = stowage_session_id,
          unknownFields = unknownFields
        )
      }

      // The id is kept unchanged, and only the unknown bytes are cleared.
      public override fun redact(`value`: GetStowageSessionRequest): GetStowageSessionRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
