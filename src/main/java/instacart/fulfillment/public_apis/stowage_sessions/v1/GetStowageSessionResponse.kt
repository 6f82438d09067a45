/*
 * Models a proto3 response that wraps at most one StowageSession, with a companion adapter that
 * sizes, writes, reads and redacts it. Handling of the nested session is handed entirely to
 * StowageSession.ADAPTER at tag 1. A null session is left off the wire, so such a message encodes
 * to nothing but its kept unknown bytes. Decoding keeps unrecognized tags as raw bytes and
 * encoding writes them back after the session, so they survive a round trip.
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

/**
 * stowage_session is null when the response carried no tag 1, and callers have to handle that case
 * instead of expecting an empty session.
 */
public class GetStowageSessionResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "stowageSession",
    schemaIndex = 0
  )
  public val stowage_session: StowageSession? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStowageSessionResponse, Nothing>(ADAPTER, unknownFields) {
  // Builders only exist in javaInterop builds.
  @Deprecated("Builders are not available")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(stowage_session: StowageSession? = this.stowage_session, unknownFields: ByteString
      = this.unknownFields): GetStowageSessionResponse =
      GetStowageSessionResponse(stowage_session, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStowageSessionResponse) return false
    // Unknown bytes are compared too, so responses holding equal sessions but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (stowage_session != other.stowage_session) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // A 0 in the cached field means the hash is not yet computed, so it is worked out on the first
    // call and reused while it is nonzero.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (stowage_session?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A missing session prints as GetStowageSessionResponse{}.
    if (stowage_session != null) result += """stowage_session=$stowage_session"""
    return result.joinToString(", ", "GetStowageSessionResponse{", "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStowageSessionResponse> = object :
        ProtoAdapter<GetStowageSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStowageSessionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.GetStowageSessionResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      public override fun encodedSize(`value`: GetStowageSessionResponse): Int {
        var size = value.unknownFields.size
        // A null session adds 0 bytes. Otherwise the cost is the tag key, a length prefix and the
        // session's own encoded size.
        size += StowageSession.ADAPTER.encodedSizeWithTag(1, value.stowage_session)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetStowageSessionResponse) {
        StowageSession.ADAPTER.encodeWithTag(writer, 1, value.stowage_session)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetStowageSessionResponse) {
        // Written in reverse of the forward encoder, so the bytes come out as tag 1 first and then
        // the unknown fields.
        writer.writeBytes(value.unknownFields)
        StowageSession.ADAPTER.encodeWithTag(writer, 1, value.stowage_session)
      }

      @Suppress("NAME_SHADOWING")
            public override fun decode(reader: ProtoReader): GetStowageSessionResponse {
        var stowage_session: StowageSession? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the first session instead of merging into it.
            1 -> stowage_session = StowageSession.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStowageSessionResponse(
          stowage_session = stowage_session,
          unknownFields = unknownFields
        )
      }

      // The session is redacted by its own adapter, a null session stays null, and all unknown
      // bytes are dropped.
      public override fun redact(`value`: GetStowageSessionResponse): GetStowageSessionResponse =
          value.copy(
        stowage_session = value.stowage_session?.let(StowageSession.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
