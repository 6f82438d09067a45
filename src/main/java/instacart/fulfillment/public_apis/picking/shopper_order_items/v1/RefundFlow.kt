/*
 * Defines the RefundFlow protobuf message and its nested View message as immutable Kotlin values,
 * each with a Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The RefundFlow
 * adapter hands field 1 to View.ADAPTER and its other message fields to the adapters of their own
 * types, and View's adapter does the same for ViewFooter, PickingItemRow and
 * PickingItemWarningMessage. Both decoders collect fields into locals and then call the
 * constructor, so RefundFlow's rule that at most one refund_sub_flow member is set covers decoded,
 * copied and hand-built values alike. Tags a decoder does not recognise are kept in unknownFields
 * and written back out on encode. hashCode results are cached in the Message base class.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet
import okio.ByteString

/**
 * Proto3 message. Fields marked OMIT_IDENTITY are skipped on the wire when they hold their default
 * value (null or an empty string). Fields 3 and 4 form the refund_sub_flow oneof, so callers pick
 * the sub-flow by which of the two is non-null.
 */
class RefundFlow(
  @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundFlow${'$'}View#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val view: View? = null,
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
      jsonName = "itemRow",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val item_row: PickingItemRow? = null,
  @field:WireField(
      tag = 3,
      adapter =
          "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow#ADAPTER",
      oneofName = "refund_sub_flow",
      jsonName = "selectReplacementOptionsFlow",
      schemaIndex = 2,
  )
  val select_replacement_options_flow: SelectReplacementOptionsFlow? = null,
  @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PhotoFlow#ADAPTER",
      oneofName = "refund_sub_flow",
      jsonName = "photoFlow",
      schemaIndex = 3,
  )
  val photo_flow: PhotoFlow? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "analyticsEventName",
      label = OMIT_IDENTITY,
      schemaIndex = 4,
  )
  val analytics_event_name: String = "",
  @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
      jsonName = "footerActionSheet",
      label = OMIT_IDENTITY,
      schemaIndex = 5,
  )
  val footer_action_sheet: IDSConfirmationSheet? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RefundFlow, Nothing>(ADAPTER, unknownFields) {
  // This check runs for every construction path, including copy() and ADAPTER.decode.
  init {
    // countNonNull returns how many of its arguments are non-null. If both sub-flows are set,
    // require throws IllegalArgumentException. For example, copy(photo_flow = p) on a value that
    // already has select_replacement_options_flow also throws, and so does decoding bytes that
    // carry both tag 3 and tag 4.
    require(countNonNull(select_replacement_options_flow, photo_flow) <= 1) {
      "At most one of select_replacement_options_flow, photo_flow may be non-null"
    }
  }

  // Hidden from Kotlin callers, who use copy() and named constructor arguments instead of a
  // builder.
  @Deprecated(
      message =
          "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  // Always throws. Any caller that reaches it, such as Java code, gets an AssertionError rather
  // than a builder.
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Goes back through the primary constructor, so the oneof check runs again on the new value.
  // unknownFields are carried over unless replaced.
  fun copy(
    view: View? = this.view,
    item_row: PickingItemRow? = this.item_row,
    select_replacement_options_flow: SelectReplacementOptionsFlow? = this.select_replacement_options_flow,
    photo_flow: PhotoFlow? = this.photo_flow,
    analytics_event_name: String = this.analytics_event_name,
    footer_action_sheet: IDSConfirmationSheet? = this.footer_action_sheet,
    unknownFields: ByteString = this.unknownFields
  ): RefundFlow = RefundFlow(view, item_row, select_replacement_options_flow, photo_flow,
      analytics_event_name, footer_action_sheet, unknownFields)

  // unknownFields are compared first, so two values with the same declared fields but different
  // preserved unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefundFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (item_row != other.item_row) return false
    if (select_replacement_options_flow != other.select_replacement_options_flow) return false
    if (photo_flow != other.photo_flow) return false
    if (analytics_event_name != other.analytics_event_name) return false
    if (footer_action_sheet != other.footer_action_sheet) return false
    return true
  }

  // The hash is stored in the Message base field, and 0 means "not yet computed". A value whose
  // real hash works out to 0 is recomputed on every call. Null fields add 0 through Kotlin's
  // nullable hashCode, and Int overflow wraps without error.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + view.hashCode()
      result = result * 37 + item_row.hashCode()
      result = result * 37 + select_replacement_options_flow.hashCode()
      result = result * 37 + photo_flow.hashCode()
      result = result * 37 + analytics_event_name.hashCode()
      result = result * 37 + footer_action_sheet.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Null message fields are left out of the output. analytics_event_name is always listed and is
  // passed through sanitize first.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (item_row != null) result += """item_row=$item_row"""
    if (select_replacement_options_flow != null) result +=
        """select_replacement_options_flow=$select_replacement_options_flow"""
    if (photo_flow != null) result += """photo_flow=$photo_flow"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    if (footer_action_sheet != null) result += """footer_action_sheet=$footer_action_sheet"""
    return result.joinToString(prefix = "RefundFlow{", separator = ", ", postfix = "}")
  }

  // Display content for the refund flow. Every field has a proto3 default, and buttons is the only
  // repeated field.
  class View(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val description: String = "",
    @Deprecated(message = "item_row is deprecated")
    @field:WireField(
        tag = 3,
        adapter =
            "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
        jsonName = "itemRow",
        label = OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val item_row: PickingItemRow? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "ratingProtectionEnabled",
        label = OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val rating_protection_enabled: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter =
            "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val footer: ViewFooter? = null,
    @field:WireField(
        tag = 6,
        adapter =
            "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
        jsonName = "lookForDifferentOptionsFooter",
        label = OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val look_for_different_options_footer: ViewFooter? = null,
    @field:WireField(
        tag = 7,
        adapter =
            "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemWarningMessage#ADAPTER",
        jsonName = "footerWarningMessage",
        label = OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val footer_warning_message: PickingItemWarningMessage? = null,
    buttons: List<ViewFooter> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    // Repeated field 8. It is declared in the class body because the constructor parameter of the
    // same name is only an input, not a property.
    @field:WireField(
        tag = 8,
        adapter =
            "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 7,
    )
    // The stored list is built by immutableCopyOf from whatever list the constructor receives,
    // whether from callers, copy() or decode. Its first argument is the field name.
    val buttons: List<ViewFooter> = immutableCopyOf("buttons", buttons)

    // Hidden from Kotlin callers. Use copy() instead.
    @Deprecated(
        message =
            "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws AssertionError.
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Passing a buttons list here sends it through immutableCopyOf again in the constructor.
    fun copy(
      title: String = this.title,
      description: String = this.description,
      item_row: PickingItemRow? = this.item_row,
      rating_protection_enabled: Boolean = this.rating_protection_enabled,
      footer: ViewFooter? = this.footer,
      look_for_different_options_footer: ViewFooter? = this.look_for_different_options_footer,
      footer_warning_message: PickingItemWarningMessage? = this.footer_warning_message,
      buttons: List<ViewFooter> = this.buttons,
      unknownFields: ByteString = this.unknownFields
    ): View = View(title, description, item_row, rating_protection_enabled, footer,
        look_for_different_options_footer, footer_warning_message, buttons, unknownFields)

    // The deprecated item_row still takes part in equality, just like every other field. buttons
    // are compared as lists, so element order matters.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (item_row != other.item_row) return false
      if (rating_protection_enabled != other.rating_protection_enabled) return false
      if (footer != other.footer) return false
      if (look_for_different_options_footer != other.look_for_different_options_footer) return false
      if (footer_warning_message != other.footer_warning_message) return false
      if (buttons != other.buttons) return false
      return true
    }

    // Same caching scheme as RefundFlow.hashCode. Cached value 0 means "not computed", and Int
    // overflow wraps.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + item_row.hashCode()
        result = result * 37 + rating_protection_enabled.hashCode()
        result = result * 37 + footer.hashCode()
        result = result * 37 + look_for_different_options_footer.hashCode()
        result = result * 37 + footer_warning_message.hashCode()
        result = result * 37 + buttons.hashCode()
        super.hashCode = result
      }
      return result
    }

    // The string fields and rating_protection_enabled are always listed. Null messages and an
    // empty buttons list are skipped.
    override fun toString(): String {
      val result = mutableListOf<String>()
      // Strings go through sanitize before being joined into the output.
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      if (item_row != null) result += """item_row=$item_row"""
      result += """rating_protection_enabled=$rating_protection_enabled"""
      if (footer != null) result += """footer=$footer"""
      if (look_for_different_options_footer != null) result +=
          """look_for_different_options_footer=$look_for_different_options_footer"""
      if (footer_warning_message != null) result += """footer_warning_message=$footer_warning_message"""
      // Only a non-empty list is printed. The elements appear through the list's own toString.
      if (buttons.isNotEmpty()) result += """buttons=$buttons"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    // Holds the adapter that RefundFlow's adapter uses for its field 1.
    companion object {
      /**
       * The adapter is registered as length-delimited under the RefundFlow.View type URL, with
       * proto3 syntax and its .proto source path.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundFlow.View",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Must agree byte for byte with encode, because nesting a View inside RefundFlow writes
        // this size as the length prefix. Example: title "abc" costs 1 tag byte, 1 length byte and
        // 3 data bytes, 5 in all. rating_protection_enabled set to true costs 2 bytes.
        override fun encodedSize(`value`: View): Int {
          // Preserved unknown bytes are re-emitted verbatim, so their raw size counts as-is.
          var size = value.unknownFields.size
          // Each field is skipped at its default value, matching the guards in both encode
          // methods.
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          if (value.item_row != null) size += PickingItemRow.ADAPTER.encodedSizeWithTag(3,
              value.item_row)
          if (value.rating_protection_enabled != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(4, value.rating_protection_enabled)
          if (value.footer != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(5, value.footer)
          if (value.look_for_different_options_footer != null) size +=
              ViewFooter.ADAPTER.encodedSizeWithTag(6, value.look_for_different_options_footer)
          if (value.footer_warning_message != null) size +=
              PickingItemWarningMessage.ADAPTER.encodedSizeWithTag(7, value.footer_warning_message)
          // The repeated adapter adds each button under tag 8. This call has no emptiness guard.
          size += ViewFooter.ADAPTER.asRepeated().encodedSizeWithTag(8, value.buttons)
          return size
        }

        // Forward writer. Fields go out in ascending tag order, followed by the preserved unknown
        // bytes.
        override fun encode(writer: ProtoWriter, `value`: View) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 3, value.item_row)
          if (value.rating_protection_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
              value.rating_protection_enabled)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 5, value.footer)
          if (value.look_for_different_options_footer != null) ViewFooter.ADAPTER.encodeWithTag(writer,
              6, value.look_for_different_options_footer)
          if (value.footer_warning_message != null)
              PickingItemWarningMessage.ADAPTER.encodeWithTag(writer, 7, value.footer_warning_message)
          // Each button is written under tag 8 in list order, so decoding rebuilds the same order.
          ViewFooter.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.buttons)
          // Unknown fields go last, after all declared fields.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backwards, so fields are visited in
        // reverse here. The bytes come out in the same order as the forward encode: tags 1 to 8,
        // then unknown fields.
        override fun encode(writer: ReverseProtoWriter, `value`: View) {
          // Written first because it must end up last in the output.
          writer.writeBytes(value.unknownFields)
          ViewFooter.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.buttons)
          if (value.footer_warning_message != null)
              PickingItemWarningMessage.ADAPTER.encodeWithTag(writer, 7, value.footer_warning_message)
          if (value.look_for_different_options_footer != null) ViewFooter.ADAPTER.encodeWithTag(writer,
              6, value.look_for_different_options_footer)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 5, value.footer)
          if (value.rating_protection_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
              value.rating_protection_enabled)
          if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 3, value.item_row)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Fields may arrive in any order. A repeated singular tag overwrites the earlier value, so
        // the last one wins. Missing tags keep the defaults set below, which match the constructor
        // defaults.
        override fun decode(reader: ProtoReader): View {
          var title: String = ""
          var description: String = ""
          var item_row: PickingItemRow? = null
          var rating_protection_enabled: Boolean = false
          var footer: ViewFooter? = null
          var look_for_different_options_footer: ViewFooter? = null
          var footer_warning_message: PickingItemWarningMessage? = null
          // This mutable list collects tag 8 entries. The constructor then passes it through
          // immutableCopyOf.
          val buttons = mutableListOf<ViewFooter>()
          // forEachTag calls the lambda once for each field, and its result is the bytes gathered
          // by readUnknownField for unrecognised tags.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> item_row = PickingItemRow.ADAPTER.decode(reader)
              4 -> rating_protection_enabled = ProtoAdapter.BOOL.decode(reader)
              5 -> footer = ViewFooter.ADAPTER.decode(reader)
              6 -> look_for_different_options_footer = ViewFooter.ADAPTER.decode(reader)
              7 -> footer_warning_message = PickingItemWarningMessage.ADAPTER.decode(reader)
              // Repeated tag 8 appends rather than replacing, so every occurrence is kept in
              // arrival order.
              8 -> buttons.add(ViewFooter.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments tie each local to its parameter, so the constructor's order can change
          // without mixing up fields.
          return View(
            title = title,
            description = description,
            item_row = item_row,
            rating_protection_enabled = rating_protection_enabled,
            footer = footer,
            look_for_different_options_footer = look_for_different_options_footer,
            footer_warning_message = footer_warning_message,
            buttons = buttons,
            unknownFields = unknownFields
          )
        }

        // Nested messages and each button are redacted through their own adapters, and unknown
        // bytes are dropped. title, description and rating_protection_enabled are kept unchanged.
        override fun redact(`value`: View): View = value.copy(
          item_row = value.item_row?.let(PickingItemRow.ADAPTER::redact),
          footer = value.footer?.let(ViewFooter.ADAPTER::redact),
          look_for_different_options_footer = value.look_for_different_options_footer?.let(ViewFooter.ADAPTER::redact),
          footer_warning_message = value.footer_warning_message?.let(PickingItemWarningMessage.ADAPTER::redact),
          buttons = value.buttons.redactElements(ViewFooter.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // The adapter is registered as length-delimited under the RefundFlow type URL, with proto3
  // syntax and its .proto source path.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RefundFlow> = object : ProtoAdapter<RefundFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefundFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundFlow",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Must match the bytes written by both encode methods, because an enclosing message uses
      // this value as the length prefix.
      override fun encodedSize(`value`: RefundFlow): Int {
        var size = value.unknownFields.size
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        if (value.item_row != null) size += PickingItemRow.ADAPTER.encodedSizeWithTag(2,
            value.item_row)
        // The two oneof members are added without the null guard the other fields use. This
        // mirrors both encode methods, which also pass them unguarded.
        size +=
            SelectReplacementOptionsFlow.ADAPTER.encodedSizeWithTag(3,
            value.select_replacement_options_flow)
        // The init check ensures at most one of tag 3 and tag 4 holds a value.
        size += PhotoFlow.ADAPTER.encodedSizeWithTag(4, value.photo_flow)
        if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.analytics_event_name)
        if (value.footer_action_sheet != null)
            size += IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(6, value.footer_action_sheet)
        return size
      }

      // Fields are written in the order 1, 2, 5, 6, 3, 4, so the tags are not ascending. Decoders
      // match by tag, so the order does not affect decoding.
      override fun encode(writer: ProtoWriter, `value`: RefundFlow) {
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.item_row)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.analytics_event_name)
        if (value.footer_action_sheet != null)
            IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 6, value.footer_action_sheet)
        // The oneof members come after the non-oneof fields, and are written without a null guard,
        // as in encodedSize.
        SelectReplacementOptionsFlow.ADAPTER.encodeWithTag(writer, 3,
            value.select_replacement_options_flow)
        PhotoFlow.ADAPTER.encodeWithTag(writer, 4, value.photo_flow)
        // Preserved unknown fields are re-emitted last.
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: the calls run in the exact opposite order of the forward encode, so the
      // final byte layout is the same. That layout is tags 1, 2, 5, 6, 3, 4, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: RefundFlow) {
        // Written first so the unknown bytes end up at the end of the output.
        writer.writeBytes(value.unknownFields)
        // Tags 4 and 3 are written here so they land after tags 5 and 6, just as in the forward
        // encode.
        PhotoFlow.ADAPTER.encodeWithTag(writer, 4, value.photo_flow)
        SelectReplacementOptionsFlow.ADAPTER.encodeWithTag(writer, 3,
            value.select_replacement_options_flow)
        if (value.footer_action_sheet != null)
            IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 6, value.footer_action_sheet)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.analytics_event_name)
        if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.item_row)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // The last occurrence of a tag wins. If the input carries both tag 3 and tag 4, both locals
      // end up set and the constructor's require fails with IllegalArgumentException.
      override fun decode(reader: ProtoReader): RefundFlow {
        var view: View? = null
        var item_row: PickingItemRow? = null
        var select_replacement_options_flow: SelectReplacementOptionsFlow? = null
        var photo_flow: PhotoFlow? = null
        var analytics_event_name: String = ""
        var footer_action_sheet: IDSConfirmationSheet? = null
        // Unrecognised tags are collected into unknownFields and kept, not rejected, so later
        // re-encoding preserves them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = View.ADAPTER.decode(reader)
            2 -> item_row = PickingItemRow.ADAPTER.decode(reader)
            // Decoded with SelectReplacementOptionsFlow's adapter. A later tag 3 replaces this
            // value.
            3 -> select_replacement_options_flow =
                SelectReplacementOptionsFlow.ADAPTER.decode(reader)
            4 -> photo_flow = PhotoFlow.ADAPTER.decode(reader)
            5 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            6 -> footer_action_sheet = IDSConfirmationSheet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction runs the init block, so the oneof rule is enforced on every decoded value.
        return RefundFlow(
          view = view,
          item_row = item_row,
          select_replacement_options_flow = select_replacement_options_flow,
          photo_flow = photo_flow,
          analytics_event_name = analytics_event_name,
          footer_action_sheet = footer_action_sheet,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested message, including whichever oneof member is set, is replaced by its
      // own adapter's redaction, and unknown bytes are cleared. analytics_event_name is kept
      // unchanged, and because the oneof fields keep their null-ness, the copy passes the init
      // check.
      override fun redact(`value`: RefundFlow): RefundFlow = value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        item_row = value.item_row?.let(PickingItemRow.ADAPTER::redact),
        select_replacement_options_flow = value.select_replacement_options_flow?.let(SelectReplacementOptionsFlow.ADAPTER::redact),
        photo_flow = value.photo_flow?.let(PhotoFlow.ADAPTER::redact),
        footer_action_sheet = value.footer_action_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for RefundFlow.
     */
    private const val serialVersionUID: Long = 0L
  }
}
