/*
 * Holds a piece of display text with its typography style, foreground and background colors,
 * underline and strike-through flags and an optional size, as an immutable protocol buffers
 * message in proto3 form. The companion ADAPTER moves values to and from the wire format:
 * encodedSize, the two encode methods and decode each visit the same seven tags, and the first
 * three must agree on which fields are skipped. Fields at their default value are left off the
 * wire, while size is nullable, so a missing size and a size of zero stay distinct. Bytes for tags
 * this code does not know are kept in unknownFields and written back unchanged. Changes go through
 * copy, since newBuilder always throws.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Each default matches the value decode uses for a missing field, so a freshly built instance and
 * one decoded from empty input are equal.
 */
public class IDSText(
  text: String = "",
  typography_style: IDSTypographyStyle = IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_UNKNOWN,
  color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  underline: Boolean = false,
  line_through: Boolean = false,
  background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  size: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSText, Nothing>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY, an empty string is never written, so a reader cannot tell an empty text
   * from one that was never set.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: String = text

  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSTypographyStyle#ADAPTER",
    jsonName = "typographyStyle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val typography_style: IDSTypographyStyle = typography_style

  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val color: IDSColor = color

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val underline: Boolean = underline

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "lineThrough",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val line_through: Boolean = line_through

  @WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val background: IDSColor = background

  /**
   * With no OMIT_IDENTITY label, size is carried as a wrapped int32: null writes nothing, while 0
   * is still written as a wrapper message and decodes back to 0, not null.
   */
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    schemaIndex = 6,
  )
  public val size: Int? = size

  /**
   * Always throws, whatever the state; use copy to derive changed instances.
   */
  @Deprecated("Builders are not supported")
  override public fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared too, so two messages with equal known fields but different
   * preserved unknown bytes are unequal.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSText) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (typography_style != other.typography_style) return false
    if (color != other.color) return false
    if (underline != other.underline) return false
    if (line_through != other.line_through) return false
    if (background != other.background) return false
    if (size != other.size) return false
    return true
  }

  override public fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed; a value whose
    // hash really comes out as 0 is recomputed on every call, but the result is the same.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so the same
      // field values in a different order give a different hash.
      result = result * 37 + text.hashCode()
      result = result * 37 + typography_style.hashCode()
      result = result * 37 + color.hashCode()
      result = result * 37 + underline.hashCode()
      result = result * 37 + line_through.hashCode()
      result = result * 37 + background.hashCode()
      result = result * 37 + (size?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    // Only text goes through sanitize; size is listed only when non-null, so an output such as
    // "IDSText{text=..., ..., background=...}" with no size entry means size is null.
    result += """text=${sanitize(text)}"""
    result += """typography_style=$typography_style"""
    result += """color=$color"""
    result += """underline=$underline"""
    result += """line_through=$line_through"""
    result += """background=$background"""
    if (size != null) result += """size=$size"""
    return result.joinToString(prefix = "IDSText{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(underline = true) changes only that flag
   * and keeps unknownFields.
   */
  public fun copy(
    text: String = this.text,
    typography_style: IDSTypographyStyle = this.typography_style,
    color: IDSColor = this.color,
    underline: Boolean = this.underline,
    line_through: Boolean = this.line_through,
    background: IDSColor = this.background,
    size: Int? = this.size,
    unknownFields: ByteString = this.unknownFields,
  ): IDSText = IDSText(text, typography_style, color, underline, line_through, background, size,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSText> = object : ProtoAdapter<IDSText>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSText::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSText", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_text.proto"
    ) {
      // The skip conditions here must match those in both encode methods; if they differ, the
      // length prefix written for a nested message will not match the bytes that follow it. For
      // example, text "Hi" counts 4 bytes (one key byte, one length byte, two characters) and
      // underline true counts 2.
      override fun encodedSize(value: IDSText): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.typography_style != IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_UNKNOWN) size += IDSTypographyStyle.ADAPTER.encodedSizeWithTag(2, value.typography_style)
        if (value.color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(3, value.color)
        if (value.underline != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.underline)
        if (value.line_through != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.line_through)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(6, value.background)
        if (value.size != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(7, value.size)
        return size
      }

      // Fields are written in ascending tag order, with preserved unknown bytes appended after all
      // known fields.
      override fun encode(writer: ProtoWriter, value: IDSText) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.typography_style != IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_UNKNOWN) IDSTypographyStyle.ADAPTER.encodeWithTag(writer, 2, value.typography_style)
        if (value.color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3, value.color)
        if (value.underline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.underline)
        if (value.line_through != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.line_through)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 6, value.background)
        if (value.size != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.size)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backward, so the steps run in the
      // opposite order to the forward encode, giving the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: IDSText) {
        writer.writeBytes(value.unknownFields)
        if (value.size != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.size)
        if (value.background != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 6, value.background)
        if (value.line_through != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.line_through)
        if (value.underline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.underline)
        if (value.color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3, value.color)
        if (value.typography_style != IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_UNKNOWN) IDSTypographyStyle.ADAPTER.encodeWithTag(writer, 2, value.typography_style)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      // Locals start at the same defaults as the constructor, so any tag absent from the input
      // leaves its field at the default; if a tag appears more than once, the last value read
      // wins.
      override fun decode(reader: ProtoReader): IDSText {
        var text: String = ""
        var typography_style: IDSTypographyStyle = IDSTypographyStyle.IDS_TYPOGRAPHY_STYLE_UNKNOWN
        var color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var underline: Boolean = false
        var line_through: Boolean = false
        var background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var size: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant leaves the field at its default and is
            // stored as an unknown varint under the same tag, so re-encoding still writes that
            // number.
            2 -> try {
              typography_style = IDSTypographyStyle.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> underline = ProtoAdapter.BOOL.decode(reader)
            5 -> line_through = ProtoAdapter.BOOL.decode(reader)
            6 -> try {
              background = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // This is the wrapped int32 decode; reading tag 7 makes size non-null even when the
            // wrapped value is 0.
            7 -> size = ProtoAdapter.INT32_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSText(
          text = text,
          typography_style = typography_style,
          color = color,
          underline = underline,
          line_through = line_through,
          background = background,
          size = size,
          unknownFields = unknownFields
        )
      }

      // Only size passes through the wrapper adapter's redact, and all unknown bytes are dropped;
      // text, colors, style and both flags are copied unchanged.
      override fun redact(value: IDSText): IDSText = value.copy(
        size = value.size?.let(ProtoAdapter.INT32_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
