/*
 * Defines an immutable proto3 message that holds a list of Content entries, a background and a
 * border IDSColor, and an elevated flag, together with the ProtoAdapter that sizes, writes, parses
 * and redacts it. Fields at their defaults (IDS_COLOR_UNKNOWN, false, empty list) produce no
 * bytes, and decode fills them back in as those defaults, so an absent field and a default field
 * cannot be told apart. Tags the adapter does not recognize are kept in unknownFields and written
 * after the known fields. encodedSize must add up exactly what either encode writes for the same
 * value.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor

import okio.ByteString

public class Card(
  contents: List<Content> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundColor",
    schemaIndex = 1,
  )
  public val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "borderColor",
    schemaIndex = 2,
  )
  public val border_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val elevated: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Card, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated field 1. An empty list is the default and encodes to nothing; each element is written
   * as its own tag-1 entry.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val contents: List<Content> = immutableCopyOf("contents", contents)

  /**
   * Always throws, so no builder exists in Kotlin; use copy or the constructor to derive a changed
   * Card.
   */
  @Deprecated("Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to this card's current value, so copy(elevated = true) yields a new
   * Card that differs only in that flag.
   */
  public fun copy(
    contents: List<Content> = this.contents,
    background_color: IDSColor = this.background_color,
    border_color: IDSColor = this.border_color,
    elevated: Boolean = this.elevated,
    unknownFields: ByteString = this.unknownFields,
  ): Card = Card(contents, background_color, border_color, elevated, unknownFields)

  /**
   * unknownFields take part in equality, so two cards with identical known fields but different
   * retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Card) return false
    if (unknownFields != other.unknownFields) return false
    if (contents != other.contents) return false
    if (background_color != other.background_color) return false
    if (border_color != other.border_color) return false
    if (elevated != other.elevated) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a card
   * whose hash really is 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contents.hashCode()
      result = result * 37 + background_color.hashCode()
      result = result * 37 + border_color.hashCode()
      result = result * 37 + elevated.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only contents is skipped when empty; the colors and flag always print. Card() gives
   * "Card{background_color=IDS_COLOR_UNKNOWN, border_color=IDS_COLOR_UNKNOWN, elevated=false}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (contents.isNotEmpty()) result += """contents=$contents"""
    result += """background_color=$background_color"""
    result += """border_color=$border_color"""
    result += """elevated=$elevated"""
    return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Shared adapter that Message uses for this type; it encodes length-delimited under proto3
     * rules.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
      FieldEncoding.LENGTH_DELIMITED, 
      Card::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Card", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      // Mirrors the omission checks in encode, so a default Card with no unknown fields sizes to 0
      // bytes.
      public override fun encodedSize(`value`: Card): Int {
        var size = value.unknownFields.size
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contents)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(2, value.background_color)
        if (value.border_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(3, value.border_color)
        if (value.elevated) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.elevated)
        return size
      }

      // Writes tags in ascending order 1 to 4, then appends the retained unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: Card) {
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
        if (value.border_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 3, value.border_color)
        if (value.elevated) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.elevated)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so fields go in the opposite order (unknown
      // bytes first, tag 1 last) to yield the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Card) {
        writer.writeBytes(value.unknownFields)
        if (value.elevated) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.elevated)
        if (value.border_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 3, value.border_color)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contents)
      }

      // Locals start at the defaults so any tag missing from the input leaves its default; a
      // repeated scalar tag keeps the last value read.
      public override fun decode(reader: ProtoReader): Card {
        val contents = mutableListOf<Content>()
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var border_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var elevated: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded Content, keeping input order.
            1 -> contents.add(Content.ADAPTER.decode(reader))
            // An enum number this build does not know is stored as a varint unknown field so it
            // survives re-encoding, and background_color keeps its earlier value.
            2 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 2: an unknown border color number goes into unknownFields
            // instead of failing the decode.
            3 -> try {
              border_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> elevated = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Card(
          contents = contents,
          background_color = background_color,
          border_color = border_color,
          elevated = elevated,
          unknownFields = unknownFields
        )
      }

      // Redacts each Content through its own adapter and drops unknown bytes; the colors and
      // elevated are returned unchanged.
      public override fun redact(`value`: Card): Card = value.copy(
        contents = value.contents.redactElements(Content.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
