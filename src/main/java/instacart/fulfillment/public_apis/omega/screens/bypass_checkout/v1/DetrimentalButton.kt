/*
 * DetrimentalButton is an immutable proto3 message holding a title, an analytics key and an
 * optional nested Dialog, with a companion ADAPTER that does all of its wire work. Callers build
 * instances with the constructor or copy. The ADAPTER sizes, encodes, decodes and redacts them,
 * and hands the nested field to Dialog.ADAPTER. Empty strings and a null dialog are left off the
 * wire. Tags the decoder does not know are kept in unknownFields and written back out, so a decode
 * followed by an encode does not lose them.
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

public class DetrimentalButton(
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
    jsonName = "analyticsKey",
    schemaIndex = 1,
  )
  public val analytics_key: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.Dialog#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onClickDialog",
    schemaIndex = 2,
  )
  public val on_click_dialog: Dialog? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DetrimentalButton, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws, and the ERROR deprecation level makes any call fail to compile, so copy is the
   * only way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two buttons are equal only when their unknown bytes and all three fields match. The dialog is
   * compared with Dialog.equals, and two null dialogs count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetrimentalButton) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (analytics_key != other.analytics_key) return false
    if (on_click_dialog != other.on_click_dialog) return false
    return true
  }

  /**
   * The hash is cached in Message's hashCode slot, where 0 means "not yet computed", so a message
   * whose hash really is 0 is recomputed on each call. A null dialog adds 0 before the final
   * multiply-by-37 step.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + analytics_key.hashCode()
      result = result * 37 + (on_click_dialog?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize, and a null dialog is left out, so a default button prints as
   * DetrimentalButton{title=, analytics_key=}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """analytics_key=${sanitize(analytics_key)}"""
    if (on_click_dialog != null) result += """on_click_dialog=$on_click_dialog"""
    return result.joinToString(prefix = "DetrimentalButton{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    analytics_key: String = this.analytics_key,
    on_click_dialog: Dialog? = this.on_click_dialog,
    unknownFields: ByteString = this.unknownFields,
  ): DetrimentalButton = DetrimentalButton(title, analytics_key, on_click_dialog, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DetrimentalButton> = object : ProtoAdapter<DetrimentalButton>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetrimentalButton::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.DetrimentalButton", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      // The result must match what encode writes byte for byte, because it becomes the length
      // prefix when this message is nested. For example, title "Go" adds 1 tag byte, 1 length byte
      // and 2 bytes of text, which is 4.
      public override fun encodedSize(`value`: DetrimentalButton): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.analytics_key != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.analytics_key)
        if (value.on_click_dialog != null) size += 
            Dialog.ADAPTER.encodedSizeWithTag(3, value.on_click_dialog)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes follow them.
      public override fun encode(writer: ProtoWriter, `value`: DetrimentalButton) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.analytics_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.analytics_key)
        if (value.on_click_dialog != null) Dialog.ADAPTER.encodeWithTag(writer, 3,
            value.on_click_dialog)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so steps run in the opposite order to the forward
      // encode to produce the same bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: DetrimentalButton) {
        writer.writeBytes(value.unknownFields)
        if (value.on_click_dialog != null) Dialog.ADAPTER.encodeWithTag(writer, 3,
            value.on_click_dialog)
        if (value.analytics_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.analytics_key)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Each local starts at its proto3 default, so absent tags decode as "" or null. If a tag
      // repeats, the last value overwrites earlier ones, and a repeated dialog replaces the
      // earlier one rather than merging with it.
      public override fun decode(reader: ProtoReader): DetrimentalButton {
        var title: String = ""
        var analytics_key: String = ""
        var on_click_dialog: Dialog? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> analytics_key = ProtoAdapter.STRING.decode(reader)
            3 -> on_click_dialog = Dialog.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DetrimentalButton(
          title = title,
          analytics_key = analytics_key,
          on_click_dialog = on_click_dialog,
          unknownFields = unknownFields
        )
      }

      // The strings are kept and the nested dialog goes through its own redact. Unknown bytes are
      // dropped because their content cannot be inspected.
      public override fun redact(`value`: DetrimentalButton): DetrimentalButton = value.copy(
        on_click_dialog = value.on_click_dialog?.let(Dialog.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
