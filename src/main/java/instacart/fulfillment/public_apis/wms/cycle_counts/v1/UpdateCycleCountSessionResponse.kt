/*
 * Holds the outcome of a cycle count session update as a proto3 message: one optional
 * CycleCountSession under tag 1, plus any unrecognised wire bytes in unknownFields. The companion
 * ADAPTER sizes, writes, reads and redacts values, while equals, hashCode and toString work on the
 * same two pieces of state.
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

/**
 * Response object for updating a cycle count session.
 */
public class UpdateCycleCountSessionResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession#ADAPTER",
    jsonName = "cycleCountSession",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val cycle_count_session: CycleCountSession? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateCycleCountSessionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateCycleCountSessionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (cycle_count_session != other.cycle_count_session) return false
    return true
  }

  /**
   * Caches the hash in the inherited slot, where 0 means not yet computed, so a hash that truly
   * equals 0 is recomputed on each call. Example: an unknownFields hash of 7 and no session give 7
   * * 37 + 0 = 259.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (cycle_count_session?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A null session is left out, which prints UpdateCycleCountSessionResponse{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (cycle_count_session != null) result += """cycle_count_session=$cycle_count_session"""
    return result.joinToString(prefix = "UpdateCycleCountSessionResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(cycle_count_session: CycleCountSession? = this.cycle_count_session,
      unknownFields: ByteString = this.unknownFields): UpdateCycleCountSessionResponse =
      UpdateCycleCountSessionResponse(cycle_count_session, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateCycleCountSessionResponse> = object :
        ProtoAdapter<UpdateCycleCountSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateCycleCountSessionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateCycleCountSessionResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      // A null session adds nothing, matching both encode overloads, which skip it under proto3
      // rules.
      public override fun encodedSize(`value`: UpdateCycleCountSessionResponse): Int {
        var size = value.unknownFields.size
        if (value.cycle_count_session != null) size +=
            CycleCountSession.ADAPTER.encodedSizeWithTag(1, value.cycle_count_session)
        return size
      }

      // Unknown bytes go out verbatim after the session, so unrecognised fields survive a decode
      // and re-encode.
      public override fun encode(writer: ProtoWriter, `value`: UpdateCycleCountSessionResponse) {
        if (value.cycle_count_session != null) CycleCountSession.ADAPTER.encodeWithTag(writer, 1,
            value.cycle_count_session)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode to give the same byte layout.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateCycleCountSessionResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.cycle_count_session != null) CycleCountSession.ADAPTER.encodeWithTag(writer, 1,
            value.cycle_count_session)
      }

      // Reads tags to the end of the message. A repeated tag 1 keeps the last session read, other
      // tags land in unknownFields, and empty input yields a null session.
      public override fun decode(reader: ProtoReader): UpdateCycleCountSessionResponse {
        var cycle_count_session: CycleCountSession? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cycle_count_session = CycleCountSession.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateCycleCountSessionResponse(
          cycle_count_session = cycle_count_session,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested session with its own adapter and drops all unknown bytes.
      public override fun redact(`value`: UpdateCycleCountSessionResponse):
          UpdateCycleCountSessionResponse = value.copy(
        cycle_count_session = value.cycle_count_session?.let(CycleCountSession.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
