/*
 * Models the proto3 response to an unseen-event-info request: an event info type plus an optional
 * PostBatchCardsCarousel payload. The companion ADAPTER encodes and decodes the message,
 * delegating field 2 to PostBatchCardsCarousel.ADAPTER. Unrecognized tags and enum numbers are
 * kept in unknownFields so a round trip keeps them.
 */
package instacart.fulfillment.public_apis.event_info.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * post_batch_cards_carousel is the case of the event_info_data oneof shown here, and null means no
 * payload was sent.
 */
public class GetUnseenEventInfoResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.event_info.v1.EventInfoType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventInfoType",
    schemaIndex = 0
  )
  public val event_info_type: EventInfoType = EventInfoType.EVENT_INFO_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.event_info.v1.PostBatchCardsCarousel#ADAPTER",
    oneofName = "event_info_data",
    jsonName = "postBatchCardsCarousel",
    schemaIndex = 1
  )
  public val post_batch_cards_carousel: PostBatchCardsCarousel? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUnseenEventInfoResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to derive a modified response.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUnseenEventInfoResponse) return false
    // Unrecognized bytes count toward equality, just like the known fields.
    if (unknownFields != other.unknownFields) return false
    if (event_info_type != other.event_info_type) return false
    if (post_batch_cards_carousel != other.post_batch_cards_carousel) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode slot. A computed value of 0 is indistinguishable from "not
    // yet computed" and is recalculated on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event_info_type.hashCode()
      result = result * 37 + (post_batch_cards_carousel?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result.add("event_info_type=$event_info_type")
    // The carousel is printed only when present, while event_info_type is always printed.
    if (post_batch_cards_carousel != null) result.add("post_batch_cards_carousel=$post_batch_cards_carousel")
    return result.joinToString(prefix = "GetUnseenEventInfoResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    event_info_type: EventInfoType = this.event_info_type,
    post_batch_cards_carousel: PostBatchCardsCarousel? = this.post_batch_cards_carousel,
    unknownFields: ByteString = this.unknownFields
  ): GetUnseenEventInfoResponse = GetUnseenEventInfoResponse(event_info_type, post_batch_cards_carousel,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetUnseenEventInfoResponse> = object :
        ProtoAdapter<GetUnseenEventInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUnseenEventInfoResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
    ) {
      override fun encodedSize(value: GetUnseenEventInfoResponse): Int {
        var size = value.unknownFields.size
        if (value.event_info_type != EventInfoType.EVENT_INFO_TYPE_UNKNOWN) size +=
            EventInfoType.ADAPTER.encodedSizeWithTag(1, value.event_info_type)
        // A null carousel adds 0 bytes, so a response carrying only UNKNOWN and no unknownFields
        // has size 0.
        size += PostBatchCardsCarousel.ADAPTER.encodedSizeWithTag(2, value.post_batch_cards_carousel)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetUnseenEventInfoResponse) {
        if (value.event_info_type != EventInfoType.EVENT_INFO_TYPE_UNKNOWN)
            EventInfoType.ADAPTER.encodeWithTag(writer, 1, value.event_info_type)
        PostBatchCardsCarousel.ADAPTER.encodeWithTag(writer, 2, value.post_batch_cards_carousel)
        writer.writeBytes(value.unknownFields)
      }

      // Writing unknownFields first into the reverse writer puts them last in the output, the same
      // layout the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, value: GetUnseenEventInfoResponse) {
        writer.writeBytes(value.unknownFields)
        PostBatchCardsCarousel.ADAPTER.encodeWithTag(writer, 2, value.post_batch_cards_carousel)
        if (value.event_info_type != EventInfoType.EVENT_INFO_TYPE_UNKNOWN)
            EventInfoType.ADAPTER.encodeWithTag(writer, 1, value.event_info_type)
      }

      override fun decode(reader: ProtoReader): GetUnseenEventInfoResponse {
        var event_info_type: EventInfoType = EventInfoType.EVENT_INFO_TYPE_UNKNOWN
        var post_batch_cards_carousel: PostBatchCardsCarousel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // Later occurrences of tag 1 overwrite earlier ones.
              event_info_type = EventInfoType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognized enum number goes into unknownFields as a varint instead of failing
              // the decode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A second tag 2 replaces the first carousel instead of merging the two.
            2 -> post_batch_cards_carousel = PostBatchCardsCarousel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUnseenEventInfoResponse(
          event_info_type = event_info_type,
          post_batch_cards_carousel = post_batch_cards_carousel,
          unknownFields = unknownFields
        )
      }

      // Redaction clears this message's unknownFields and passes the carousel, when present,
      // through its own adapter's redact.
      override fun redact(value: GetUnseenEventInfoResponse): GetUnseenEventInfoResponse =
          value.copy(
        post_batch_cards_carousel = value.post_batch_cards_carousel?.let(PostBatchCardsCarousel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
