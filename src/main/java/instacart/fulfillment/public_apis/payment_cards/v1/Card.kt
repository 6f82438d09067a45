/*
 * Holds a proto3 payment card message for the Wire library: a name, optional card info, an
 * optional link, an optional status, a repeated list of sections and a card type. The companion
 * ADAPTER is the only path to and from bytes. Its encodedSize and two encode methods skip fields
 * still at their proto3 default, and they must agree on which fields they write. decode keeps any
 * tag outside 1 to 6 in unknownFields, which encode writes back out, and redact returns a copy
 * with nested values redacted and unknown bytes dropped.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The constructor fields map to tags 1, 2, 3, 4 and 6; sections is a plain parameter that becomes
 * a property in the class body. OMIT_IDENTITY fields are left out of the encoding while at their
 * default. link is read through STRING_VALUE and is null when absent, not empty.
 */
public class Card(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardName",
    schemaIndex = 0,
  )
  public val card_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.CardInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardInfo",
    schemaIndex = 1,
  )
  public val card_info: CardInfo? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
  )
  public val link: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val status: Status? = null,
  sections: List<Section> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.CardType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardType",
    schemaIndex = 5,
  )
  public val card_type: CardType = CardType.CARD_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Card, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.Section#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  /**
   * Tag 5 is declared here because its parameter passes through immutableCopyOf before it is
   * stored. Its schemaIndex of 4 places it between status and card_type.
   */
  public val sections: List<Section> = immutableCopyOf("sections", sections)

  /**
   * unknownFields is compared first, so two cards with equal known fields but different unknown
   * bytes are unequal. sections compares element by element, in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Card) return false
    if (unknownFields != other.unknownFields) return false
    if (card_name != other.card_name) return false
    if (card_info != other.card_info) return false
    if (link != other.link) return false
    if (status != other.status) return false
    if (sections != other.sections) return false
    if (card_type != other.card_type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really works out to 0 is recomputed on every call. Each field is folded in as result
   * * 37 + its hash, and a null counts as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + card_name.hashCode()
      result = result * 37 + (card_info?.hashCode() ?: 0)
      result = result * 37 + (link?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + sections.hashCode()
      result = result * 37 + card_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * card_name (through sanitize) and card_type are always listed. Null fields and an empty
   * sections list are omitted, so a Card built only from defaults shows just those two.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """card_name=${sanitize(card_name)}"""
    if (card_info != null) result += """card_info=$card_info"""
    if (link != null) result += """link=$link"""
    if (status != null) result += """status=$status"""
    if (sections.isNotEmpty()) result += """sections=$sections"""
    result += """card_type=$card_type"""
    return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
  }

  /**
   * This goes through the constructor, so the sections argument passes through immutableCopyOf
   * again.
   */
  public fun copy(
    card_name: String = this.card_name,
    card_info: CardInfo? = this.card_info,
    link: String? = this.link,
    status: Status? = this.status,
    sections: List<Section> = this.sections,
    card_type: CardType = this.card_type,
    unknownFields: ByteString = this.unknownFields,
  ): Card = Card(card_name, card_info, link, status, sections, card_type, unknownFields)

  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
      FieldEncoding.LENGTH_DELIMITED, 
      Card::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.payment_cards.v1.Card", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto"
    ) {
      // This must count exactly what encode writes. An empty card_name or CARD_TYPE_UNKNOWN adds
      // nothing, while sections is always handed whole to the repeated adapter.
      public override fun encodedSize(value: Card): Int {
        var size = value.unknownFields.size
        if (value.card_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.card_name)
        if (value.card_info != null) size += CardInfo.ADAPTER.encodedSizeWithTag(2, value.card_info)
        if (value.link != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.link)
        if (value.status != null) size += Status.ADAPTER.encodedSizeWithTag(4, value.status)
        size += Section.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sections)
        if (value.card_type != CardType.CARD_TYPE_UNKNOWN) size += CardType.ADAPTER.encodedSizeWithTag(6,
            value.card_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Card): Unit {
        if (value.card_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_name)
        if (value.card_info != null) CardInfo.ADAPTER.encodeWithTag(writer, 2, value.card_info)
        if (value.link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.link)
        if (value.status != null) Status.ADAPTER.encodeWithTag(writer, 4, value.status)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sections)
        if (value.card_type != CardType.CARD_TYPE_UNKNOWN) CardType.ADAPTER.encodeWithTag(writer, 6,
            value.card_type)
        writer.writeBytes(value.unknownFields)
      }

      // This writer builds output back to front, so fields go in descending tag order with
      // unknownFields first. Read forward, the bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: Card): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.card_type != CardType.CARD_TYPE_UNKNOWN)
            CardType.ADAPTER.encodeWithTag(writer, 6, value.card_type)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sections)
        if (value.status != null) Status.ADAPTER.encodeWithTag(writer, 4, value.status)
        if (value.link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.link)
        if (value.card_info != null) CardInfo.ADAPTER.encodeWithTag(writer, 2, value.card_info)
        if (value.card_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_name)
      }

      // Locals start at the proto3 defaults, so a missing tag keeps its default. A repeated tag 1
      // to 4 or 6 keeps the last value read, while each tag 5 appends one Section in wire order.
      public override fun decode(reader: ProtoReader): Card {
        var card_name: String = ""
        var card_info: CardInfo? = null
        var link: String? = null
        var status: Status? = null
        val sections = mutableListOf<Section>()
        var card_type: CardType = CardType.CARD_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card_name = ProtoAdapter.STRING.decode(reader)
            2 -> card_info = CardInfo.ADAPTER.decode(reader)
            3 -> link = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> status = Status.ADAPTER.decode(reader)
            5 -> sections.add(Section.ADAPTER.decode(reader))
            // A number CardType does not recognise is stored as an unknown varint under tag 6, so
            // it is written back on re-encode. card_type keeps its earlier value, which is
            // CARD_TYPE_UNKNOWN if no valid tag 6 came before.
            6 -> try {
              card_type = CardType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Card(
          card_name = card_name,
          card_info = card_info,
          link = link,
          status = status,
          sections = sections,
          card_type = card_type,
          unknownFields = unknownFields
        )
      }

      // card_name and card_type are kept as they are, nested values go through their own adapter's
      // redact, and unknownFields is cleared.
      public override fun redact(value: Card): Card = value.copy(
        card_info = value.card_info?.let(CardInfo.ADAPTER::redact),
        link = value.link?.let(ProtoAdapter.STRING_VALUE::redact),
        status = value.status?.let(Status.ADAPTER::redact),
        sections = value.sections.redactElements(Section.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
