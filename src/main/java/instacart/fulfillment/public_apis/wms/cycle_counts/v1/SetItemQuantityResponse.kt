/*
 * Holds a response that wraps an optional CycleCountSession and converts it to and from proto3
 * wire format through ADAPTER. All work on the nested session, including its size, its bytes, its
 * decoding and its redaction, is handed to CycleCountSession.ADAPTER. A null session is left off
 * the wire and decodes back as null. Unrecognised tags are kept in unknownFields and written back
 * after the session.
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
import okio.ByteString

class SetItemQuantityResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cycleCountSession",
    schemaIndex = 0,
  )
  @kotlin.jvm.JvmField
  public val cycle_count_session: CycleCountSession? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetItemQuantityResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to derive a changed response.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetItemQuantityResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (cycle_count_session != other.cycle_count_session) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For a nullable receiver, Kotlin's hashCode returns 0 when the value is null, so a missing
      // session adds nothing beyond the multiply by 37.
      result = result * 37 + cycle_count_session.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null session is left out of the output entirely, so an empty response prints as
    // SetItemQuantityResponse{}.
    if (cycle_count_session != null) result += """cycle_count_session=$cycle_count_session"""
    return result.joinToString(prefix = "SetItemQuantityResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(cycle_count_session: CycleCountSession? = this.cycle_count_session,
      unknownFields: ByteString = this.unknownFields): SetItemQuantityResponse =
      SetItemQuantityResponse(cycle_count_session, unknownFields)

  public companion object {
    @kotlin.jvm.JvmField
    public val ADAPTER: ProtoAdapter<SetItemQuantityResponse> = object :
        ProtoAdapter<SetItemQuantityResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetItemQuantityResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.SetItemQuantityResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      public override fun encodedSize(value: SetItemQuantityResponse): Int {
        var size = value.unknownFields.size
        // The test is against null rather than a default value, so a non-null session whose own
        // fields are all defaults is still written as a tag 1 entry.
        if (value.cycle_count_session != null) size +=
            CycleCountSession.ADAPTER.encodedSizeWithTag(1, value.cycle_count_session)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetItemQuantityResponse) {
        if (value.cycle_count_session != null) CycleCountSession.ADAPTER.encodeWithTag(writer, 1,
            value.cycle_count_session)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: SetItemQuantityResponse) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills its buffer back to front, so unknownFields is written first and
        // ends up after the session in the final bytes.
        if (value.cycle_count_session != null) CycleCountSession.ADAPTER.encodeWithTag(writer, 1,
            value.cycle_count_session)
      }

      public override fun decode(reader: ProtoReader): SetItemQuantityResponse {
        var cycle_count_session: CycleCountSession? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs twice, the second decoded session replaces the first instead of
            // being merged into it.
            1 -> cycle_count_session = CycleCountSession.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetItemQuantityResponse(
          cycle_count_session = cycle_count_session,
          unknownFields = unknownFields
        )
      }

      // The nested session is redacted by its own adapter, and unknownFields is dropped at this
      // level; a null session stays null.
      public override fun redact(value: SetItemQuantityResponse): SetItemQuantityResponse =
          value.copy(
        cycle_count_session = value.cycle_count_session?.let(CycleCountSession.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
