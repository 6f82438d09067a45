/*
 * Returns the state of a cycle count session after its expiration dates change, as a proto3
 * message with an optional CycleCountSession under tag 1 and pass-through unknown bytes. The
 * companion ADAPTER handles sizing, both writer directions, decoding and redaction, and the other
 * members compare, hash, print and copy the same state.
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
 * Response to updating expiration dates in a cycle count session.
 */
public class UpdateExpirationDatesResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession#ADAPTER",
    jsonName = "cycleCountSession",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val cycle_count_session: CycleCountSession? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateExpirationDatesResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builder access is unsupported here and always ends in an AssertionError.
   */
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared before the session, so two responses with equal sessions still
   * differ if their retained bytes differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateExpirationDatesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (cycle_count_session != other.cycle_count_session) return false
    return true
  }

  /**
   * Computes the unknownFields hash times 37 plus the session hash, or plus 0 when there is no
   * session, and stores it in the inherited cache, where 0 marks an empty cache.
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
   * Only a present session is shown; otherwise the braces are empty.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (cycle_count_session != null) result += """cycle_count_session=$cycle_count_session"""
    return result.joinToString(prefix = "UpdateExpirationDatesResponse{", separator = ", ",
        postfix = "}")
  }

  /**
   * Unspecified arguments keep their current values, so redact can replace only the fields it
   * clears.
   */
  public fun copy(cycle_count_session: CycleCountSession? = this.cycle_count_session,
      unknownFields: ByteString = this.unknownFields): UpdateExpirationDatesResponse =
      UpdateExpirationDatesResponse(cycle_count_session, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateExpirationDatesResponse> = object :
        ProtoAdapter<UpdateExpirationDatesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateExpirationDatesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateExpirationDatesResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      // The size must match what encode writes: the unknown bytes plus the tagged session when one
      // is present.
      public override fun encodedSize(`value`: UpdateExpirationDatesResponse): Int {
        var size = value.unknownFields.size
        if (value.cycle_count_session != null) size +=
            CycleCountSession.ADAPTER.encodedSizeWithTag(1, value.cycle_count_session)
        return size
      }

      // Writes the session first, then the unknown bytes exactly as they were read.
      public override fun encode(writer: ProtoWriter, `value`: UpdateExpirationDatesResponse) {
        if (value.cycle_count_session != null) CycleCountSession.ADAPTER.encodeWithTag(writer, 1,
            value.cycle_count_session)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the steps in reverse order for the back-to-front writer, giving the same layout as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateExpirationDatesResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.cycle_count_session != null) CycleCountSession.ADAPTER.encodeWithTag(writer, 1,
            value.cycle_count_session)
      }

      // Unknown tags are kept rather than rejected, so decoding tolerates fields this type does
      // not know. A later tag 1 replaces an earlier one, and no tag 1 leaves the session null.
      public override fun decode(reader: ProtoReader): UpdateExpirationDatesResponse {
        var cycle_count_session: CycleCountSession? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cycle_count_session = CycleCountSession.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateExpirationDatesResponse(
          cycle_count_session = cycle_count_session,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the session redacted by its own adapter and no unknown bytes.
      public override fun redact(`value`: UpdateExpirationDatesResponse):
          UpdateExpirationDatesResponse = value.copy(
        cycle_count_session = value.cycle_count_session?.let(CycleCountSession.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
