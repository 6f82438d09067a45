/*
 * Defines an immutable protobuf message holding a card's id, last four digits, name on card and an
 * optional nested DigitalCardIds. It also defines the Wire ProtoAdapter that sizes, encodes,
 * decodes and redacts the message. ADAPTER calls DigitalCardIds.ADAPTER for field 4, so the nested
 * layout is owned by that adapter. Tags not known here are kept as raw bytes in unknownFields
 * during decode and written back on encode. Those bytes also count in equals and hashCode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field uses OMIT_IDENTITY: an empty string is the proto3 default and the adapter skips it
 * when encoding, while a null digital_card_ids means the nested message is absent.
 */
public class CardInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastFour",
    schemaIndex = 1,
  )
  public val last_four: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nameOnCard",
    schemaIndex = 2,
  )
  public val name_on_card: String = "",
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.DigitalCardIds#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "digitalCardIds",
    schemaIndex = 3,
  )
  public val digital_card_ids: DigitalCardIds? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CardInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must build changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, including its unknownFields.
   */
  public fun copy(
    id: String = this.id,
    last_four: String = this.last_four,
    name_on_card: String = this.name_on_card,
    digital_card_ids: DigitalCardIds? = this.digital_card_ids,
    unknownFields: ByteString = this.unknownFields,
  ): CardInfo = CardInfo(id, last_four, name_on_card, digital_card_ids, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardInfo) return false
    // Unknown bytes are compared too, so two messages with equal fields but different unknown data
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (last_four != other.last_four) return false
    if (name_on_card != other.name_on_card) return false
    if (digital_card_ids != other.digital_card_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed, so a hash that really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + last_four.hashCode()
      result = result * 37 + name_on_card.hashCode()
      // A missing nested message adds 0 to the hash.
      result = result * 37 + (digital_card_ids?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """last_four=${sanitize(last_four)}"""
    result += """name_on_card=${sanitize(name_on_card)}"""
    // String fields are always printed, even when empty, but a null nested message is left out.
    if (digital_card_ids != null) result += """digital_card_ids=$digital_card_ids"""
    return result.joinToString(prefix = "CardInfo{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CardInfo> = object : ProtoAdapter<CardInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CardInfo::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.payment_cards.v1.CardInfo", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto"
    ) {
      // Must count exactly the bytes the encode methods write, under the same skip conditions; an
      // id of "abc" adds one key byte, one length byte and three content bytes, 5 in all.
      override fun encodedSize(value: CardInfo): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.last_four != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_four)
        if (value.name_on_card != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name_on_card)
        if (value.digital_card_ids != null) size += DigitalCardIds.ADAPTER.encodedSizeWithTag(4, value.digital_card_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CardInfo) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.last_four != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_four)
        if (value.name_on_card != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name_on_card)
        if (value.digital_card_ids != null) DigitalCardIds.ADAPTER.encodeWithTag(writer, 4, value.digital_card_ids)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written last to first,
      // giving the same byte order as the forward encode: fields 1 to 4, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: CardInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.digital_card_ids != null) DigitalCardIds.ADAPTER.encodeWithTag(writer, 4, value.digital_card_ids)
        if (value.name_on_card != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name_on_card)
        if (value.last_four != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_four)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the proto3 defaults, so a tag missing from the input leaves "" or null in
      // the result.
      override fun decode(reader: ProtoReader): CardInfo {
        var id: String = ""
        var last_four: String = ""
        var name_on_card: String = ""
        var digital_card_ids: DigitalCardIds? = null
        val _unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> last_four = ProtoAdapter.STRING.decode(reader)
            3 -> name_on_card = ProtoAdapter.STRING.decode(reader)
            // A second tag 4 record replaces the nested message decoded before it instead of
            // merging with it.
            4 -> digital_card_ids = DigitalCardIds.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardInfo(
          id = id,
          last_four = last_four,
          name_on_card = name_on_card,
          digital_card_ids = digital_card_ids,
          unknownFields = _unknownFields
        )
      }

      // The string fields are returned unchanged, the nested message is redacted by its own
      // adapter, and unknown bytes are dropped.
      override fun redact(value: CardInfo): CardInfo = value.copy(
        digital_card_ids = value.digital_card_ids?.let(DigitalCardIds.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
