/*
 * Defines an immutable protobuf message for a balance-on-hand prompt and a nested button message,
 * each with its own Wire ProtoAdapter for encoding, decoding, sizing and redaction. Values travel
 * from wire bytes through the companion ADAPTER's decode into constructor parameters, and back out
 * through encodedSize and encode. The outer adapter hands its two button fields to Button.ADAPTER,
 * so a change to Button's layout affects both. Unrecognized tags are kept as raw bytes in
 * unknownFields and written back on encode, so a round trip preserves them.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * String fields default to the empty string and the buttons to null; these are the proto3 identity
 * values that the adapter leaves out when encoding.
 */
class BalanceOnHandPrompt(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val subtitle: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val description: String = "",
  @WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BalanceOnHandPrompt\$Button#ADAPTER",
    jsonName = "primaryButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val primary_button: BalanceOnHandPrompt.Button? = null,
  @WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BalanceOnHandPrompt\$Button#ADAPTER",
    jsonName = "secondaryButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val secondary_button: BalanceOnHandPrompt.Button? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "analyticsEventName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BalanceOnHandPrompt, Nothing>(ADAPTER, unknownFields) {
  // This always throws AssertionError, so new values come from the constructor or copy.
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Because unknownFields is compared first, two prompts with identical visible fields still
  // differ if they carried different unrecognized bytes. Buttons are compared with Button.equals,
  // and two null buttons count as equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceOnHandPrompt) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (description != other.description) return false
    if (primary_button != other.primary_button) return false
    if (secondary_button != other.secondary_button) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
  // field is folded in as result * 37 + fieldHash, and a null button adds 0. A result of exactly 0
  // is never cached, so it is computed again on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + (primary_button?.hashCode() ?: 0)
      result = result * 37 + (secondary_button?.hashCode() ?: 0)
      result = result * 37 + analytics_event_name.hashCode()
      hashCode = result
    }
    return result
  }

  // Strings go through sanitize and are printed even when empty, for example "title=". Null
  // buttons are left out, and unknownFields never appear in the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    result += """description=${sanitize(description)}"""
    if (primary_button != null) result += """primary_button=$primary_button"""
    if (secondary_button != null) result += """secondary_button=$secondary_button"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "BalanceOnHandPrompt{", separator = ", ", postfix = "}")
  }

  // Any argument that is not named keeps the current value, including unknownFields, so copying
  // with one changed field still carries the unrecognized bytes along.
  fun copy(
    title: String = this.title,
    subtitle: String = this.subtitle,
    description: String = this.description,
    primary_button: BalanceOnHandPrompt.Button? = this.primary_button,
    secondary_button: BalanceOnHandPrompt.Button? = this.secondary_button,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields,
  ): BalanceOnHandPrompt = BalanceOnHandPrompt(title, subtitle, description, primary_button,
      secondary_button, analytics_event_name, unknownFields)

  // A single-string message, used for both primary_button and secondary_button.
  class Button(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Button, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Like the outer equals, this counts differing unknownFields as inequality even when text
    // matches.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Button) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      return true
    }

    // The cached hash is unknownFields.hashCode() * 37 + text.hashCode(). It is recomputed on each
    // call only if that sum is 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + text.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """text=${sanitize(text)}"""
      return result.joinToString(prefix = "Button{", separator = ", ", postfix = "}")
    }

    fun copy(text: String = this.text, unknownFields: ByteString = this.unknownFields): Button =
        Button(text, unknownFields)

    companion object {
      // The adapter is registered as length-delimited under a type URL with proto3 syntax, and the
      // outer adapter calls it for tags 4 and 5.
      @JvmField
      val ADAPTER: ProtoAdapter<Button> = object : ProtoAdapter<Button>(
        FieldEncoding.LENGTH_DELIMITED, 
        Button::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BalanceOnHandPrompt.Button", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // An empty text adds nothing, so Button("") with no unknown bytes has size 0. The size
        // must match what encode writes, because a parent message uses it as the length prefix.
        override fun encodedSize(`value`: Button): Int {
          var size = value.unknownFields.size
          if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          return size
        }

        // Field 1 is written first and the unknown bytes are appended after it.
        override fun encode(writer: ProtoWriter, `value`: Button) {
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          writer.writeBytes(value.unknownFields)
        }

        // A reverse writer fills its buffer from the back, so the steps run in the opposite order
        // to the forward encode. This produces the same byte layout.
        override fun encode(writer: ReverseProtoWriter, `value`: Button) {
          writer.writeBytes(value.unknownFields)
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }

        // If tag 1 is missing, text stays empty, and if it repeats, the last value wins. Every
        // other tag is copied into unknownFields by forEachTag.
        override fun decode(reader: ProtoReader): Button {
          var text: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Button(
            text = text,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped, and text is kept as it is.
        override fun redact(`value`: Button): Button = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * This adapter is used to read and write prompts. It hands tags 4 and 5 to Button.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceOnHandPrompt> = object :
        ProtoAdapter<BalanceOnHandPrompt>(
      FieldEncoding.LENGTH_DELIMITED, 
      BalanceOnHandPrompt::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BalanceOnHandPrompt", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // This mirrors encode condition by condition. For a title of "Hi", tag 1 costs one key byte,
      // one length byte and two data bytes, so 4 bytes in total. Buttons are sized with
      // encodedSizeWithTag, which includes their own key and length prefix.
      override fun encodedSize(`value`: BalanceOnHandPrompt): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.description)
        if (value.primary_button != null) size += Button.ADAPTER.encodedSizeWithTag(4,
            value.primary_button)
        if (value.secondary_button != null) size += Button.ADAPTER.encodedSizeWithTag(5,
            value.secondary_button)
        if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.analytics_event_name)
        return size
      }

      // Fields are written in ascending tag order, skipping empty strings and null buttons, and
      // unknown bytes come last.
      override fun encode(writer: ProtoWriter, `value`: BalanceOnHandPrompt) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.primary_button != null) Button.ADAPTER.encodeWithTag(writer, 4,
            value.primary_button)
        if (value.secondary_button != null) Button.ADAPTER.encodeWithTag(writer, 5,
            value.secondary_button)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // The order is the reverse of the forward encode, from unknown bytes through tag 6 down to
      // tag 1, because the writer prepends. If a field is added, it has to be placed in both
      // encode methods.
      override fun encode(writer: ReverseProtoWriter, `value`: BalanceOnHandPrompt) {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.analytics_event_name)
        if (value.secondary_button != null) Button.ADAPTER.encodeWithTag(writer, 5,
            value.secondary_button)
        if (value.primary_button != null) Button.ADAPTER.encodeWithTag(writer, 4,
            value.primary_button)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Fields absent from the input keep their defaults, so a missing button stays null. A button
      // present with empty content decodes to a non-null Button(""). When a tag repeats, the later
      // occurrence replaces the earlier one.
      override fun decode(reader: ProtoReader): BalanceOnHandPrompt {
        var title: String = ""
        var subtitle: String = ""
        var description: String = ""
        var primary_button: BalanceOnHandPrompt.Button? = null
        var secondary_button: BalanceOnHandPrompt.Button? = null
        var analytics_event_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> primary_button = Button.ADAPTER.decode(reader)
            5 -> secondary_button = Button.ADAPTER.decode(reader)
            6 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BalanceOnHandPrompt(
          title = title,
          subtitle = subtitle,
          description = description,
          primary_button = primary_button,
          secondary_button = secondary_button,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // Both buttons are redacted through Button.ADAPTER, null buttons stay null, and unknown
      // bytes are dropped. The string fields are copied unchanged.
      override fun redact(`value`: BalanceOnHandPrompt): BalanceOnHandPrompt = value.copy(
        primary_button = value.primary_button?.let(Button.ADAPTER::redact),
        secondary_button = value.secondary_button?.let(Button.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
