/*
 * Defines a proto3 message carrying two 64-bit ids, batch_id and stowage_session_id, along with
 * its binary adapter. Values flow from the constructor or copy into ADAPTER. ADAPTER writes each
 * id under tag 1 or 2 only when it is nonzero, then adds any unrecognised bytes kept in
 * unknownFields. decode reverses this and leaves absent ids at 0. equals and hashCode cover the
 * ids and the unknown bytes, so a message re-read with extra fields is not equal to one built in
 * code with the same ids.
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

class CancelStowageSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  @JvmField
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "stowageSessionId",
    schemaIndex = 1,
  )
  @JvmField
  val stowage_session_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelStowageSessionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to derive a changed instance instead.
   */
  @Deprecated("Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    batch_id: Long = this.batch_id,
    stowage_session_id: Long = this.stowage_session_id,
    unknownFields: ByteString = this.unknownFields,
  ): CancelStowageSessionRequest = CancelStowageSessionRequest(batch_id, stowage_session_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelStowageSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (stowage_session_id != other.stowage_session_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class, and 0 means not yet computed, so a message whose hash
    // really is 0 recomputes it on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + stowage_session_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are printed even when 0, while unknownFields never appear in the text.
    result += """batch_id=$batch_id"""
    result += """stowage_session_id=$stowage_session_id"""
    return result.joinToString(prefix = "CancelStowageSessionRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelStowageSessionRequest> = object :
        ProtoAdapter<CancelStowageSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelStowageSessionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.CancelStowageSessionRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      public override fun encodedSize(value: CancelStowageSessionRequest): Int {
        var size = value.unknownFields.size
        // Zero ids are omitted, as proto3 identity values are. For batch_id = 5 the field costs 2
        // bytes, one tag byte and one varint byte. A negative id takes a ten-byte varint, so it
        // costs 11.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.stowage_session_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.stowage_session_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CancelStowageSessionRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.stowage_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.stowage_session_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing the unknown bytes, then tag 2, then tag
      // 1 yields the same byte order as the forward encode above.
      public override fun encode(writer: ReverseProtoWriter, value: CancelStowageSessionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.stowage_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.stowage_session_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): CancelStowageSessionRequest {
        var batch_id: Long = 0L
        var stowage_session_id: Long = 0L
        // forEachTag reads until the message ends and returns the bytes of every tag routed to
        // readUnknownField. A repeated tag 1 or 2 overwrites the earlier value, so the last one
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> stowage_session_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancelStowageSessionRequest(
          batch_id = batch_id,
          stowage_session_id = stowage_session_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; both ids survive redaction unchanged.
      public override fun redact(value: CancelStowageSessionRequest): CancelStowageSessionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
