/*
 * Wraps one optional StowageSession as a proto3 message and supplies the ProtoAdapter that sizes,
 * writes, reads and redacts it as field 1. Decoding sends field 1 through StowageSession.ADAPTER
 * and keeps every other tag as raw bytes in unknownFields. Both encode paths write those bytes
 * back out, so unrecognised data survives a decode and re-encode. The hash is computed once and
 * cached in the inherited hashCode field, so instances are only ever replaced through copy, never
 * changed.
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

class CreateStowageSessionResponse(
  @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "stowageSession",
      schemaIndex = 0,
  )
  val stowage_session: StowageSession? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateStowageSessionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance, taking any argument left out from this one, so the cached hash of the
   * original stays valid.
   */
  fun copy(stowage_session: StowageSession? = this.stowage_session,
      unknownFields: ByteString = this.unknownFields): CreateStowageSessionResponse =
      CreateStowageSessionResponse(stowage_session, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateStowageSessionResponse) return false
    // Preserved unknown bytes take part in equality, so two responses with the same session but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (stowage_session != other.stowage_session) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero means "not yet computed"; a real hash of 0 is simply recomputed on each call, with the
    // same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null session adds 0, so an empty message hashes to ByteString.EMPTY's hash times 37.
      result = result * 37 + (stowage_session?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null session is omitted, so an empty message prints as CreateStowageSessionResponse{}.
    if (stowage_session != null) result += """stowage_session=$stowage_session"""
    return result.joinToString(prefix = "CreateStowageSessionResponse{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateStowageSessionResponse> = object :
        ProtoAdapter<CreateStowageSessionResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        CreateStowageSessionResponse::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.CreateStowageSessionResponse", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
      ) {
      override fun encodedSize(value: CreateStowageSessionResponse): Int {
        // Starts from the length of the preserved unknown bytes; a null session adds nothing,
        // otherwise its tag, length prefix and body.
        var size = value.unknownFields.size
        if (value.stowage_session != null) size += StowageSession.ADAPTER.encodedSizeWithTag(1,
            value.stowage_session)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateStowageSessionResponse) {
        if (value.stowage_session != null) StowageSession.ADAPTER.encodeWithTag(writer, 1,
            value.stowage_session)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the unknown bytes are written first
      // to land after field 1, matching the forward encoder's byte order.
      override fun encode(writer: ReverseProtoWriter, value: CreateStowageSessionResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.stowage_session != null) StowageSession.ADAPTER.encodeWithTag(writer, 1,
            value.stowage_session)
      }

      override fun decode(reader: ProtoReader): CreateStowageSessionResponse {
        var stowage_session: StowageSession? = null
        // forEachTag returns the bytes gathered by readUnknownField; a second tag 1 in the input
        // replaces the earlier session rather than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> stowage_session = StowageSession.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateStowageSessionResponse(
          stowage_session = stowage_session,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested session through its own adapter and drops unknown bytes, whose contents
      // cannot be redacted field by field.
      override fun redact(value: CreateStowageSessionResponse): CreateStowageSessionResponse =
          value.copy(
        stowage_session = value.stowage_session?.let(StowageSession.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
