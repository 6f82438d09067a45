/*
 * Models a clock-out request that declares no fields, so an instance is nothing more than the
 * unknown bytes it holds. ADAPTER is the codec: decode funnels every tag into unknownFields,
 * encode writes them out as-is, and encodedSize reports their length, which keeps size and output
 * consistent. copy and redact build new instances rather than mutating one, and redaction empties
 * the bytes.
 */
package instacart.fulfillment.public_apis.shopper_staffing.clocking.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ClockOutRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClockOutRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClockOutRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ClockOutRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): ClockOutRequest = ClockOutRequest(unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClockOutRequest> = object : ProtoAdapter<ClockOutRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClockOutRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto"
    ) {
      override fun encodedSize(value: ClockOutRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ClockOutRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ClockOutRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClockOutRequest {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ClockOutRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ClockOutRequest): ClockOutRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
