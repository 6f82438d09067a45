/*
 * Holds the data for an item scanner step as an immutable protobuf message: an optional view with
 * a title and footer, an optional barcode-not-found flow, and an analytics event name. Each
 * message class pairs with a companion ADAPTER that sizes, encodes, decodes and redacts it, and
 * the outer adapter hands the nested fields to View.ADAPTER and to the adapters of the other
 * nested types. Bytes whose tags the decoder does not know are kept in unknownFields and written
 * back after the known fields, so decoding and then encoding again keeps them. Instances change
 * only through copy, which builds a new object.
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
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Constructor defaults are the proto3 identity values: null for both messages, an empty string for
 * the name and no unknown bytes.
 */
class PickingItemScannerFlow(
  view: View? = null,
  barcode_not_found_flow: PickingItemBarcodeNotFoundFlow? = null,
  analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingItemScannerFlow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Field tags are 1, 3 and 4 and none uses tag 2, so a tag 2 in input bytes ends up in
   * unknownFields when decoded.
   */
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemScannerFlow${'$'}View#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val view: View? = view

  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemBarcodeNotFoundFlow#ADAPTER",
    jsonName = "barcodeNotFoundFlow",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val barcode_not_found_flow: PickingItemBarcodeNotFoundFlow? = barcode_not_found_flow

  /**
   * With OMIT_IDENTITY the adapter skips this string when it equals its default, so after a round
   * trip an absent name and an empty name look the same.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "analyticsEventName",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val analytics_event_name: String = analytics_event_name

  /**
   * Calling newBuilder always throws AssertionError; copy is the way to derive a changed message.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new message with the given fields replaced; omitted arguments keep the current
   * values, including unknownFields.
   */
  public fun copy(
    view: View? = this.view,
    barcode_not_found_flow: PickingItemBarcodeNotFoundFlow? = this.barcode_not_found_flow,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields,
  ): PickingItemScannerFlow = PickingItemScannerFlow(view, barcode_not_found_flow,
      analytics_event_name, unknownFields)

  /**
   * Equality compares unknownFields as well as every declared field, so two messages with the same
   * known fields but different retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingItemScannerFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (barcode_not_found_flow != other.barcode_not_found_flow) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a hash that
   * happens to come out as 0 is recomputed on every call. It combines as ((unknownFields*37 +
   * view)*37 + flow)*37 + name, with a null message counted as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + (barcode_not_found_flow?.hashCode() ?: 0)
      result = result * 37 + analytics_event_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null messages are left out of the text, while the name is always printed after passing through
   * sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (barcode_not_found_flow != null) result +=
        """barcode_not_found_flow=$barcode_not_found_flow"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "PickingItemScannerFlow{", separator = ", ", postfix = "}")
  }

  /**
   * Display content for the scanner step, built on the same pattern as the outer message, with a
   * title at tag 1 and a footer at tag 2.
   */
  class View(
    title: CompositeText? = null,
    footer: ViewFooter? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: CompositeText? = title

    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val footer: ViewFooter? = footer

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      title: CompositeText? = this.title,
      footer: ViewFooter? = this.footer,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, footer, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (footer != other.footer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (footer?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      if (footer != null) result += """footer=$footer"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemScannerFlow.View", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // The size is the retained unknown bytes plus each non-null field with its tag and length
        // prefix; it must agree with what encode writes.
        override fun encodedSize(`value`: View): Int {
          var size = value.unknownFields.size
          if (value.title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.title)
          if (value.footer != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(2, value.footer)
          return size
        }

        // Forward encoding writes known fields in ascending tag order and appends unknown bytes
        // last.
        override fun encode(writer: ProtoWriter, `value`: View) {
          if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 2, value.footer)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backward, so the steps run in reverse
        // order (unknown bytes, then footer, then title) to produce the same byte layout as the
        // forward encoder.
        override fun encode(writer: ReverseProtoWriter, `value`: View) {
          writer.writeBytes(value.unknownFields)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 2, value.footer)
          if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): View {
          var title: CompositeText? = null
          var footer: ViewFooter? = null
          // forEachTag reads to the end of this message and returns the bytes passed to
          // readUnknownField as the unknownFields value; if a known tag appears twice, the later
          // value replaces the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = CompositeText.ADAPTER.decode(reader)
              2 -> footer = ViewFooter.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            footer = footer,
            unknownFields = unknownFields
          )
        }

        // Redaction passes each nested message through its own adapter's redact and drops all
        // unknown bytes.
        override fun redact(`value`: View): View = value.copy(
          title = value.title?.let(CompositeText.ADAPTER::redact),
          footer = value.footer?.let(ViewFooter.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PickingItemScannerFlow> = object : ProtoAdapter<PickingItemScannerFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingItemScannerFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemScannerFlow", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // For example, a message holding only the name "abc" costs one key byte for tag 4, one
      // length byte and three data bytes, 5 in all, plus any unknown bytes.
      override fun encodedSize(`value`: PickingItemScannerFlow): Int {
        var size = value.unknownFields.size
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        if (value.barcode_not_found_flow != null) size +=
            PickingItemBarcodeNotFoundFlow.ADAPTER.encodedSizeWithTag(3, value.barcode_not_found_flow)
        if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.analytics_event_name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PickingItemScannerFlow) {
        // Nested messages are written only when non-null, so a null view or flow adds nothing to
        // the output.
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        if (value.barcode_not_found_flow != null)
            PickingItemBarcodeNotFoundFlow.ADAPTER.encodeWithTag(writer, 3,
            value.barcode_not_found_flow)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode in reverse (unknown bytes, tag 4, tag 3, tag 1), so the
      // finished output reads tags 1, 3, 4 and then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: PickingItemScannerFlow) {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.analytics_event_name)
        if (value.barcode_not_found_flow != null)
            PickingItemBarcodeNotFoundFlow.ADAPTER.encodeWithTag(writer, 3,
            value.barcode_not_found_flow)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // Locals start at the defaults, so a field missing from the input decodes to null or an
      // empty string, which matches the values encode leaves out.
      override fun decode(reader: ProtoReader): PickingItemScannerFlow {
        var view: View? = null
        var barcode_not_found_flow: PickingItemBarcodeNotFoundFlow? = null
        var analytics_event_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each nested value is decoded through its own adapter from the current
            // length-delimited field.
            1 -> view = View.ADAPTER.decode(reader)
            3 -> barcode_not_found_flow = PickingItemBarcodeNotFoundFlow.ADAPTER.decode(reader)
            4 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingItemScannerFlow(
          view = view,
          barcode_not_found_flow = barcode_not_found_flow,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // Redaction replaces the nested messages with their redacted forms and clears unknown bytes;
      // analytics_event_name is not passed to copy and so keeps its value.
      override fun redact(`value`: PickingItemScannerFlow): PickingItemScannerFlow = value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        barcode_not_found_flow = value.barcode_not_found_flow?.let(PickingItemBarcodeNotFoundFlow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
