/*
 * Holds an immutable proto3 message for a footer button, with label text, a visual style, an
 * action and any unrecognised bytes. The nested ButtonStyle and ButtonAction enums map wire
 * numbers through fromValue, and each uses its 0 constant as the default. The companion ADAPTER
 * writes only non-default fields and decodes into defaults first. A decoded enum number that
 * fromValue cannot map is stored as an unknown varint field, so it survives a later re-encode
 * instead of failing the decode.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class FooterButton(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: String = "",
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.FooterButton${'$'}ButtonStyle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val style: ButtonStyle = ButtonStyle.BUTTON_STYLE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.FooterButton${'$'}ButtonAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val action: ButtonAction = ButtonAction.BUTTON_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FooterButton, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so copy is the only way to derive a changed button.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too. For example, a decoded button whose style number 7 was kept as
   * an unknown field is not equal to one built with the same text and BUTTON_STYLE_UNKNOWN.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FooterButton) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (style != other.style) return false
    if (action != other.action) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 as the "not computed" marker. It
   * folds unknown bytes, text, style and action, multiplying by 37 between each step.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + style.hashCode()
      result = result * 37 + action.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All three fields are always printed, even at their defaults, and only the text goes through
   * sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """text=${sanitize(text)}"""
    result += """style=$style"""
    result += """action=$action"""
    return result.joinToString(prefix = "FooterButton{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown bytes are kept unless overridden, including any enum numbers preserved during decode.
   */
  public fun copy(
    text: String = this.text,
    style: ButtonStyle = this.style,
    action: ButtonAction = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): FooterButton = FooterButton(text, style, action, unknownFields)

  /**
   * value is the number written on the wire. Only 0, 1 and 2 have constants.
   */
  public enum class ButtonAction(
    override val `value`: Int,
  ) : WireEnum {
    BUTTON_ACTION_UNKNOWN(0),
    BUTTON_ACTION_NEXT(1),
    BUTTON_ACTION_VERIFY_ID(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ButtonAction> = object : EnumAdapter<ButtonAction>(ButtonAction::class, PROTO_3, BUTTON_ACTION_UNKNOWN) {
        public override fun fromValue(`value`: Int): ButtonAction? = ButtonAction.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ButtonAction? = when (value) {
            0 -> BUTTON_ACTION_UNKNOWN
            1 -> BUTTON_ACTION_NEXT
            2 -> BUTTON_ACTION_VERIFY_ID
            else -> null
          }
    }
  }

  public enum class ButtonStyle(
    override val `value`: Int,
  ) : WireEnum {
    BUTTON_STYLE_UNKNOWN(0),
    BUTTON_STYLE_TAP(1),
    BUTTON_STYLE_SLIDE(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ButtonStyle> = object : EnumAdapter<ButtonStyle>(ButtonStyle::class, PROTO_3, BUTTON_STYLE_UNKNOWN) {
        public override fun fromValue(`value`: Int): ButtonStyle? = ButtonStyle.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ButtonStyle? = when (value) {
            0 -> BUTTON_STYLE_UNKNOWN
            1 -> BUTTON_STYLE_TAP
            2 -> BUTTON_STYLE_SLIDE
            else -> null
          }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FooterButton> = object : ProtoAdapter<FooterButton>(
      FieldEncoding.LENGTH_DELIMITED, 
      FooterButton::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.FooterButton", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_order_handoff_screen_details/v1/runner_order_handoff_screen_details.proto"
    ) {
      // Uses the same non-default checks as encode, so the size matches the bytes written. For
      // example, text "" with BUTTON_STYLE_TAP and BUTTON_ACTION_UNKNOWN counts only the unknown
      // bytes plus tag 2.
      public override fun encodedSize(`value`: FooterButton): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.style != ButtonStyle.BUTTON_STYLE_UNKNOWN)
            size += ButtonStyle.ADAPTER.encodedSizeWithTag(2, value.style)
        if (value.action != ButtonAction.BUTTON_ACTION_UNKNOWN)
            size += ButtonAction.ADAPTER.encodedSizeWithTag(3, value.action)
        return size
      }

      // Writes tags 1, 2 and 3 in order, then appends the unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: FooterButton): Unit {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.style != ButtonStyle.BUTTON_STYLE_UNKNOWN)
            ButtonStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
        if (value.action != ButtonAction.BUTTON_ACTION_UNKNOWN)
            ButtonAction.ADAPTER.encodeWithTag(writer, 3, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse because this writer prepends. It yields the same layout as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: FooterButton): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.action != ButtonAction.BUTTON_ACTION_UNKNOWN)
            ButtonAction.ADAPTER.encodeWithTag(writer, 3, value.action)
        if (value.style != ButtonStyle.BUTTON_STYLE_UNKNOWN)
            ButtonStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      // Each local begins at its default, so a missing tag keeps the default and a repeated tag
      // keeps the last value.
      public override fun decode(reader: ProtoReader): FooterButton {
        var text: String = ""
        var style: ButtonStyle = ButtonStyle.BUTTON_STYLE_UNKNOWN
        var action: ButtonAction = ButtonAction.BUTTON_ACTION_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            // Unrecognized enum values are kept as unknown fields.
            2 -> try {
              style = ButtonStyle.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            // Handled the same way as style, so an unmapped action number is kept under tag 3.
            3 -> try {
              action = ButtonAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return FooterButton(
          text = text,
          style = style,
          action = action,
          unknownFields = unknownFields
        )
      }

      // text, style and action are kept, while unknown bytes are dropped, which also discards any
      // unmapped enum numbers saved during decode.
      public override fun redact(`value`: FooterButton): FooterButton = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
