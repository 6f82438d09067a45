/*
 * Models a proto3 message with no declared fields, so the companion ADAPTER only moves
 * unrecognized bytes. Decode saves every tag it meets as unknownFields, and both encoders write
 * those bytes back unchanged. An empty instance therefore encodes to zero bytes, and equality,
 * hashing and copy depend on nothing but the saved bytes.
 */
package instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class AcceptGuaranteeOfferResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcceptGuaranteeOfferResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptGuaranteeOfferResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached: the hash is taken from unknownFields on every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With no fields to list, the result is always AcceptGuaranteeOfferResponse{}.
    return result.joinToString(prefix = "AcceptGuaranteeOfferResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): AcceptGuaranteeOfferResponse =
      AcceptGuaranteeOfferResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AcceptGuaranteeOfferResponse> = object :
        ProtoAdapter<AcceptGuaranteeOfferResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptGuaranteeOfferResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.AcceptGuaranteeOfferResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/positioning_guarantee_offer/v1/positioning_guarantee_offer.proto"
    ) {
      public override fun encodedSize(`value`: AcceptGuaranteeOfferResponse): Int {
        // The size is just the saved unknown bytes, which is zero for a response decoded from an
        // empty body.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AcceptGuaranteeOfferResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: AcceptGuaranteeOfferResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AcceptGuaranteeOfferResponse {
        // Every tag goes to readUnknownField, so fields this class does not declare are kept and
        // are written back on re-encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return AcceptGuaranteeOfferResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves an instance with no bytes at all, equal to a freshly constructed
      // response.
      public override fun redact(`value`: AcceptGuaranteeOfferResponse): AcceptGuaranteeOfferResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
