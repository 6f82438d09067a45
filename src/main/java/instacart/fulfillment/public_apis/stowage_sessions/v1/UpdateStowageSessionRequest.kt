/*
 * Holds a two-field proto3 message, a Long session id and a barcode string, and converts it to and
 * from wire bytes through the ADAPTER in its companion. Both fields follow proto3 defaults: 0 and
 * the empty string are never written, and decode yields them when a field is absent. As a result,
 * an unset field cannot be told apart from a zero or empty one. Tags the decoder does not know are
 * kept as unknownFields and written back out, and they take part in equals and hashCode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class UpdateStowageSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "stowageSessionId",
    schemaIndex = 0,
  )
  public val stowage_session_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val barcode: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateStowageSessionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so build instances with the constructor or with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateStowageSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (stowage_session_id != other.stowage_session_id) return false
    if (barcode != other.barcode) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the hash in the Message base field, where 0 means not yet computed. A message whose
    // hash really is 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + stowage_session_id.hashCode()
      result = result * 37 + barcode.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """stowage_session_id=$stowage_session_id"""
    result += """barcode=${sanitize(barcode)}"""
    return result.joinToString(prefix = "UpdateStowageSessionRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    stowage_session_id: Long = this.stowage_session_id,
    barcode: String = this.barcode,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateStowageSessionRequest = UpdateStowageSessionRequest(stowage_session_id, barcode,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateStowageSessionRequest> = object :
        ProtoAdapter<UpdateStowageSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateStowageSessionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.UpdateStowageSessionRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      public override fun encodedSize(`value`: UpdateStowageSessionRequest): Int {
        var size = value.unknownFields.size
        // Example: id 5 with barcode "AB" takes 2 bytes for tag 1 (key plus a one-byte varint) and
        // 4 bytes for tag 2 (key, length, two bytes), 6 in all plus any unknown bytes. A negative
        // id costs 11 bytes, because INT64 sign-extends it to a ten-byte varint.
        if (value.stowage_session_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.stowage_session_id)
        if (value.barcode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.barcode)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateStowageSessionRequest): Unit {
        if (value.stowage_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.stowage_session_id)
        if (value.barcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.barcode)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UpdateStowageSessionRequest):
          Unit {
        // The reverse writer fills its buffer from the end, so these steps run in the opposite
        // order of the forward encode to produce the same bytes. Unknown fields end up last and
        // tag 1 first.
        writer.writeBytes(value.unknownFields)
        if (value.barcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.barcode)
        if (value.stowage_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.stowage_session_id)
      }

      public override fun decode(reader: ProtoReader): UpdateStowageSessionRequest {
        val token = reader.beginMessage()
        var stowage_session_id: Long = 0L
        var barcode: String = ""
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If a tag appears more than once, the last value read wins, as proto3 prescribes for
            // scalar fields.
            1 -> stowage_session_id = ProtoAdapter.INT64.decode(reader)
            2 -> barcode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateStowageSessionRequest(
          stowage_session_id = stowage_session_id,
          barcode = barcode,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Neither field is marked redacted, so redaction keeps the id and barcode and only drops the
      // unknown fields.
      public override fun redact(`value`: UpdateStowageSessionRequest): UpdateStowageSessionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
