/*
 * Holds the reply to an offer lookup as an immutable proto3 message with one optional nested
 * queued offer, and its companion ADAPTER turns it into wire bytes and back. Decoding reads each
 * tag into a local variable, keeps any tag it does not know as raw bytes, and then builds a new
 * instance. Encoding writes the offer under tag 1 and then those saved bytes, so unknown data
 * survives a decode and encode round trip. equals, hashCode and toString all read the same two
 * fields, and copy derives changed instances.
 */
package instacart.fulfillment.public_apis.work_details.replacement_batches.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.work_details.batch_offer.v1.QueuedOffer
import okio.ByteString

class GetOfferResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.batch_offer.v1.QueuedOffer#ADAPTER",
    jsonName = "queuedOffer",
    oneofName = "offer",
    schemaIndex = 0,
  )
  val queued_offer: QueuedOffer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOfferResponse, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOfferResponse) return false
    if (unknownFields != other.unknownFields) return false
    return queued_offer == other.queued_offer
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed, so a value that
    // really hashes to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (queued_offer?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null offer is left out entirely, so an empty response prints as GetOfferResponse{}.
    if (queued_offer != null) result += """queued_offer=$queued_offer"""
    return result.joinToString(prefix = "GetOfferResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    queued_offer: QueuedOffer? = this.queued_offer,
    unknownFields: ByteString = this.unknownFields,
  ): GetOfferResponse = GetOfferResponse(queued_offer, unknownFields)

  /**
   * Always throws, so changed instances have to come from copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetOfferResponse> = object : ProtoAdapter<GetOfferResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOfferResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.replacement_batches.v1.GetOfferResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/replacement_batches/v1/replacement_batches.proto"
    ) {
      override fun encodedSize(value: GetOfferResponse): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag adds nothing for a null offer, which agrees with encode, where
        // nothing is written in that case either.
        size += QueuedOffer.ADAPTER.encodedSizeWithTag(1, value.queued_offer)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetOfferResponse) {
        QueuedOffer.ADAPTER.encodeWithTag(writer, 1, value.queued_offer)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output back to front, so the unknown bytes are written first
      // here and end up after the offer, in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetOfferResponse) {
        writer.writeBytes(value.unknownFields)
        QueuedOffer.ADAPTER.encodeWithTag(writer, 1, value.queued_offer)
      }

      override fun decode(reader: ProtoReader): GetOfferResponse {
        var queued_offer: QueuedOffer? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the previous offer, so the
            // last one read is kept.
            1 -> queued_offer = QueuedOffer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOfferResponse(
          queued_offer = queued_offer,
          unknownFields = unknownFields
        )
      }

      // Redaction passes the nested offer through its own adapter's redact and drops the unknown
      // bytes, so none of the raw undecoded input is kept.
      override fun redact(value: GetOfferResponse): GetOfferResponse = value.copy(
        queued_offer = value.queued_offer?.let(QueuedOffer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
