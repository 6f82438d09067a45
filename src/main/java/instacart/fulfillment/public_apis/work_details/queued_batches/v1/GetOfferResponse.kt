package instacart.fulfillment.public_apis.work_details.queued_batches.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.work_details.batch_offer.v1.QueuedOffer
import okio.ByteString

/**
 * queued_offer is null when tag 1 was absent; a null value is never written, so absent and unset
 * look the same on the wire.
 */
public class GetOfferResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.batch_offer.v1.QueuedOffer#ADAPTER",
    jsonName = "queuedOffer",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val queued_offer: QueuedOffer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOfferResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build new values with the constructor or copy().
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(queued_offer: QueuedOffer? = this.queued_offer, unknownFields: ByteString =
      this.unknownFields): GetOfferResponse = GetOfferResponse(queued_offer, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOfferResponse) return false
    // Unknown fields count toward equality, so two responses with equal queued_offer but different
    // unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (queued_offer != other.queued_offer) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class with 0 meaning "not yet computed", so a hash that works
    // out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (queued_offer?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (queued_offer != null) result += """queued_offer=$queued_offer"""
    return result.joinToString(prefix = "GetOfferResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOfferResponse> = object :
        ProtoAdapter<GetOfferResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOfferResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.queued_batches.v1.GetOfferResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto"
    ) {
      public override fun encodedSize(value: GetOfferResponse): Int {
        var size = value.unknownFields.size
        size += QueuedOffer.ADAPTER.encodedSizeWithTag(1, value.queued_offer)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetOfferResponse) {
        QueuedOffer.ADAPTER.encodeWithTag(writer, 1, value.queued_offer)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so unknown fields go in first to land after tag 1,
      // the same layout the forward encode produces.
      public override fun encode(writer: ReverseProtoWriter, value: GetOfferResponse) {
        writer.writeBytes(value.unknownFields)
        QueuedOffer.ADAPTER.encodeWithTag(writer, 1, value.queued_offer)
      }

      public override fun decode(reader: ProtoReader): GetOfferResponse {
        var queued_offer: QueuedOffer? = null
        // Tags this type does not know are kept in unknownFields so re-encoding passes them
        // through.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs twice, the later value replaces the earlier one.
            1 -> queued_offer = QueuedOffer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOfferResponse(
          queued_offer = queued_offer,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are dropped because their content cannot be inspected; the nested offer is
      // redacted by its own adapter.
      public override fun redact(value: GetOfferResponse): GetOfferResponse = value.copy(
        queued_offer = value.queued_offer?.let(QueuedOffer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
