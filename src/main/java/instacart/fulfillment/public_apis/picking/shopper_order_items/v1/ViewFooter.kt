/*
 * Holds a footer button's title, style, analytics event name and action as an immutable proto3
 * message, and converts it to and from the protobuf wire format through the Wire ProtoAdapter in
 * the companion object. encodedSize and both encode paths write only the fields that differ from
 * their defaults, so they must skip the same fields to agree on the byte count. Decoding starts
 * from those defaults and overwrites each field as its tag arrives. Tags it does not recognise,
 * and enum numbers it does not know, are kept in unknownFields, so they survive a decode and
 * re-encode round trip.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ButtonAction.BUTTON_ACTION_UNKNOWN
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter.ButtonStyle.BUTTON_STYLE_UNKNOWN
import okio.ByteString

/**
 * Every field defaults to its proto3 zero value. Under OMIT_IDENTITY that value is never written,
 * so a decoded message cannot tell an absent field from one explicitly set to "" or UNKNOWN.
 */
class ViewFooter(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "buttonTitle",
    schemaIndex = 0,
  )
  val button_title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter${'$'}ButtonStyle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "buttonStyle",
    schemaIndex = 1,
  )
  val button_style: ButtonStyle = BUTTON_STYLE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "analyticsEventName",
    schemaIndex = 2,
  )
  val analytics_event_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ButtonAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "footerAction",
    schemaIndex = 3,
  )
  val footer_action: ButtonAction = BUTTON_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ViewFooter, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance from the given overrides and carries the existing unknownFields unless
   * replaced.
   */
  fun copy(
    button_title: String = this.button_title,
    button_style: ButtonStyle = this.button_style,
    analytics_event_name: String = this.analytics_event_name,
    footer_action: ButtonAction = this.footer_action,
    unknownFields: ByteString = this.unknownFields
  ): ViewFooter = ViewFooter(button_title, button_style, analytics_event_name, footer_action,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ViewFooter) return false
    // Preserved unknown bytes take part in equality, so two footers with identical known fields
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (button_title != other.button_title) return false
    if (button_style != other.button_style) return false
    if (analytics_event_name != other.analytics_event_name) return false
    if (footer_action != other.footer_action) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, and 0 means "not computed yet". A footer whose
    // hash really comes to 0 is recomputed on every call. Each step multiplies the running value
    // by 37 and adds the next field's hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + button_title.hashCode()
      result = result * 37 + button_style.hashCode()
      result = result * 37 + analytics_event_name.hashCode()
      result = result * 37 + footer_action.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through sanitize, and unknownFields is left out of the text entirely.
    result += """button_title=${sanitize(button_title)}"""
    result += """button_style=$button_style"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    result += """footer_action=$footer_action"""
    return result.joinToString(prefix = "ViewFooter{", separator = ", ", postfix = "}")
  }

  /**
   * value is the number written on the wire. Numbers without a constant here are handled in decode
   * rather than failing the message.
   */
  enum class ButtonStyle(override val `value`: Int) : WireEnum {
    BUTTON_STYLE_UNKNOWN(0),
    BUTTON_STYLE_PRIMARY(1),
    BUTTON_STYLE_SECONDARY(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ButtonStyle> = object : EnumAdapter<ButtonStyle>(
          ButtonStyle::class,
          Syntax.PROTO_3,
          BUTTON_STYLE_UNKNOWN
      ) {
        // Returning null for an unlisted number makes EnumAdapter throw
        // EnumConstantNotFoundException, which ViewFooter's decode catches.
        override fun fromValue(`value`: Int): ButtonStyle? = ButtonStyle.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ButtonStyle? = when (value) {
        0 -> BUTTON_STYLE_UNKNOWN
        1 -> BUTTON_STYLE_PRIMARY
        2 -> BUTTON_STYLE_SECONDARY
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ViewFooter> = object : ProtoAdapter<ViewFooter>(
      FieldEncoding.LENGTH_DELIMITED, 
      ViewFooter::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Example: with button_title "OK" and BUTTON_STYLE_PRIMARY, the title costs 1 tag byte + 1
      // length byte + 2 bytes, and the style costs 1 tag byte + 1 varint byte. That gives 6 bytes
      // plus the size of unknownFields.
      override fun encodedSize(`value`: ViewFooter): Int {
        var size = value.unknownFields.size
        if (value.button_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.button_title)
        if (value.button_style != BUTTON_STYLE_UNKNOWN) size +=
            ButtonStyle.ADAPTER.encodedSizeWithTag(2, value.button_style)
        if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.analytics_event_name)
        if (value.footer_action != BUTTON_ACTION_UNKNOWN) size +=
            ButtonAction.ADAPTER.encodedSizeWithTag(4, value.footer_action)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ViewFooter) {
        if (value.button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.button_title)
        if (value.button_style != BUTTON_STYLE_UNKNOWN) ButtonStyle.ADAPTER.encodeWithTag(writer, 2,
            value.button_style)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        if (value.footer_action != BUTTON_ACTION_UNKNOWN) ButtonAction.ADAPTER.encodeWithTag(writer, 4,
            value.footer_action)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse,
      // starting with unknownFields. The finished bytes then match the forward encode: tags 1 to 4
      // followed by the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ViewFooter) {
        writer.writeBytes(value.unknownFields)
        if (value.footer_action != BUTTON_ACTION_UNKNOWN) ButtonAction.ADAPTER.encodeWithTag(writer, 4,
            value.footer_action)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        if (value.button_style != BUTTON_STYLE_UNKNOWN) ButtonStyle.ADAPTER.encodeWithTag(writer, 2,
            value.button_style)
        if (value.button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.button_title)
      }

      override fun decode(reader: ProtoReader): ViewFooter {
        var button_title: String = ""
        var button_style: ButtonStyle = BUTTON_STYLE_UNKNOWN
        var analytics_event_name: String = ""
        var footer_action: ButtonAction = BUTTON_ACTION_UNKNOWN
        // forEachTag reads until the message ends and returns the bytes gathered by
        // addUnknownField and readUnknownField. If a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> button_title = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              button_style = ButtonStyle.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // The unrecognised number is stored as a varint unknown field and the property keeps
              // its default. Example: a button_style of 7 decodes as BUTTON_STYLE_UNKNOWN, and 7
              // is written back after the known fields on re-encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            4 -> try {
              footer_action = ButtonAction.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ViewFooter(
          button_title = button_title,
          button_style = button_style,
          analytics_event_name = analytics_event_name,
          footer_action = footer_action,
          unknownFields = unknownFields
        )
      }

      // No field carries a redaction marker, so only the preserved unknown bytes are dropped and
      // all four fields remain.
      override fun redact(`value`: ViewFooter): ViewFooter = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
