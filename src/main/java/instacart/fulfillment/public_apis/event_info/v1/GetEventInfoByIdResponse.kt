/*
 * Carries the result of an event-info lookup: an optional post-batch card in the event_info_data
 * oneof, plus any unknown bytes. The companion ADAPTER writes the card as nested message tag 1 and
 * reads it back, handing the card's own bytes to PostBatchCard.ADAPTER. A null card stands for an
 * empty response. It adds no bytes when encoded, counts as 0 in the hash and is skipped by
 * toString.
 */
package instacart.fulfillment.public_apis.event_info.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetEventInfoByIdResponse(
  post_batch_card: PostBatchCard? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetEventInfoByIdResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * No other field of this class belongs to event_info_data, so the constructor has no check that
   * only one choice of the oneof is set.
   */
  @field:WireField(
    tag = 1,
    oneofName = "event_info_data",
    adapter = "instacart.fulfillment.public_apis.event_info.v1.PostBatchCard#ADAPTER",
    jsonName = "postBatchCard",
    schemaIndex = 0,
  )
  public val post_batch_card: PostBatchCard? = post_batch_card

  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(post_batch_card: PostBatchCard? = this.post_batch_card, unknownFields: ByteString
      = this.unknownFields): GetEventInfoByIdResponse = GetEventInfoByIdResponse(post_batch_card,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEventInfoByIdResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (post_batch_card != other.post_batch_card) return false
    return true
  }

  /**
   * The hash is cached like the request's, with a null card contributing 0. For example, an
   * unknown-bytes hash h and no card give h * 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (post_batch_card?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null card adds no entry, so an empty response prints as GetEventInfoByIdResponse{}.
    if (post_batch_card != null) result += """post_batch_card=$post_batch_card"""
    return result.joinToString(prefix = "GetEventInfoByIdResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetEventInfoByIdResponse> = object :
        ProtoAdapter<GetEventInfoByIdResponse>(
          FieldEncoding.LENGTH_DELIMITED, 
          GetEventInfoByIdResponse::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.event_info.v1.GetEventInfoByIdResponse",
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
        ) {
      public override fun encodedSize(value: GetEventInfoByIdResponse): Int {
        var size = value.unknownFields.size
        // For a null card, encodedSizeWithTag adds nothing. Otherwise it counts the key byte, the
        // length prefix and the card's encoded size.
        size += PostBatchCard.ADAPTER.encodedSizeWithTag(1, value.post_batch_card)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetEventInfoByIdResponse) {
        // encodeWithTag writes nothing for a null card, so no separate null check is needed here.
        PostBatchCard.ADAPTER.encodeWithTag(writer, 1, value.post_batch_card)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because the reverse writer builds output back to front, which
      // leaves them after the card.
      public override fun encode(writer: ReverseProtoWriter, value: GetEventInfoByIdResponse) {
        writer.writeBytes(value.unknownFields)
        PostBatchCard.ADAPTER.encodeWithTag(writer, 1, value.post_batch_card)
      }

      public override fun decode(reader: ProtoReader): GetEventInfoByIdResponse {
        var post_batch_card: PostBatchCard? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier card with the last one decoded; the two are
            // not merged.
            1 -> post_batch_card = PostBatchCard.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEventInfoByIdResponse(
          post_batch_card = post_batch_card,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the card through PostBatchCard.ADAPTER.redact and clears the
      // unknown bytes. A null card stays null.
      public override fun redact(value: GetEventInfoByIdResponse): GetEventInfoByIdResponse =
          value.copy(
        post_batch_card = value.post_batch_card?.let(PostBatchCard.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: kotlin.Long = 0L
  }
}
