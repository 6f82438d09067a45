/*
 * Defines a protocol-buffer message, built on the Wire library, that carries at most one piece of
 * displayable incentive content: text, a button, a timeline, a card, a row, an image, a divider or
 * a map. The constructor enforces the one-of rule, and `copy` runs through that same check. The
 * companion `ADAPTER` sizes, encodes, decodes and redacts each member by delegating to that member
 * type's own adapter. Bytes under tags this class does not know are kept in `unknownFields` and
 * written back out on encode.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import instacart.fulfillment.public_apis.shared.design.v1.IDSDivider
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import okio.ByteString

/**
 * The eight members form the proto oneof named "type", and each defaults to null. `unknownFields`
 * defaults to empty and holds raw bytes for tags 9 and above, or any other tag not handled here.
 */
public class Content(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.Text#ADAPTER",
    oneofName = "type",
    schemaIndex = 0,
  )
  public val text: Text? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.Button#ADAPTER",
    oneofName = "type",
    schemaIndex = 1,
  )
  public val button: Button? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.PromotionsTimeline#ADAPTER",
    oneofName = "type",
    schemaIndex = 2,
  )
  public val timeline: PromotionsTimeline? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.Card#ADAPTER",
    oneofName = "type",
    schemaIndex = 3,
  )
  public val card: Card? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
    oneofName = "type",
    schemaIndex = 4,
  )
  public val row: IDSRow? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.Image#ADAPTER",
    oneofName = "type",
    schemaIndex = 5,
  )
  public val image: Image? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSDivider#ADAPTER",
    oneofName = "type",
    schemaIndex = 6,
  )
  public val divider: IDSDivider? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.Map#ADAPTER",
    oneofName = "type",
    schemaIndex = 7,
  )
  public val map: Map? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Content, Nothing>(ADAPTER, unknownFields) {
  // An all-null `Content` passes this check, since the count is 0. Setting, for example, both
  // `text` and `image` gives a count of 2, so the constructor throws `IllegalArgumentException`.
  init {
    require(countNonNull(text, button, timeline, card, row, image, divider, map) <= 1) {
      "At most one of text, button, timeline, card, row, image, divider, map may be non-null"
    }
  }

  // Calling this always throws `AssertionError`. To get a modified instance, use `copy` or the
  // constructor instead.
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // `copy` goes through the constructor, so the one-of check applies here too. To change `text`
  // into `button`, pass `text = null` along with the new `button`; otherwise both are set and
  // construction fails.
  public fun copy(
    text: Text? = this.text,
    button: Button? = this.button,
    timeline: PromotionsTimeline? = this.timeline,
    card: Card? = this.card,
    row: IDSRow? = this.row,
    image: Image? = this.image,
    divider: IDSDivider? = this.divider,
    map: Map? = this.map,
    unknownFields: ByteString = this.unknownFields,
  ): Content = Content(text, button, timeline, card, row, image, divider, map, unknownFields)

  // `unknownFields` is part of equality. Two messages with the same member can compare unequal if
  // one was decoded with extra unknown bytes.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Content) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (button != other.button) return false
    if (timeline != other.timeline) return false
    if (card != other.card) return false
    if (row != other.row) return false
    if (image != other.image) return false
    if (divider != other.divider) return false
    if (map != other.map) return false
    return true
  }

  // The result is cached in the inherited `hashCode` field, and a cached 0 means "not yet
  // computed". Each step multiplies by 37 and adds the member's hash, or 0 when that member is
  // null.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (button?.hashCode() ?: 0)
      result = result * 37 + (timeline?.hashCode() ?: 0)
      result = result * 37 + (card?.hashCode() ?: 0)
      result = result * 37 + (row?.hashCode() ?: 0)
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (divider?.hashCode() ?: 0)
      result = result * 37 + (map?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null members are listed, so a message with nothing set prints as `Content{}`. Unknown
  // fields are never shown.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=$text"""
    if (button != null) result += """button=$button"""
    if (timeline != null) result += """timeline=$timeline"""
    if (card != null) result += """card=$card"""
    if (row != null) result += """row=$row"""
    if (image != null) result += """image=$image"""
    if (divider != null) result += """divider=$divider"""
    if (map != null) result += """map=$map"""
    return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * `ADAPTER` is the single codec behind this class: `Message` receives it in the constructor,
     * and every method below goes through it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
      FieldEncoding.LENGTH_DELIMITED, 
      Content::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.Content", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      // A null member adds 0 through `encodedSizeWithTag`, so in practice at most one term is
      // non-zero. For `text` alone, the total is the unknown bytes, plus 1 tag byte, plus the
      // length varint, plus the encoded size of the `Text`.
      public override fun encodedSize(`value`: Content): Int {
        var size = value.unknownFields.size
        size += Text.ADAPTER.encodedSizeWithTag(1, value.text)
        size += Button.ADAPTER.encodedSizeWithTag(2, value.button)
        size += PromotionsTimeline.ADAPTER.encodedSizeWithTag(3, value.timeline)
        size += Card.ADAPTER.encodedSizeWithTag(4, value.card)
        size += IDSRow.ADAPTER.encodedSizeWithTag(5, value.row)
        size += Image.ADAPTER.encodedSizeWithTag(6, value.image)
        size += IDSDivider.ADAPTER.encodedSizeWithTag(7, value.divider)
        size += Map.ADAPTER.encodedSizeWithTag(8, value.map)
        return size
      }

      // Members are written in ascending tag order and null ones are skipped, with the unknown
      // bytes written last. `encodedSize` must account for exactly what is written here.
      public override fun encode(writer: ProtoWriter, `value`: Content) {
        Text.ADAPTER.encodeWithTag(writer, 1, value.text)
        Button.ADAPTER.encodeWithTag(writer, 2, value.button)
        PromotionsTimeline.ADAPTER.encodeWithTag(writer, 3, value.timeline)
        Card.ADAPTER.encodeWithTag(writer, 4, value.card)
        IDSRow.ADAPTER.encodeWithTag(writer, 5, value.row)
        Image.ADAPTER.encodeWithTag(writer, 6, value.image)
        IDSDivider.ADAPTER.encodeWithTag(writer, 7, value.divider)
        Map.ADAPTER.encodeWithTag(writer, 8, value.map)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer prepends each write, so this reversed call order still produces the same
      // byte layout as the forward `encode`: tags 1 to 8 first, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: Content) {
        writer.writeBytes(value.unknownFields)
        Map.ADAPTER.encodeWithTag(writer, 8, value.map)
        IDSDivider.ADAPTER.encodeWithTag(writer, 7, value.divider)
        Image.ADAPTER.encodeWithTag(writer, 6, value.image)
        IDSRow.ADAPTER.encodeWithTag(writer, 5, value.row)
        Card.ADAPTER.encodeWithTag(writer, 4, value.card)
        PromotionsTimeline.ADAPTER.encodeWithTag(writer, 3, value.timeline)
        Button.ADAPTER.encodeWithTag(writer, 2, value.button)
        Text.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      // If the same tag appears twice, the later value replaces the earlier one; the two are not
      // merged.
      public override fun decode(reader: ProtoReader): Content {
        var text: Text? = null
        var button: Button? = null
        var timeline: PromotionsTimeline? = null
        var card: Card? = null
        var row: IDSRow? = null
        var image: Image? = null
        var divider: IDSDivider? = null
        var map: Map? = null
        // `forEachTag` reads until the message ends. Tags it does not recognise are routed to
        // `readUnknownField`, and their bytes come back as the returned `ByteString`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = Text.ADAPTER.decode(reader)
            2 -> button = Button.ADAPTER.decode(reader)
            3 -> timeline = PromotionsTimeline.ADAPTER.decode(reader)
            4 -> card = Card.ADAPTER.decode(reader)
            5 -> row = IDSRow.ADAPTER.decode(reader)
            6 -> image = Image.ADAPTER.decode(reader)
            7 -> divider = IDSDivider.ADAPTER.decode(reader)
            8 -> map = Map.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If the input carried two different members, both locals are non-null here, and the
        // `init` check rejects the decoded message.
        return Content(
          text = text,
          button = button,
          timeline = timeline,
          card = card,
          row = row,
          image = image,
          divider = divider,
          map = map,
          unknownFields = unknownFields
        )
      }

      // Each present member is redacted by its own adapter, and null members stay null. Unknown
      // bytes are dropped entirely, since this class cannot know what they contain.
      public override fun redact(`value`: Content): Content = value.copy(
        text = value.text?.let(Text.ADAPTER::redact),
        button = value.button?.let(Button.ADAPTER::redact),
        timeline = value.timeline?.let(PromotionsTimeline.ADAPTER::redact),
        card = value.card?.let(Card.ADAPTER::redact),
        row = value.row?.let(IDSRow.ADAPTER::redact),
        image = value.image?.let(Image.ADAPTER::redact),
        divider = value.divider?.let(IDSDivider.ADAPTER::redact),
        map = value.map?.let(Map.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
