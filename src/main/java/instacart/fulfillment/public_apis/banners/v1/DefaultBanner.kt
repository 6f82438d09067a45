/*
 * Defines an immutable proto3 banner message and the Wire adapter that turns it into bytes and
 * back. Callers build a DefaultBanner with named arguments or with copy, and ADAPTER handles
 * sizing, encoding in forward or reverse order, decoding and redaction. Nested icons, texts and
 * the action go through their own adapters. The two color fields are enums and are left off the
 * wire when they equal IDS_COLOR_UNKNOWN. Tags the reader does not recognize, and color numbers it
 * cannot map, are kept as unknown fields, so they survive a decode and re-encode.
 */
package instacart.fulfillment.public_apis.banners.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * Default Banner: a banner with optional leading and trailing icons, a title and a subtitle,
 * border and background colors, and an action.
 */
class DefaultBanner(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val leading: IDSIcon? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val subtitle: IDSText? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val trailing: IDSIcon? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val border: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.banners.v1.Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DefaultBanner, Nothing>(ADAPTER, unknownFields) {
  // Calling newBuilder always throws an AssertionError, so build values through the constructor or
  // copy instead.
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two banners are equal only when every field and the retained unknown bytes match. Two banners
  // with the same visible fields but different preserved bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DefaultBanner) return false
    if (unknownFields != other.unknownFields) return false
    if (leading != other.leading) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (trailing != other.trailing) return false
    if (border != other.border) return false
    if (background != other.background) return false
    if (action != other.action) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cached value kept by Message, and zero means it has not been computed
    // yet. A hash that truly works out to zero is recomputed on each call, and it gives the same
    // result each time because every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so field order
      // changes the result. A null nested field adds 0, so with all nullable fields null the hash
      // comes only from unknownFields and the two enum hashes.
      result = result * 37 + (leading?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (trailing?.hashCode() ?: 0)
      result = result * 37 + border.hashCode()
      result = result * 37 + background.hashCode()
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null nested fields are left out of the text, but border and background are always printed,
  // even at IDS_COLOR_UNKNOWN. For example, a banner built with no arguments prints
  // DefaultBanner{border=IDS_COLOR_UNKNOWN, background=IDS_COLOR_UNKNOWN}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (leading != null) result += """leading=$leading"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (trailing != null) result += """trailing=$trailing"""
    result += """border=$border"""
    result += """background=$background"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "DefaultBanner{", separator = ", ", postfix = "}")
  }

  // Returns a new banner with the given fields replaced and the rest, including unknownFields,
  // taken from this one. redact relies on this to carry border and background over unchanged.
  fun copy(
    leading: IDSIcon? = this.leading,
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    trailing: IDSIcon? = this.trailing,
    border: IDSColor = this.border,
    background: IDSColor = this.background,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): DefaultBanner = DefaultBanner(leading, title, subtitle, trailing, border, background, action, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER to Java callers as a plain static field rather than through
    // Companion.
    @JvmField
    val ADAPTER: ProtoAdapter<DefaultBanner> = object : ProtoAdapter<DefaultBanner>(
      FieldEncoding.LENGTH_DELIMITED, 
      DefaultBanner::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.banners.v1.DefaultBanner", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/banners/v1/carousel.proto"
    ) {
      // The size must match exactly what encode writes. It counts the unknown bytes plus each
      // present field with its tag, skipping null messages and colors equal to IDS_COLOR_UNKNOWN.
      // For example, a banner with only a title counts just the title's tagged size plus the
      // unknown bytes.
      override fun encodedSize(`value`: DefaultBanner): Int {
        var size = value.unknownFields.size
        if (value.leading != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.leading)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle)
        if (value.trailing != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(4, value.trailing)
        if (value.border != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(5, value.border)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(6, value.background)
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(7, value.action)
        return size
      }

      // Writes fields in tag order 1 to 7 and appends the unknown bytes last. Its skip conditions
      // are the same as in encodedSize, so the length computed there stays correct.
      override fun encode(writer: ProtoWriter, `value`: DefaultBanner) {
        if (value.leading != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.leading)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.trailing != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.trailing)
        if (value.border != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.border)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 6, value.background)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 7, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output back to front. Writing the unknown bytes first and
      // then tags 7 down to 1 therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DefaultBanner) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 7, value.action)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 6, value.background)
        if (value.border != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.border)
        if (value.trailing != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.trailing)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.leading != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.leading)
      }

      // Every field starts at its default, so a missing tag leaves it null or IDS_COLOR_UNKNOWN. A
      // tag that appears more than once is assigned each time, and the last value read wins.
      override fun decode(reader: ProtoReader): DefaultBanner {
        var leading: IDSIcon? = null
        var title: IDSText? = null
        var subtitle: IDSText? = null
        var trailing: IDSIcon? = null
        var border: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var action: Action? = null
        // forEachTag visits each field in the input and returns the bytes gathered by
        // readUnknownField and addUnknownField. Those bytes become the unknownFields of the
        // result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> leading = IDSIcon.ADAPTER.decode(reader)
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> subtitle = IDSText.ADAPTER.decode(reader)
            4 -> trailing = IDSIcon.ADAPTER.decode(reader)
            // A color number with no matching constant throws EnumConstantNotFoundException.
            // Catching it leaves border at its earlier value and records the raw number as a
            // varint unknown field under tag 5, so it is written back on re-encode.
            5 -> try {
              border = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Uses the same handling as tag 5 for the background color, recording an unmapped
            // number under tag 6.
            6 -> try {
              background = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passing the gathered unknown fields through means a decode followed by an encode keeps
        // tags not listed above. For example, a tag 8 field would be written again after tag 7.
        return DefaultBanner(
          leading = leading,
          title = title,
          subtitle = subtitle,
          trailing = trailing,
          border = border,
          background = background,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Border and background are kept; nested messages are redacted and unknown fields dropped.
      override fun redact(`value`: DefaultBanner): DefaultBanner = value.copy(
        leading = value.leading?.let(IDSIcon.ADAPTER::redact),
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        trailing = value.trailing?.let(IDSIcon.ADAPTER::redact),
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed identifier for Java serialization of this class, which Message makes Serializable.
    private const val serialVersionUID: Long = 0L
  }
}
