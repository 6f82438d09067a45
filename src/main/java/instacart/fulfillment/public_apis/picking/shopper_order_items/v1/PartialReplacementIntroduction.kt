/*
 * Models a proto3 message made of an optional nested View, an optional item row and an analytics
 * event name, and converts it to and from protobuf bytes through the companion ADAPTER objects.
 * The outer adapter hands the view to View.ADAPTER, which in turn hands its texts, warning message
 * and buttons to those types' own adapters. Decoding collects fields by tag and keeps any
 * unrecognised tag's bytes as unknownFields, so encoding can append them again and they survive a
 * round trip. Redaction returns a copy with nested messages redacted and unknown fields dropped.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Immutable value whose fields default to their proto3 identity (null or the empty string); the
 * adapter skips identity values when encoding, so an absent field and a default one look the same
 * after decoding.
 */
public class PartialReplacementIntroduction(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementIntroduction\$View#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val view: PartialReplacementIntroduction.View? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
    jsonName = "itemRow",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val item_row: PickingItemRow? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "analyticsEventName",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartialReplacementIntroduction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unsupported here: newBuilder always throws AssertionError, so derive changed
   * values with copy instead.
   */
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also compares unknownFields, so two messages with equal known fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartialReplacementIntroduction) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (item_row != other.item_row) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed; a value
   * whose real hash is 0 is therefore recomputed on every call. Each field is folded in with
   * multiplier 37, and a null nested message adds 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + (item_row?.hashCode() ?: 0)
      result = result * 37 + analytics_event_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null nested messages are left out, but analytics_event_name is always listed, even when empty,
   * after passing through sanitize; unknownFields are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (item_row != null) result += """item_row=$item_row"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "PartialReplacementIntroduction{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(analytics_event_name = "x") keeps view,
   * item_row and unknownFields as they are.
   */
  public fun copy(
    view: View? = this.view,
    item_row: PickingItemRow? = this.item_row,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields,
  ): PartialReplacementIntroduction = PartialReplacementIntroduction(view, item_row,
      analytics_event_name, unknownFields)

  /**
   * Nested message with a title, partial replacement information, an optional warning message and
   * a repeated list of footer buttons.
   */
  public class View(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val title: CompositeText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      jsonName = "partialReplacementInformation",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val partial_replacement_information: CompositeText? = null,
    @field:WireField(
      tag = 3,
      adapter =
          "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemWarningMessage#ADAPTER",
      jsonName = "footerQualityScoreMessage",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val footer_quality_score_message: PickingItemWarningMessage? = null,
    buttons: List<ViewFooter> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      schemaIndex = 3,
      label = WireField.Label.REPEATED,
    )
    // Repeated fields are never null: the constructor defaults to an empty list, and the stored
    // list comes from immutableCopyOf rather than being the argument itself.
    public val buttons: List<ViewFooter> = immutableCopyOf("buttons", buttons)

    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // buttons is compared as a List, so the same buttons in a different order make two views
    // unequal.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (partial_replacement_information != other.partial_replacement_information) return false
      if (footer_quality_score_message != other.footer_quality_score_message) return false
      if (buttons != other.buttons) return false
      return true
    }

    // Same lazy caching as the outer hashCode: 0 in the slot means compute now, and buttons
    // contributes its List hash, which depends on element order.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 +
            (partial_replacement_information?.hashCode() ?: 0)
        result = result * 37 + (footer_quality_score_message?.hashCode() ?: 0)
        result = result * 37 + buttons.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      if (partial_replacement_information != null) result +=
          """partial_replacement_information=$partial_replacement_information"""
      if (footer_quality_score_message != null) result +=
          """footer_quality_score_message=$footer_quality_score_message"""
      // An empty buttons list is omitted, so a view with every field at its default prints as
      // View{}.
      if (buttons.isNotEmpty()) result += """buttons=$buttons"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    public fun copy(
      title: CompositeText? = this.title,
      partial_replacement_information: CompositeText? = this.partial_replacement_information,
      footer_quality_score_message: PickingItemWarningMessage? = this.footer_quality_score_message,
      buttons: List<ViewFooter> = this.buttons,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, partial_replacement_information, footer_quality_score_message, buttons,
        unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        PartialReplacementIntroduction.View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementIntroduction.View", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Must count exactly the bytes encode writes, because the length prefix of the enclosing
        // message is taken from this size. Null fields add nothing, and an empty buttons list adds
        // 0 through the repeated adapter.
        public override fun encodedSize(`value`: View): Int {
          var size = value.unknownFields.size
          if (value.title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.title)
          if (value.partial_replacement_information != null) size +=
              CompositeText.ADAPTER.encodedSizeWithTag(2, value.partial_replacement_information)
          if (value.footer_quality_score_message != null) size +=
              PickingItemWarningMessage.ADAPTER.encodedSizeWithTag(3, value.footer_quality_score_message)
          size += ViewFooter.ADAPTER.asRepeated().encodedSizeWithTag(4, value.buttons)
          return size
        }

        // Writes fields in ascending tag order 1 to 4 and then the raw unknownFields bytes.
        public override fun encode(writer: ProtoWriter, `value`: View) {
          if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
          if (value.partial_replacement_information != null)
              CompositeText.ADAPTER.encodeWithTag(writer, 2, value.partial_replacement_information)
          if (value.footer_quality_score_message != null)
              PickingItemWarningMessage.ADAPTER.encodeWithTag(writer, 3,
              value.footer_quality_score_message)
          ViewFooter.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.buttons)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards, so the steps run in the
        // opposite order, unknownFields first and tag 1 last, to give the same byte layout as the
        // forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: View) {
          writer.writeBytes(value.unknownFields)
          ViewFooter.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.buttons)
          if (value.footer_quality_score_message != null)
              PickingItemWarningMessage.ADAPTER.encodeWithTag(writer, 3,
              value.footer_quality_score_message)
          if (value.partial_replacement_information != null)
              CompositeText.ADAPTER.encodeWithTag(writer, 2, value.partial_replacement_information)
          if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }

        // Every field starts at its default and is overwritten as tags arrive, so a repeated tag
        // 1, 2 or 3 keeps the last value read, while each tag 4 appends one button. Any other tag
        // is consumed by readUnknownField, and forEachTag returns those bytes as unknownFields.
        public override fun decode(reader: ProtoReader): View {
          var title: CompositeText? = null
          var partial_replacement_information: CompositeText? = null
          var footer_quality_score_message: PickingItemWarningMessage? = null
          val buttons = mutableListOf<ViewFooter>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = CompositeText.ADAPTER.decode(reader)
              2 -> partial_replacement_information = CompositeText.ADAPTER.decode(reader)
              3 -> footer_quality_score_message = PickingItemWarningMessage.ADAPTER.decode(reader)
              4 -> buttons.add(ViewFooter.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            partial_replacement_information = partial_replacement_information,
            footer_quality_score_message = footer_quality_score_message,
            buttons = buttons,
            unknownFields = unknownFields
          )
        }

        // Each nested message and each button is redacted through its own adapter, and
        // unknownFields is cleared so no unrecognised bytes remain in the redacted copy.
        public override fun redact(`value`: View): View = value.copy(
          title = value.title?.let(CompositeText.ADAPTER::redact),
          partial_replacement_information =
              value.partial_replacement_information?.let(CompositeText.ADAPTER::redact),
          footer_quality_score_message =
              value.footer_quality_score_message?.let(PickingItemWarningMessage.ADAPTER::redact),
          buttons = value.buttons.redactElements(ViewFooter.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Adapter for the outer message; the type URL is the name under which it is identified when
   * packed as google.protobuf.Any.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartialReplacementIntroduction> = object :
        ProtoAdapter<PartialReplacementIntroduction>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartialReplacementIntroduction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementIntroduction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // analytics_event_name counts only when non-empty, matching proto3 identity omission; with a
      // view set, no item row and a name of "", the size is unknownFields.size plus the tagged
      // size of the view alone.
      public override fun encodedSize(`value`: PartialReplacementIntroduction): Int {
        var size = value.unknownFields.size
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        if (value.item_row != null) size += PickingItemRow.ADAPTER.encodedSizeWithTag(2, value.item_row)
        if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.analytics_event_name)
        return size
      }

      // Fields go out in tag order 1, 2, 3 with identity values skipped, followed by the unknown
      // bytes.
      public override fun encode(writer: ProtoWriter, `value`: PartialReplacementIntroduction): Unit
          {
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.item_row)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode for a writer that builds backwards: unknown bytes first, then
      // tag 3 down to tag 1.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: PartialReplacementIntroduction): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.item_row)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // A message with no tag 3 leaves analytics_event_name as "", so an absent name and an
      // explicitly empty one decode to equal values.
      public override fun decode(reader: ProtoReader): PartialReplacementIntroduction {
        var view: View? = null
        var item_row: PickingItemRow? = null
        var analytics_event_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = View.ADAPTER.decode(reader)
            2 -> item_row = PickingItemRow.ADAPTER.decode(reader)
            3 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartialReplacementIntroduction(
          view = view,
          item_row = item_row,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // copy does not override analytics_event_name, so the name is kept unchanged; only view and
      // item_row are redacted, and unknownFields is emptied.
      public override fun redact(`value`: PartialReplacementIntroduction):
          PartialReplacementIntroduction = value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        item_row = value.item_row?.let(PickingItemRow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
