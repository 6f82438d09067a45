/*
 * Represents the reply to a rejection, which declares no fields, so its only data are
 * unknownFields, the raw bytes of whatever tags it was decoded with. The companion ADAPTER reads
 * every tag into those bytes and writes them back unchanged, so the encoded size is their length
 * and a default instance encodes to zero bytes.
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

class RejectGuaranteeOfferResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RejectGuaranteeOfferResponse, Nothing>(ADAPTER, unknownFields) {

  @Deprecated("Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two responses are equal only when their unknown bytes match, so instances decoded from
   * different payloads differ even though neither has declared fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RejectGuaranteeOfferResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on each call rather than cached, since it depends only on unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always the same text, because unknown fields are not shown.
   */
  override fun toString(): String = "RejectGuaranteeOfferResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): RejectGuaranteeOfferResponse =
      RejectGuaranteeOfferResponse(unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RejectGuaranteeOfferResponse> = object :
        ProtoAdapter<RejectGuaranteeOfferResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RejectGuaranteeOfferResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.RejectGuaranteeOfferResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/positioning_guarantee_offer/v1/positioning_guarantee_offer.proto"
    ) {
      // With no declared fields, the size is just the length of the kept unknown bytes.
      override fun encodedSize(value: RejectGuaranteeOfferResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: RejectGuaranteeOfferResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RejectGuaranteeOfferResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RejectGuaranteeOfferResponse {
        // Handing every tag to readUnknownField keeps each field from the payload instead of
        // dropping it.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return RejectGuaranteeOfferResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes turns any response into one equal to the default instance.
      override fun redact(value: RejectGuaranteeOfferResponse): RejectGuaranteeOfferResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
