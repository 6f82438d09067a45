/*
 * Represents a decline response with no declared fields, so its whole content is unknownFields,
 * meaning whatever tags the input bytes carry. The companion ADAPTER copies those bytes unchanged
 * in both directions, which makes encodedSize their length and lets a decoded value re-encode to
 * the same fields.
 */
package instacart.fulfillment.public_apis.work_details.queued_batches.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

public class DeclineResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeclineResponse, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): DeclineResponse =
      DeclineResponse(unknownFields)

  /**
   * Equality, like hashCode below, depends only on the unknown bytes, so any two responses decoded
   * from empty input are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeclineResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The result is the same fixed text for every instance and never shows the unknown bytes.
   */
  public override fun toString(): String = "DeclineResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeclineResponse> = object : ProtoAdapter<DeclineResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeclineResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.queued_batches.v1.DeclineResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto"
    ) {
      public override fun encodedSize(`value`: DeclineResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      // Only the retained bytes are written, so encoding DeclineResponse() produces zero bytes.
      public override fun encode(writer: ProtoWriter, `value`: DeclineResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeclineResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DeclineResponse {
        // Each tag, whatever its number, goes to readUnknownField and is kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return DeclineResponse(
          unknownFields = unknownFields
        )
      }

      // The result equals DeclineResponse(), because unknownFields was its only content.
      public override fun redact(`value`: DeclineResponse): DeclineResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
