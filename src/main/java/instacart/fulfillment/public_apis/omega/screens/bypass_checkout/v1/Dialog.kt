/*
 * Dialog is an immutable proto3 message with three string fields (title, subtitle and
 * primary_button_title), used as the nested dialog of DetrimentalButton. Its companion ADAPTER
 * computes size, encodes forward and in reverse, decodes and redacts. Each of the three strings is
 * left off the wire when empty. Tags the decoder does not recognise are collected into
 * unknownFields and written out again on encode, so they pass through unchanged.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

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

public class Dialog(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val subtitle: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "primaryButtonTitle",
    schemaIndex = 2,
  )
  public val primary_button_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Dialog, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws an AssertionError, and the ERROR deprecation level already blocks calls at
   * compile time, so copy is the way to make a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality requires identical unknown bytes as well as the three strings, so two dialogs with
   * the same text but different unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Dialog) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (primary_button_title != other.primary_button_title) return false
    return true
  }

  /**
   * The hash is computed once and stored in Message's cached slot. A stored 0 is treated as "not
   * computed", so such a value is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + primary_button_title.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All three strings appear even when empty, each passed through sanitize, for example
   * Dialog{title=, subtitle=, primary_button_title=}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    result += """primary_button_title=${sanitize(primary_button_title)}"""
    return result.joinToString(prefix = "Dialog{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    subtitle: String = this.subtitle,
    primary_button_title: String = this.primary_button_title,
    unknownFields: ByteString = this.unknownFields,
  ): Dialog = Dialog(title, subtitle, primary_button_title, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Dialog> = object : ProtoAdapter<Dialog>(
      FieldEncoding.LENGTH_DELIMITED, 
      Dialog::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.Dialog", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      // The result must equal the byte count encode produces, since a parent uses it as this
      // message's length prefix. An all-empty dialog with no unknown bytes sizes to 0.
      public override fun encodedSize(`value`: Dialog): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        if (value.primary_button_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.primary_button_title)
        return size
      }

      // Tags 1, 2 and 3 are written in ascending order, each only when non-empty, followed by the
      // preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: Dialog) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.primary_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_button_title)
        writer.writeBytes(value.unknownFields)
      }

      // The order is the mirror image of the forward encode, so that the back-to-front writer
      // yields an identical byte sequence.
      public override fun encode(writer: ReverseProtoWriter, `value`: Dialog) {
        writer.writeBytes(value.unknownFields)
        if (value.primary_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_button_title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // The locals start empty, so a missing tag leaves its field as "". A repeated tag keeps only
      // its last value, and any other tag is read into the returned unknownFields.
      public override fun decode(reader: ProtoReader): Dialog {
        var title: String = ""
        var subtitle: String = ""
        var primary_button_title: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> primary_button_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Dialog(
          title = title,
          subtitle = subtitle,
          primary_button_title = primary_button_title,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the three strings stay as they are.
      public override fun redact(`value`: Dialog): Dialog = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
