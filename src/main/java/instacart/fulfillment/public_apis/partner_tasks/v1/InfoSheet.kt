/*
 * Holds a protobuf message with two optional strings, title and text, plus a plain string
 * button_text, and converts it to and from proto3 bytes through the companion ADAPTER. title and
 * text use the STRING_VALUE wrapper adapter, so null (not sent) stays distinct from an empty
 * string. button_text follows proto3 identity rules, so "" is never written and absent reads back
 * as "". Unknown tags survive a decode and encode in unknownFields, and redact clears them.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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

class InfoSheet(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  val text: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "buttonText",
    schemaIndex = 2,
  )
  val button_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InfoSheet, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InfoSheet) return false
    // Differing unknownFields make two messages unequal even when title, text and button_text
    // match.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (text != other.text) return false
    if (button_text != other.button_text) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Same cached-hash scheme as in Image: 0 triggers recomputation, and null title or text
    // contributes 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + button_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // title and text appear only when non-null and are printed without sanitize, while button_text
    // is always listed.
    if (title != null) result += """title=$title"""
    if (text != null) result += """text=$text"""
    result += """button_text=${sanitize(button_text)}"""
    return result.joinToString(prefix = "InfoSheet{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: String? = this.title,
    text: String? = this.text,
    button_text: String = this.button_text,
    unknownFields: ByteString = this.unknownFields,
  ): InfoSheet = InfoSheet(title, text, button_text, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InfoSheet> = object : ProtoAdapter<InfoSheet>(
      FieldEncoding.LENGTH_DELIMITED, 
      InfoSheet::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.InfoSheet", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(`value`: InfoSheet): Int {
        var size = value.unknownFields.size
        // Each term is counted under the same condition encode uses to write it, so the computed
        // size matches the written bytes.
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
        if (value.text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.text)
        if (value.button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.button_text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InfoSheet) {
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
        if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.button_text)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: InfoSheet) {
        writer.writeBytes(value.unknownFields)
        // Fields go in descending tag order, 3 then 2 then 1, because the reverse writer flips
        // them back into ascending order in the output.
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.button_text)
        if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): InfoSheet {
        var title: String? = null
        var button_text: String = ""
        var text: String? = null
        // Locals start at the constructor defaults, so an empty input decodes to title null, text
        // null and button_text "".
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> text = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> button_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InfoSheet(
          title = title,
          text = text,
          button_text = button_text,
          unknownFields = unknownFields
        )
      }

      // Non-null title and text go through STRING_VALUE.redact and nulls stay null; button_text is
      // copied unchanged and unknownFields are dropped.
      override fun redact(`value`: InfoSheet): InfoSheet = value.copy(
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        text = value.text?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
