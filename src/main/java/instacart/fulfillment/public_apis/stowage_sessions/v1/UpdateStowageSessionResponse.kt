/*
 * Wraps a single optional StowageSession as a proto3 message and converts it to and from wire
 * bytes through the ADAPTER in its companion, which hands the nested field to
 * StowageSession.ADAPTER. A null session means field 1 is absent: size and encode skip it,
 * toString leaves it out, and decode returns null when the field is missing. Unrecognized tags are
 * kept as unknownFields, written back after the known field, and counted in equals and hashCode.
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

public class UpdateStowageSessionResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession#ADAPTER",
    jsonName = "stowageSession",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val stowage_session: StowageSession? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateStowageSessionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances through the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateStowageSessionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (stowage_session != other.stowage_session) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null session adds 0 to the hash, which matches equals treating two null sessions as
      // equal.
      result = result * 37 + (stowage_session?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent session prints as UpdateStowageSessionResponse{} rather than showing null.
    if (stowage_session != null) result += """stowage_session=$stowage_session"""
    return result.joinToString(prefix = "UpdateStowageSessionResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(stowage_session: StowageSession? = this.stowage_session, unknownFields: ByteString
      = this.unknownFields): UpdateStowageSessionResponse = UpdateStowageSessionResponse(stowage_session,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateStowageSessionResponse> = object :
        ProtoAdapter<UpdateStowageSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateStowageSessionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.UpdateStowageSessionResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      public override fun encodedSize(`value`: UpdateStowageSessionResponse): Int {
        var size = value.unknownFields.size
        // A non-null session is counted even when all of its own fields are defaults, because only
        // null is skipped here.
        if (value.stowage_session != null) size +=
            StowageSession.ADAPTER.encodedSizeWithTag(1, value.stowage_session)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateStowageSessionResponse): Unit {
        if (value.stowage_session != null) StowageSession.ADAPTER.encodeWithTag(writer, 1,
            value.stowage_session)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateStowageSessionResponse): Unit {
        // Written first because the reverse writer fills from the end, so the unknown bytes still
        // follow field 1 in the output, just as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.stowage_session != null) StowageSession.ADAPTER.encodeWithTag(writer, 1,
            value.stowage_session)
      }

      public override fun decode(reader: ProtoReader): UpdateStowageSessionResponse {
        val token = reader.beginMessage()
        var stowage_session: StowageSession? = null
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If field 1 appears more than once, the last occurrence replaces the earlier one here
            // rather than being merged into it.
            1 -> stowage_session = StowageSession.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateStowageSessionResponse(
          stowage_session = stowage_session,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Unlike the request's redact, this one also redacts the nested session through
      // StowageSession.ADAPTER. Whatever that adapter strips is stripped here too, and a null
      // session stays null.
      public override fun redact(`value`: UpdateStowageSessionResponse):
          UpdateStowageSessionResponse = value.copy(
        stowage_session = value.stowage_session?.let(StowageSession.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
