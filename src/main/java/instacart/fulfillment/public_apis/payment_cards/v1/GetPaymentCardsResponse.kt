/*
 * Holds the response of the GetPaymentCards call: an optional title and subtitle plus a list of
 * Card messages, and turns it into protobuf bytes and back. Title and subtitle are nullable and
 * use STRING_VALUE, so a missing value stays null and is not replaced by a default. Cards are
 * encoded and decoded one nested message at a time through Card.ADAPTER. The companion ADAPTER
 * does size calculation, encoding, decoding and redaction, and decoding keeps tags it does not
 * know as unknown bytes so that they are written out again.
 */
package instacart.fulfillment.public_apis.payment_cards.v1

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

/**
 * A response message for the GetPaymentCards rpc.
 *
 * @param title The title.
 * @param subtitle The subtitle.
 * @param cards The list of payment cards.
 */
class GetPaymentCardsResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0)
  val title: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 1)
  val subtitle: String? = null,
  cards: List<Card> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPaymentCardsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.Card#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  /**
   * Repeated tag 3, built by passing the caller's list through immutableCopyOf; decode adds one
   * Card for each occurrence of the tag, in the order they arrive on the wire.
   */
  val cards: List<Card> = immutableCopyOf("cards", cards)

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields count toward equality, and nullable fields compare with ==, so two null titles
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentCardsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (cards != other.cards) return false
    return true
  }

  /**
   * A null title or subtitle adds 0. The result is stored in the base class's hashCode field,
   * where 0 means not yet computed, so a total of 0 is computed again on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + cards.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty card list are left out, so an empty response prints
   * GetPaymentCardsResponse{}; each card is printed with its own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (cards.isNotEmpty()) result += """cards=$cards"""
    return result.joinToString(prefix = "GetPaymentCardsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: String? = this.title,
    subtitle: String? = this.subtitle,
    cards: List<Card> = this.cards,
    unknownFields: ByteString = this.unknownFields
  ): GetPaymentCardsResponse = GetPaymentCardsResponse(title, subtitle, cards, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetPaymentCardsResponse> = object : ProtoAdapter<GetPaymentCardsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetPaymentCardsResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.payment_cards.v1.GetPaymentCardsResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto"
    ) {
      // This must match encode: a null title or subtitle adds nothing, any non-null one is counted
      // as a wrapped string under its tag, and an empty card list adds 0.
      override fun encodedSize(value: GetPaymentCardsResponse): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += STRING_VALUE.encodedSizeWithTag(1, value.title)
        if (value.subtitle != null) size += STRING_VALUE.encodedSizeWithTag(2, value.subtitle)
        size += Card.ADAPTER.asRepeated().encodedSizeWithTag(3, value.cards)
        return size
      }

      // Fields are written in tag order 1, 2, 3, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, value: GetPaymentCardsResponse) {
        if (value.title != null) STRING_VALUE.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != null) STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.cards)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end, so unknown bytes go first and tag 1 goes
      // last, which gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetPaymentCardsResponse) {
        writer.writeBytes(value.unknownFields)
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.cards)
        if (value.subtitle != null) STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != null) STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      // A title or subtitle with no matching tag stays null, and if either tag repeats, the last
      // value read wins.
      override fun decode(reader: ProtoReader): GetPaymentCardsResponse {
        var title: String? = null
        var subtitle: String? = null
        val cards = mutableListOf<Card>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = STRING_VALUE.decode(reader)
            2 -> subtitle = STRING_VALUE.decode(reader)
            // Each tag-3 entry is a whole nested Card message that Card.ADAPTER decodes from the
            // reader.
            3 -> cards.add(Card.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentCardsResponse(
          title = title,
          subtitle = subtitle,
          cards = cards,
          unknownFields = unknownFields
        )
      }

      // The title and subtitle go through STRING_VALUE's redact only when they are present, so
      // nulls stay null; each card is redacted by Card.ADAPTER, and unknown bytes are dropped.
      override fun redact(value: GetPaymentCardsResponse): GetPaymentCardsResponse = value.copy(
        title = value.title?.let(STRING_VALUE::redact),
        subtitle = value.subtitle?.let(STRING_VALUE::redact),
        cards = value.cards.redactElements(Card.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
