/*
 * Models a proto3 message that pairs a removal-reason view with the affected picking row and an
 * analytics event name, plus a nested View message holding a title, a description and an optional
 * footer. Each class is immutable, and its ADAPTER handles sizing, forward and reverse encoding,
 * decoding and redaction. Decoding reads tags into local defaults and then builds the object.
 * Encoding writes only fields that differ from their proto3 default, and the unknown-field bytes
 * are carried through unchanged. Equality, hashing and redaction all take the unknownFields bytes
 * into account.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * RemoveItemFlow defines a flow for selecting a reason for why a user is removing an item.
 *
 * @param view the view that chooses the reason for the removal
 * @param item_row the row the user took action on
 * @param analytics_event_name the analytics event name
 */
class RemoveItemFlow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RemoveItemFlow${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val view: RemoveItemFlow.View? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemRow",
    schemaIndex = 1,
  )
  val item_row: PickingItemRow? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "analyticsEventName",
    schemaIndex = 2,
  )
  val analytics_event_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveItemFlow, Nothing>(ADAPTER, unknownFields) {
  /**
   * View defines a view for the reason an item should be removed
   *
   * @param title title for the view
   * @param description description for the view
   * @param footer view's footer
   */
  class View(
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
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val footer: ViewFooter? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers; use copy to derive a modified instance instead.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Any call through Java or reflection always fails with an AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two Views with identical fields but different unknownFields bytes are not equal, because
     * those bytes are compared first.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (footer != other.footer) return false
      return true
    }

    /**
     * The hash is cached in the inherited hashCode slot, and zero means "not yet computed". A View
     * whose combined hash really is zero is therefore recomputed on every call, which is harmless
     * because the object is immutable.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        // A null footer contributes 0, so its slot still takes part in the 37-based mixing.
        result = result * 37 + (footer?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Title and description are always printed through sanitize, even when empty, while footer is
     * printed only when set. For example, a View with title "A" and no footer prints as
     * View{title=A, description=}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      if (footer != null) result += """footer=$footer"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments that are not passed keep the current values; redact relies on this to replace only
     * some fields.
     */
    fun copy(
      title: String = this.title,
      description: String = this.description,
      footer: ViewFooter? = this.footer,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, description, footer, unknownFields)

    companion object {
      // Exposed as a static field for Java callers; the Message constructor above also receives
      // this adapter.
      @JvmField
      val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RemoveItemFlow.View", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // The total must match exactly what encode writes. Empty strings and a null footer add
        // nothing, and the unknown bytes are counted in full.
        override fun encodedSize(value: View): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          if (value.footer != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(3, value.footer)
          return size
        }

        // Fields are written in tag order 1, 2, 3, and the preserved unknown bytes come last.
        override fun encode(writer: ProtoWriter, value: View) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 3, value.footer)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the steps run in the opposite order
        // of the forward encode to produce the same byte layout.
        override fun encode(writer: ReverseProtoWriter, value: View) {
          writer.writeBytes(value.unknownFields)
          if (value.footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 3, value.footer)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Fields start at their defaults, so an absent tag yields "" or null. If a tag repeats,
        // the last value read replaces the earlier one.
        override fun decode(reader: ProtoReader): View {
          var title = ""
          var description = ""
          var footer: ViewFooter? = null
          // forEachTag returns the bytes of every tag routed to readUnknownField, and they become
          // the new instance's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> footer = ViewFooter.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            description = description,
            footer = footer,
            unknownFields = unknownFields
          )
        }

        // The footer is redacted through its own adapter and the unknown bytes are dropped, but
        // title and description are kept unchanged.
        override fun redact(value: View): View = value.copy(
          footer = value.footer?.let(ViewFooter.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the builder is hidden for the same reason as in View.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested view and item_row are compared with their own equals, so the comparison goes deep.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveItemFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (item_row != other.item_row) return false
    if (analytics_event_name != other.analytics_event_name) return false
    return true
  }

  /**
   * Uses the same zero-means-uncomputed cache as View; a null view or item_row contributes 0.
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
   * analytics_event_name is always printed and sanitized. view and item_row appear only when
   * non-null and use their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (item_row != null) result += """item_row=$item_row"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    return result.joinToString(prefix = "RemoveItemFlow{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new message; fields not passed are carried over, including unknownFields.
   */
  fun copy(
    view: RemoveItemFlow.View? = this.view,
    item_row: PickingItemRow? = this.item_row,
    analytics_event_name: String = this.analytics_event_name,
    unknownFields: ByteString = this.unknownFields,
  ): RemoveItemFlow = RemoveItemFlow(view, item_row, analytics_event_name, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemoveItemFlow> = object : ProtoAdapter<RemoveItemFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveItemFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RemoveItemFlow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Nested messages add their tagged, length-prefixed size. An empty analytics_event_name is
      // omitted entirely, so a message with only defaults and no unknown bytes has size 0.
      override fun encodedSize(value: RemoveItemFlow): Int {
        var size = value.unknownFields.size
        if (value.view != null) size += RemoveItemFlow.View.ADAPTER.encodedSizeWithTag(1, value.view)
        if (value.item_row != null) size += PickingItemRow.ADAPTER.encodedSizeWithTag(2, value.item_row)
        if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.analytics_event_name)
        return size
      }

      // Writes view, then item_row, then analytics_event_name, then the preserved unknown bytes,
      // matching the size computed above.
      override fun encode(writer: ProtoWriter, value: RemoveItemFlow) {
        if (value.view != null) RemoveItemFlow.View.ADAPTER.encodeWithTag(writer, 1, value.view)
        if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.item_row)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.analytics_event_name)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order of the forward encode, so both writers give identical bytes.
      override fun encode(writer: ReverseProtoWriter, value: RemoveItemFlow) {
        writer.writeBytes(value.unknownFields)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.analytics_event_name)
        if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.item_row)
        if (value.view != null) RemoveItemFlow.View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // A repeated tag 1 or 2 replaces the earlier nested message rather than merging with it.
      override fun decode(reader: ProtoReader): RemoveItemFlow {
        var view: RemoveItemFlow.View? = null
        var item_row: PickingItemRow? = null
        var analytics_event_name = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = RemoveItemFlow.View.ADAPTER.decode(reader)
            2 -> item_row = PickingItemRow.ADAPTER.decode(reader)
            3 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoveItemFlow(
          view = view,
          item_row = item_row,
          analytics_event_name = analytics_event_name,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters and unknown bytes are cleared.
      // analytics_event_name is kept as is.
      override fun redact(value: RemoveItemFlow): RemoveItemFlow = value.copy(
        view = value.view?.let(RemoveItemFlow.View.ADAPTER::redact),
        item_row = value.item_row?.let(PickingItemRow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the Java-serializable message.
    private const val serialVersionUID: Long = 0L
  }
}
