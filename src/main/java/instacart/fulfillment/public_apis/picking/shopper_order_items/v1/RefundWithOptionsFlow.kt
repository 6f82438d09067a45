/*
 * Defines a proto3 message for a refund-with-options screen using the Wire runtime, with a nested
 * View message that holds the screen's texts and an optional footer. Each class pairs immutable
 * fields with a companion ADAPTER that sizes, encodes, decodes and redacts instances. Encoding
 * runs ADAPTER.encodedSize and then one of the two encode overloads, which nest into the View,
 * PickingItemRow and ViewFooter adapters. Fields holding their default (empty string or null) are
 * left off the wire. Tags the decoder does not know are kept as raw unknownFields bytes and
 * written back out on the next encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A null view or item_row means the field was absent on the wire, since proto3 message fields have
 * no default instance here. An empty analytics_event_name cannot be told apart from an unset one.
 */
class RefundWithOptionsFlow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundWithOptionsFlow${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val view: View? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemRow",
    schemaIndex = 1
  )
  val item_row: PickingItemRow? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "analyticsEventName",
    schemaIndex = 2
  )
  val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RefundWithOptionsFlow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Its five string fields default to empty and are omitted from the encoding when empty. footer
   * is the only nested message field.
   */
  class View(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val description: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "itemRefundSectionTitle",
      schemaIndex = 2
    )
    val item_refund_section_title: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "replacementOptionsSectionTitle",
      schemaIndex = 3
    )
    val replacement_options_section_title: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "changeReplacementOptionsButtonTitle",
      schemaIndex = 4
    )
    val change_replacement_options_button_title: String = "",
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
    )
    val footer: ViewFooter? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported, and calling this throws AssertionError. Use copy to derive a
    // changed instance.
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields take part in equality, so two Views with the same known fields but different
    // retained unknown bytes compare unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (item_refund_section_title != other.item_refund_section_title) return false
      if (replacement_options_section_title !=
              other.replacement_options_section_title) return false
      if (change_replacement_options_button_title !=
              other.change_replacement_options_button_title) return false
      if (footer != other.footer) return false
      return true
    }

    // super.hashCode caches the result, and 0 means "not yet computed". A hash that really works
    // out to 0 is therefore recomputed on every call. Each step multiplies by 37 and adds the next
    // field's hash. A null footer adds 0, so for hash h before that step the result is h*37.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + item_refund_section_title.hashCode()
        result = result * 37 + replacement_options_section_title.hashCode()
        result = result * 37 + change_replacement_options_button_title.hashCode()
        result = result * 37 + (footer?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // All string fields are listed even when empty, and each is passed through sanitize. footer
    // appears only when present. unknownFields are not printed.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      result += """item_refund_section_title=${sanitize(item_refund_section_title)}"""
      result += """replacement_options_section_title=${sanitize(replacement_options_section_title)}"""
      result +=
              """change_replacement_options_button_title=${sanitize(change_replacement_options_button_title)}"""
      if (footer != null) result += """footer=$footer"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    // Omitted arguments keep the current values, including unknownFields, so a copy re-encodes any
    // retained unknown tags.
    public fun copy(
      title: String = this.title,
      description: String = this.description,
      item_refund_section_title: String = this.item_refund_section_title,
      replacement_options_section_title: String = this.replacement_options_section_title,
      change_replacement_options_button_title: String = this.change_replacement_options_button_title,
      footer: ViewFooter? = this.footer,
      unknownFields: ByteString = this.unknownFields
    ): View = View(title, description, item_refund_section_title, replacement_options_section_title,
        change_replacement_options_button_title, footer, unknownFields)

    public companion object {
      // Registered as length-delimited proto3 with its type URL and source .proto path. Parent
      // messages call this adapter for tag 1 of RefundWithOptionsFlow.
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object :
          ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundWithOptionsFlow.View", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Must apply exactly the same skip conditions as both encode overloads, or the length
        // prefix written by a parent would not match the bytes that follow. Retained unknown bytes
        // are counted at their raw size.
        override fun encodedSize(`value`: View): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          if (value.item_refund_section_title != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_refund_section_title)
          if (value.replacement_options_section_title != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.replacement_options_section_title)
          if (value.change_replacement_options_button_title != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(5,
              value.change_replacement_options_button_title)
          if (value.footer != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(6, value.footer)
          return size
        }

        // Writes known fields in ascending tag order 1 to 6 and then appends unknownFields
        // unchanged. Decoding those bytes again therefore restores the retained unknown tags.
        override fun encode(writer: ProtoWriter, `value`: View) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          if (value.item_refund_section_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.item_refund_section_title)
          if (value.replacement_options_section_title != "") ProtoAdapter.STRING.encodeWithTag(writer,
              4, value.replacement_options_section_title)
          if (value.change_replacement_options_button_title != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.change_replacement_options_button_title)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 6, value.footer)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds the output from back to front, so the calls run in the reverse
        // of the forward encode. unknownFields are written first here so they land last, giving
        // the same byte layout as the ProtoWriter overload.
        override fun encode(writer: ReverseProtoWriter, `value`: View) {
          writer.writeBytes(value.unknownFields)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 6, value.footer)
          if (value.change_replacement_options_button_title != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 5,
              value.change_replacement_options_button_title)
          if (value.replacement_options_section_title != "") ProtoAdapter.STRING.encodeWithTag(writer,
              4, value.replacement_options_section_title)
          if (value.item_refund_section_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.item_refund_section_title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // The locals start at proto3 defaults, so a tag missing from the input leaves its field
        // empty or null. If a tag repeats, the last value read replaces the earlier one, including
        // for footer.
        override fun decode(reader: ProtoReader): View {
          var title: String = ""
          var description: String = ""
          var item_refund_section_title: String = ""
          var replacement_options_section_title: String = ""
          var change_replacement_options_button_title: String = ""
          var footer: ViewFooter? = null
          // forEachTag collects the bytes of every tag passed to readUnknownField and returns them
          // as the ByteString stored in unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> item_refund_section_title = ProtoAdapter.STRING.decode(reader)
              4 -> replacement_options_section_title = ProtoAdapter.STRING.decode(reader)
              5 -> change_replacement_options_button_title = ProtoAdapter.STRING.decode(reader)
              6 -> footer = ViewFooter.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            description = description,
            item_refund_section_title = item_refund_section_title,
            replacement_options_section_title = replacement_options_section_title,
            change_replacement_options_button_title = change_replacement_options_button_title,
            footer = footer,
            unknownFields = unknownFields
          )
        }

        // The string fields are kept as they are. Only the nested footer is passed to its own
        // adapter's redact, and unknownFields are cleared because their contents cannot be
        // inspected.
        override fun redact(`value`: View): View = value.copy(
          footer = value.footer?.let(ViewFooter.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed at 0 for Java serialization compatibility of the companion.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same as View.newBuilder: it always throws, so use copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared first, then view and item_row by their own equals, then the event
   * name.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefundWithOptionsFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (item_row != other.item_row) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  /**
   * Cached through super.hashCode the same way as View.hashCode. A null view or item_row
   * contributes 0 at its step.
   */
  override fun hashCode(): Int {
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
   * view and item_row are omitted when null, and their own toString supplies the nested text. The
   * event name is always shown, passed through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (item_row != null) result += """item_row=$item_row"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "RefundWithOptionsFlow{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps the current unknownFields unless a new ByteString is passed.
   */
  public fun copy(
    view: View? = this.view,
    item_row: PickingItemRow? = this.item_row,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields
  ): RefundWithOptionsFlow = RefundWithOptionsFlow(view, item_row, analytics_event_name,
      unknownFields)

  public companion object {
    // Top-level adapter. Its encodedSize, encode and decode delegate to View.ADAPTER for tag 1 and
    // PickingItemRow.ADAPTER for tag 2.
    @JvmField
    public val ADAPTER: ProtoAdapter<RefundWithOptionsFlow> = object :
        ProtoAdapter<RefundWithOptionsFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefundWithOptionsFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundWithOptionsFlow", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The nested sizes from encodedSizeWithTag include each child's tag and length prefix. The
      // skip rules must stay in step with both encode overloads.
      override fun encodedSize(`value`: RefundWithOptionsFlow): Int {
        var size = value.unknownFields.size
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        if (value.item_row != null) size += PickingItemRow.ADAPTER.encodedSizeWithTag(2,
            value.item_row)
        if (value.analytics_event_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.analytics_event_name)
        return size
      }

      // Writes tags 1, 2 and 3 in order, each only when set, and then appends the retained unknown
      // bytes.
      override fun encode(writer: ProtoWriter, `value`: RefundWithOptionsFlow) {
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.item_row)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order of the forward encode: unknownFields first, then tag 3 down to tag 1, so the
      // finished buffer reads in ascending tag order.
      override fun encode(writer: ReverseProtoWriter, `value`: RefundWithOptionsFlow) {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.item_row)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // Absent tags leave view and item_row null and the event name empty. A repeated message tag
      // replaces the earlier value instead of merging with it. Unrecognized tags are gathered into
      // unknownFields.
      override fun decode(reader: ProtoReader): RefundWithOptionsFlow {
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
        return RefundWithOptionsFlow(
          view = view,
          item_row = item_row,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // Both nested messages are redacted through their own adapters when present.
      // analytics_event_name is kept, and unknownFields are dropped.
      override fun redact(`value`: RefundWithOptionsFlow): RefundWithOptionsFlow = value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        item_row = value.item_row?.let(PickingItemRow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Same fixed serialization id as View's companion.
    private const val serialVersionUID: Long = 0L
  }
}
