/*
 * A request message with no declared fields, whose only content is unknownFields, the raw bytes of
 * whatever tags it receives. Decoding sends every tag to readUnknownField, and both encoders write
 * those bytes back unchanged. Equality, hashing and copy look only at those bytes, so two requests
 * are equal exactly when their kept bytes match.
 */
package instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetAcceptanceRateRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAcceptanceRateRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAcceptanceRateRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This hash isn't cached, and a request with no unknown fields hashes the same as
   * ByteString.EMPTY.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The unknown bytes aren't printed, so every instance gives the same text.
   */
  override fun toString(): String = "GetAcceptanceRateRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetAcceptanceRateRequest =
      GetAcceptanceRateRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAcceptanceRateRequest> = object :
        ProtoAdapter<GetAcceptanceRateRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetAcceptanceRateRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.acceptance_rate.v1.GetAcceptanceRateRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/acceptance_rate/v1/acceptance_rate.proto"
    ) {
      override fun encodedSize(`value`: GetAcceptanceRateRequest): Int {
        var size = value.unknownFields.size
        // The size is just the kept bytes, so a request with no unknown fields encodes to zero
        // bytes.
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetAcceptanceRateRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetAcceptanceRateRequest) {
        // There is only one write, so the forward and reverse encoders produce identical output.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetAcceptanceRateRequest {
        // No tag is declared, so every field read ends up in the returned unknown bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetAcceptanceRateRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction removes all content and leaves an empty request.
      override fun redact(`value`: GetAcceptanceRateRequest): GetAcceptanceRateRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
