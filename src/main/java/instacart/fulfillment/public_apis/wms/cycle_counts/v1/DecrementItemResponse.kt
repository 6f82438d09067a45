/*
 * Models the reply to a decrement: an optional CycleCountSession plus unrecognized bytes, with the
 * companion ADAPTER handling proto3 sizing, encoding, decoding and redaction. A null session means
 * the field was absent, and nothing is written for tag 1. Every method below branches on that null
 * case in the same way.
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

class DecrementItemResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession#ADAPTER",
    jsonName = "cycleCountSession",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val cycle_count_session: CycleCountSession? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DecrementItemResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DecrementItemResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Equality defers to CycleCountSession's own equals, and unknown bytes must also match.
    if (cycle_count_session != other.cycle_count_session) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null session contributes 0 to the hash. Otherwise the session's own hash is folded in
      // with the multiplier 37.
      result = result * 37 + (cycle_count_session?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With a null session the string is just DecrementItemResponse{}.
    if (cycle_count_session != null) result += "cycle_count_session=$cycle_count_session"
    return result.joinToString(prefix = "DecrementItemResponse{", separator = ", ", postfix = "}")
  }

  fun copy(cycle_count_session: CycleCountSession? = this.cycle_count_session, unknownFields:
      ByteString = this.unknownFields): DecrementItemResponse =
      DecrementItemResponse(cycle_count_session, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DecrementItemResponse> = object :
        ProtoAdapter<DecrementItemResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DecrementItemResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.DecrementItemResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      override fun encodedSize(value: DecrementItemResponse): Int {
        var size = value.unknownFields.size
        // Only a non-null session is sized or written. Its size includes the key, a length prefix
        // and the nested message's own encoded size.
        if (value.cycle_count_session != null) size +=
            CycleCountSession.ADAPTER.encodedSizeWithTag(1, value.cycle_count_session)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DecrementItemResponse) {
        if (value.cycle_count_session != null) CycleCountSession.ADAPTER.encodeWithTag(writer, 1,
            value.cycle_count_session)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DecrementItemResponse) {
        // Unknown bytes go first here because the reverse writer lays bytes down from the end.
        // This gives the same order as the forward encode: tag 1, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.cycle_count_session != null) CycleCountSession.ADAPTER.encodeWithTag(writer, 1,
            value.cycle_count_session)
      }

      override fun decode(reader: ProtoReader): DecrementItemResponse {
        var cycle_count_session: CycleCountSession? = null
        // Any tag other than 1 is kept in unknownFields, so encode writes it back unchanged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later session replaces the earlier one rather
            // than being merged with it.
            1 -> cycle_count_session = CycleCountSession.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DecrementItemResponse(
          cycle_count_session = cycle_count_session,
          unknownFields = unknownFields
        )
      }

      // Redaction hands the nested session to CycleCountSession's redact and drops unknown bytes;
      // a null session stays null.
      override fun redact(value: DecrementItemResponse): DecrementItemResponse = value.copy(
        cycle_count_session = value.cycle_count_session?.let(CycleCountSession.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
