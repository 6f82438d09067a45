/*
 * Holds an immutable proto3 message for a replacement flow offering several options: an optional
 * nested View (title, description, optional footer), a repeated list of SpecificReplacementItem
 * values and an analytics event name, plus unknown fields kept as raw bytes. Each class's
 * companion ADAPTER moves values between objects and wire bytes, and encodedSize, both encode
 * methods and decode must agree on tags 1, 2 and 3. Values equal to proto3 defaults (empty string,
 * null message, empty list) are skipped on write and come back as those defaults on read.
 * Redaction runs nested messages through their own adapters and drops unknown fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null view means tag 1 was absent. unknownFields holds the bytes of tags this schema does not
 * declare, so they are written back out on encode instead of being lost.
 */
class MultipleOptionReplacementFlow(
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultipleOptionReplacementFlow${"$"}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val view: View? = null,
  specific_replacement_items: List<SpecificReplacementItem> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "analyticsEventName",
    schemaIndex = 2,
  )
  val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MultipleOptionReplacementFlow, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument of the same name goes through immutableCopyOf, labelled with the
   * field name, before being stored. This property, not the raw parameter, is what equals,
   * hashCode, toString and the adapter read.
   */
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SpecificReplacementItem#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "specificReplacementItems",
    schemaIndex = 1,
  )
  val specific_replacement_items: List<SpecificReplacementItem> =
      immutableCopyOf("specific_replacement_items", specific_replacement_items)

  /**
   * This always throws AssertionError, so callers must use copy to derive a changed message.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two messages with identical known fields but
   * different unrecognised bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultipleOptionReplacementFlow) return false
    return unknownFields == other.unknownFields
        && view == other.view
        && specific_replacement_items == other.specific_replacement_items
        && analytics_event_name == other.analytics_event_name
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
   * message whose combined hash really is 0 is therefore recomputed on every call. A null view
   * contributes 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + specific_replacement_items.hashCode()
      result = result * 37 + analytics_event_name.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null view and an empty list are left out of the text, but analytics_event_name is always
   * printed, passed through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (specific_replacement_items.isNotEmpty()) result +=
        """specific_replacement_items=${specific_replacement_items}"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "MultipleOptionReplacementFlow{", separator = ", ", postfix
        = "}")
  }

  /**
   * Any argument left out keeps the current value. The list passes through the constructor again,
   * so it is copied the same way as a new message's list.
   */
  fun copy(
    view: View? = this.view,
    specific_replacement_items: List<SpecificReplacementItem> = this.specific_replacement_items,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields,
  ): MultipleOptionReplacementFlow = MultipleOptionReplacementFlow(view, specific_replacement_items,
      analytics_event_name, unknownFields)

  /**
   * View is the nested message behind tag 1. It carries its own adapter, equality and redaction,
   * which the outer class delegates to.
   */
  public class View(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val description: String = "",
    @field:WireField(
      tag = 3,
      adapter =
          "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "lookForDifferentOptionsFooter",
      schemaIndex = 2,
    )
    val look_for_different_options_footer: ViewFooter? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality works as in the outer class: identity first, then type, then unknown bytes and each
    // field.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      return unknownFields == other.unknownFields
          && title == other.title
          && description == other.description
          && look_for_different_options_footer == other.look_for_different_options_footer
    }

    // The lazy cache works as in the outer hashCode, and a null footer contributes 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + (look_for_different_options_footer?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Title and description are always shown via sanitize. The footer appears only when it is
    // non-null.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      if (look_for_different_options_footer != null) result +=
          """look_for_different_options_footer=$look_for_different_options_footer"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    // This is the only way to derive a changed View, since newBuilder throws. redact relies on it
    // to swap in the redacted footer and empty unknown fields.
    public fun copy(
      title: String = this.title,
      description: String = this.description,
      look_for_different_options_footer: ViewFooter? = this.look_for_different_options_footer,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, description, look_for_different_options_footer, unknownFields)

    public companion object {
      private const val serialVersionUID: Long = 0L

      // Encoded as length-delimited data under this type URL with proto3 rules, so default-valued
      // fields never reach the wire.
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultipleOptionReplacementFlow.View",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // The skip conditions here must match encode exactly. When a View is nested inside another
        // message, this size becomes the length prefix, and a mismatch would leave the surrounding
        // bytes misframed.
        override fun encodedSize(`value`: View): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += STRING.encodedSizeWithTag(2, value.description)
          if (value.look_for_different_options_footer != null) size +=
              ViewFooter.ADAPTER.encodedSizeWithTag(3, value.look_for_different_options_footer)
          return size
        }

        // Known fields go out in ascending tag order, and the preserved unknown bytes follow at
        // the end.
        override fun encode(writer: ProtoWriter, `value`: View) {
          if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") STRING.encodeWithTag(writer, 2, value.description)
          if (value.look_for_different_options_footer != null)
              ViewFooter.ADAPTER.encodeWithTag(writer, 3, value.look_for_different_options_footer)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back. Writing unknown bytes first and tag 1
        // last therefore yields the same layout as the forward encode: tags 1, 2, 3, then unknown
        // bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: View) {
          writer.writeBytes(value.unknownFields)
          if (value.look_for_different_options_footer != null)
              ViewFooter.ADAPTER.encodeWithTag(writer, 3, value.look_for_different_options_footer)
          if (value.description != "") STRING.encodeWithTag(writer, 2, value.description)
          if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
        }

        // Locals start at the proto3 defaults, so a missing tag leaves an empty string or a null
        // footer. If a tag appears twice, the later value replaces the earlier one, including for
        // the footer. forEachTag returns the bytes gathered by readUnknownField.
        override fun decode(reader: ProtoReader): View {
          var title: String = ""
          var description: String = ""
          var look_for_different_options_footer: ViewFooter? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = STRING.decode(reader)
              2 -> description = STRING.decode(reader)
              3 ->
                  look_for_different_options_footer = ViewFooter.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            description = description,
            look_for_different_options_footer = look_for_different_options_footer,
            unknownFields = unknownFields
          )
        }

        // Title and description are kept unchanged. Only the footer is redacted through its own
        // adapter, and all unknown bytes are dropped.
        override fun redact(`value`: View): View = value.copy(
          look_for_different_options_footer =
              value.look_for_different_options_footer?.let(ViewFooter.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * This adapter serialises the outer message and delegates to View.ADAPTER,
     * SpecificReplacementItem.ADAPTER and STRING for its fields.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MultipleOptionReplacementFlow> = object :
        ProtoAdapter<MultipleOptionReplacementFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultipleOptionReplacementFlow::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultipleOptionReplacementFlow",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The repeated adapter counts one tagged, length-prefixed entry per item, so an empty list
      // adds nothing. For example, two items add two tag-2 entries to the unknown-bytes size.
      override fun encodedSize(`value`: MultipleOptionReplacementFlow): Int {
        var size = value.unknownFields.size
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        size += SpecificReplacementItem.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.specific_replacement_items)
        if (value.analytics_event_name != "") size += STRING.encodedSizeWithTag(3,
            value.analytics_event_name)
        return size
      }

      // The list needs no emptiness check because the repeated adapter writes nothing for zero
      // items. Items go out in list order.
      override fun encode(writer: ProtoWriter, `value`: MultipleOptionReplacementFlow) {
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        SpecificReplacementItem.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.specific_replacement_items)
        if (value.analytics_event_name != "") STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode in reverse for the back-filling writer. The repeated
      // adapter handles list order itself, so item order on the wire matches the forward path.
      override fun encode(writer: ReverseProtoWriter, `value`: MultipleOptionReplacementFlow) {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        SpecificReplacementItem.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.specific_replacement_items)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // The list starts empty, and each tag-2 occurrence appends one decoded item, which keeps
      // wire order. For tags 1 and 3, the last occurrence wins.
      override fun decode(reader: ProtoReader): MultipleOptionReplacementFlow {
        var view: View? = null
        val specific_replacement_items = mutableListOf<SpecificReplacementItem>()
        var analytics_event_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = View.ADAPTER.decode(reader)
            2 ->
                specific_replacement_items.add(SpecificReplacementItem.ADAPTER.decode(reader))
            3 -> analytics_event_name = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list handed to the constructor is passed through immutableCopyOf there, like
        // any caller-supplied list.
        return MultipleOptionReplacementFlow(
          view = view,
          specific_replacement_items =
              specific_replacement_items,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted with SpecificReplacementItem.ADAPTER, and view is redacted if
      // present. analytics_event_name is left unchanged, and unknown bytes are cleared.
      override fun redact(`value`: MultipleOptionReplacementFlow): MultipleOptionReplacementFlow =
          value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        specific_replacement_items = value.specific_replacement_items.redactElements(SpecificReplacementItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
