/*
 * Carries the reply to a cancel request, which declares no fields at all. Every tag it reads is
 * therefore kept in unknownFields and written back unchanged by the companion ADAPTER. Two replies
 * are equal exactly when those kept bytes match. Redact clears them, leaving a message that
 * encodes to zero bytes.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

public class CancelCycleCountSessionResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelCycleCountSessionResponse, Nothing>(ADAPTER, unknownFields) {
  public fun copy(unknownFields: ByteString = this.unknownFields): CancelCycleCountSessionResponse
      = CancelCycleCountSessionResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelCycleCountSessionResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the request types, the hash is not cached; it is recomputed from unknownFields on each
   * call, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always the same text: unknown bytes are never shown, even when present.
   */
  override fun toString(): String =
      "CancelCycleCountSessionResponse{}"

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelCycleCountSessionResponse> = object :
        ProtoAdapter<CancelCycleCountSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelCycleCountSessionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CancelCycleCountSessionResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      // The size is just the length of the kept unknown bytes, so a reply built with the default
      // is 0 bytes long.
      override fun encodedSize(`value`: CancelCycleCountSessionResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CancelCycleCountSessionResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // With a single write there is nothing to reverse, so both encode paths produce identical
      // output.
      override fun encode(writer: ReverseProtoWriter, `value`: CancelCycleCountSessionResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CancelCycleCountSessionResponse {
        // readUnknownField handles every tag, so nothing is parsed; all input bytes end up in
        // unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CancelCycleCountSessionResponse(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CancelCycleCountSessionResponse): CancelCycleCountSessionResponse
          = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
