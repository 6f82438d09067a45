/*
 * Defines an immutable protobuf message for the barcode-not-found step of item picking, with a
 * nested View holding title, subtitle and repeated footer entries. Each class pairs its immutable
 * fields with a companion ADAPTER that sizes, writes, reads and redacts it in proto3 form. Fields
 * equal to their defaults (empty string, null view) are left out of the wire bytes. Tags the
 * adapter does not know are kept in unknownFields and written back out, so a decode then encode
 * keeps them. The outer adapter sends the view through View.ADAPTER.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level message: view is nullable with no default object, while analytics_event_name uses the
 * empty string to mean unset. unknownFields carries bytes for tags this class does not declare.
 */
class PickingItemBarcodeNotFoundFlow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemBarcodeNotFoundFlow${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val view: View? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "analyticsEventName",
    schemaIndex = 1
  )
  val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PickingItemBarcodeNotFoundFlow, Nothing>(ADAPTER, unknownFields) {

  /**
   * title and subtitle are proto3 strings where an empty value means absent. footer is a repeated
   * field, so it cannot be null and is empty when unset.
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
    val subtitle: String = "",
    footer: List<ViewFooter> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    /**
     * The footer field is declared in the body, not the constructor, so the incoming list passes
     * through immutableCopyOf under the name footer before it is stored.
     */
    @field:WireField(
      tag = 3,
      adapter =
          "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2
    )
    val footer: List<ViewFooter> = immutableCopyOf("footer", footer)

    /**
     * Calling this always throws AssertionError, so instances are changed only through copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields as well as the declared fields, so two Views whose fields match but
     * whose extra wire bytes differ are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (footer != other.footer) return false
      return true
    }

    /**
     * The result is stored in the inherited hashCode slot, and 0 there means not yet computed. A
     * hash that happens to come out as 0 is therefore recomputed on every call. Each field is
     * folded in as result * 37 + fieldHash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + footer.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * title and subtitle are always printed, even when empty, and pass through sanitize. footer
     * appears only when it has entries.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      if (footer.isNotEmpty()) result += """footer=$footer"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value. This is how redact builds its modified
     * instance.
     */
    fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      footer: List<ViewFooter> = this.footer,
      unknownFields: ByteString = this.unknownFields
    ): View = View(title, subtitle, footer, unknownFields)

    companion object {
      // Shared adapter for View, exposed as a static field to Java callers. It encodes
      // length-delimited under the proto3 syntax.
      @JvmField
      val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemBarcodeNotFoundFlow.View", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Size equals the bytes encode would produce. For example, title "Scan" adds 6 bytes: one
        // key byte for tag 1, one length byte and four content bytes.
        override fun encodedSize(value: View): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          // The repeated adapter adds nothing when footer is empty, so no emptiness check is
          // needed here.
          size += ViewFooter.ADAPTER.asRepeated().encodedSizeWithTag(3, value.footer)
          return size
        }

        // Forward writer: fields go out in tag order 1, 2, 3, and the kept unknown bytes come
        // last.
        override fun encode(writer: ProtoWriter, value: View) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          ViewFooter.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.footer)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so steps run in the opposite order.
        // The finished bytes still read title, subtitle, footer, then unknown fields.
        override fun encode(writer: ReverseProtoWriter, value: View) {
          writer.writeBytes(value.unknownFields)
          ViewFooter.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.footer)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): View {
          var title: String = ""
          var subtitle: String = ""
          val footer = mutableListOf<ViewFooter>()
          // forEachTag reads until the message ends and returns the bytes collected by
          // readUnknownField for any unlisted tag. For a repeated scalar tag, the last value read
          // wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              // Each occurrence of tag 3 appends one element, so the list keeps wire order.
              3 -> footer.add(ViewFooter.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            subtitle = subtitle,
            footer = footer,
            unknownFields = unknownFields
          )
        }

        // Only footer elements are redacted through their own adapter. title and subtitle are kept
        // as they are, and unknownFields are dropped.
        override fun redact(value: View): View {
          return value.copy(
            footer = value.footer.redactElements(ViewFooter.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }
      }

      // Fixed version id for Java serialization of View.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Calling this always throws, just as View's does.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality here too. view is compared with View.equals, and two null
   * views count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingItemBarcodeNotFoundFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null view adds 0, so a null view and an unset one hash the same.
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + analytics_event_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * view is shown only when present. analytics_event_name always appears, sanitized.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "PickingItemBarcodeNotFoundFlow{", separator = ", ", postfix
        = "}")
  }

  fun copy(
    view: View? = this.view,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields
  ): PickingItemBarcodeNotFoundFlow = PickingItemBarcodeNotFoundFlow(view, analytics_event_name,
      unknownFields)

  companion object {
    // Adapter for the outer message. It delegates the nested view to View.ADAPTER.
    @JvmField
    val ADAPTER: ProtoAdapter<PickingItemBarcodeNotFoundFlow> = object :
        ProtoAdapter<PickingItemBarcodeNotFoundFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingItemBarcodeNotFoundFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemBarcodeNotFoundFlow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: PickingItemBarcodeNotFoundFlow): Int {
        var size = value.unknownFields.size
        // A null view costs no bytes. A present View always costs its key and length prefix, even
        // when all of its fields are empty.
        if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        if (value.analytics_event_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.analytics_event_name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PickingItemBarcodeNotFoundFlow) {
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse: unknown bytes first, then tag 2, then tag 1, giving forward order in
      // the output.
      override fun encode(writer: ReverseProtoWriter, value: PickingItemBarcodeNotFoundFlow) {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.analytics_event_name)
        if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      override fun decode(reader: ProtoReader): PickingItemBarcodeNotFoundFlow {
        var view: View? = null
        var analytics_event_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later View replaces the earlier one and is not
            // merged with it.
            1 -> view = View.ADAPTER.decode(reader)
            2 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingItemBarcodeNotFoundFlow(
          view = view,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into view when present and clears unknown bytes. analytics_event_name
      // is left unchanged.
      override fun redact(value: PickingItemBarcodeNotFoundFlow): PickingItemBarcodeNotFoundFlow {
        return value.copy(
          view = value.view?.let(View.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    // Fixed version id for Java serialization of the outer message.
    private const val serialVersionUID: Long = 0L
  }

}
