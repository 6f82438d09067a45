/*
 * Models the response to the active batch card call: a repeated list of ActiveBatchCard messages
 * under tag 1, plus any unrecognised bytes. The companion ADAPTER writes each card under tag 1.
 * When decoding, it gathers every tag-1 entry in order and keeps all other tags as unknownFields.
 */
package instacart.fulfillment.public_apis.dashboard.batch_card.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class GetActiveBatchCardResponse(
  cards: List<ActiveBatchCard> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetActiveBatchCardResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf stores a read-only copy of the caller's list, so later changes to the argument
   * do not show through.
   */
  public val cards: List<ActiveBatchCard> = immutableCopyOf("cards", cards)

  @Deprecated("Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetActiveBatchCardResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (cards != other.cards) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where zero means not yet computed. A
   * result that truly comes out as 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cards.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as GetActiveBatchCardResponse{}.
    if (cards.isNotEmpty()) result += """cards=$cards"""
    return result.joinToString(prefix = "GetActiveBatchCardResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(cards: List<ActiveBatchCard> = this.cards, unknownFields: ByteString =
      this.unknownFields): GetActiveBatchCardResponse = GetActiveBatchCardResponse(cards,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetActiveBatchCardResponse> = object :
        ProtoAdapter<GetActiveBatchCardResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetActiveBatchCardResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.dashboard.batch_card.v1.GetActiveBatchCardResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/dashboard/batch_card/v1/batch_card.proto"
    ) {
      override fun encodedSize(`value`: GetActiveBatchCardResponse): Int {
        var size = value.unknownFields.size
        // asRepeated adds one length-prefixed tag-1 entry per card, and an empty list adds
        // nothing.
        size += ActiveBatchCard.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cards)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetActiveBatchCardResponse) {
        ActiveBatchCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end backward, so the steps run in the
      // opposite order. This yields the same byte layout as the forward writer: cards first, then
      // the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: GetActiveBatchCardResponse) {
        writer.writeBytes(value.unknownFields)
        ActiveBatchCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
      }

      override fun decode(reader: ProtoReader): GetActiveBatchCardResponse {
        // The list is created only when the first tag-1 entry arrives. If none arrives,
        // cards.orEmpty() gives an empty list.
        var cards: MutableList<ActiveBatchCard>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              if (cards == null) {
                cards = mutableListOf()
              }
              // Each tag-1 entry adds one card in wire order, so repeated entries build up the
              // list instead of replacing one another.
              cards!!.add(ActiveBatchCard.ADAPTER.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetActiveBatchCardResponse(
          cards = cards.orEmpty(),
          unknownFields = unknownFields
        )
      }

      // Each card is redacted by its own adapter and the unknown bytes are dropped, so redaction
      // also reaches into the nested cards.
      override fun redact(`value`: GetActiveBatchCardResponse): GetActiveBatchCardResponse =
          value.copy(
        cards = value.cards.redactElements(ActiveBatchCard.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
