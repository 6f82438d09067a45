/*
 * Models a proto3 message that holds a repeated list of PostBatchCard values and keeps any wire
 * bytes it does not recognise, so they survive a decode and re-encode. The companion ADAPTER
 * sizes, encodes and decodes the message. It hands each card to PostBatchCard.ADAPTER under tag 1
 * and puts the unknown bytes after the cards. equals, hashCode and toString all look at the card
 * list, and equals and hashCode also look at the unknown bytes. copy builds a fresh instance, and
 * redact goes through it.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class PostBatchCardsCarousel(
  cards: List<PostBatchCard> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PostBatchCardsCarousel, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.event_info.v1.PostBatchCard#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list the caller passes goes through Wire's immutableCopyOf, and the field name is passed
   * along with it.
   */
  public val cards: List<PostBatchCard> = immutableCopyOf("cards", cards)

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostBatchCardsCarousel) return false
    if (unknownFields != other.unknownFields) return false
    if (cards != other.cards) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means it has not been computed yet. A message
    // whose real hash is 0 therefore recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cards.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a carousel with no cards prints as "PostBatchCardsCarousel{}".
    if (cards.isNotEmpty()) result += """cards=$cards"""
    return result.joinToString(prefix = "PostBatchCardsCarousel{", separator = ", ", postfix = "}")
  }

  public fun copy(cards: List<PostBatchCard> = this.cards, unknownFields: ByteString = this.unknownFields):
      PostBatchCardsCarousel = PostBatchCardsCarousel(cards, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostBatchCardsCarousel> = object :
        ProtoAdapter<PostBatchCardsCarousel>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostBatchCardsCarousel::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.event_info.v1.PostBatchCardsCarousel", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
    ) {
      public override fun encodedSize(`value`: PostBatchCardsCarousel): Int {
        var size = value.unknownFields.size
        // Each card adds its own tag-1 key, a length prefix and its body. An empty list adds 0, so
        // an empty carousel with no unknown bytes has size 0.
        size += PostBatchCard.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cards)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PostBatchCardsCarousel): Unit {
        PostBatchCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PostBatchCardsCarousel):
          Unit {
        // ReverseProtoWriter fills from back to front. Writing the unknown bytes first places them
        // after the cards, the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        PostBatchCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
      }

      public override fun decode(reader: ProtoReader): PostBatchCardsCarousel {
        // Each tag-1 record appends one card in wire order. Any other tag is read as unknown, and
        // forEachTag returns those bytes for unknownFields.
        val cards = mutableListOf<PostBatchCard>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cards.add(PostBatchCard.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PostBatchCardsCarousel(
          cards = cards,
          unknownFields = unknownFields
        )
      }

      // Each card is redacted by its own adapter, and all retained unknown bytes are dropped.
      public override fun redact(`value`: PostBatchCardsCarousel): PostBatchCardsCarousel =
          value.copy(
        cards = value.cards.redactElements(PostBatchCard.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
