/*
 * Holds an immutable proto3 message with a title, a subtitle, a repeated list of order item
 * summaries and an action text, plus any unrecognized wire bytes kept in unknownFields. The
 * companion ADAPTER does all serialization. Its encode and encodedSize skip string fields equal to
 * the proto3 default "". Its decode walks the tags and rebuilds the object through the
 * constructor. Its redact strips unknown bytes and redacts the nested summaries. equals, hashCode
 * and toString each cover the four fields; equals and hashCode also cover unknownFields, which
 * toString leaves out.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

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

public class BatchCompletionSummary(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val subtitle: String = "",
  order_item_summaries: List<OrderItemSummary> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "actionText",
    schemaIndex = 3,
  )
  public val action_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchCompletionSummary, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor parameter is not stored as given. It passes through immutableCopyOf with the
   * field name, so the message holds a list that the caller's later changes do not affect. This
   * matters because decode hands over its own mutableListOf.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.OrderItemSummary#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "orderItemSummaries",
    schemaIndex = 2,
  )
  public val order_item_summaries: List<OrderItemSummary> =
      immutableCopyOf("order_item_summaries", order_item_summaries)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and throws AssertionError on every call, so use copy to derive a
   * changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two messages with identical known fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchCompletionSummary) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (order_item_summaries != other.order_item_summaries) return false
    if (action_text != other.action_text) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, where 0 means not yet computed. A
   * message whose hash really comes out as 0 is recomputed on every call. Each field folds in as
   * result * 37 + field hash, in declaration order.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + order_item_summaries.hashCode()
      result = result * 37 + action_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Each string is passed through sanitize before printing. The list appears only when it is
   * non-empty, and unknownFields is never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    if (order_item_summaries.isNotEmpty()) result += """order_item_summaries=$order_item_summaries"""
    result += """action_text=${sanitize(action_text)}"""
    return result.joinToString(prefix = "BatchCompletionSummary{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value. The result is built through the constructor, so
   * the list is copied again.
   */
  public fun copy(
    title: String = this.title,
    subtitle: String = this.subtitle,
    order_item_summaries: List<OrderItemSummary> = this.order_item_summaries,
    action_text: String = this.action_text,
    unknownFields: ByteString = this.unknownFields,
  ): BatchCompletionSummary = BatchCompletionSummary(title, subtitle, order_item_summaries,
      action_text, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchCompletionSummary> = object :
        ProtoAdapter<BatchCompletionSummary>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchCompletionSummary::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BatchCompletionSummary", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      // Must agree byte for byte with both encode methods, so it uses the same rule of skipping
      // empty strings. An empty list adds nothing through the repeated adapter, and the preserved
      // unknown bytes are counted in full.
      public override fun encodedSize(`value`: BatchCompletionSummary): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        size += OrderItemSummary.ADAPTER.asRepeated().encodedSizeWithTag(3, value.order_item_summaries)
        if (value.action_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.action_text)
        return size
      }

      // Writes tags 1 to 4 in ascending order, then appends the unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: BatchCompletionSummary): Unit {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        OrderItemSummary.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.order_item_summaries)
        if (value.action_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action_text)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so the calls run in the opposite order.
      // This yields the same layout as the forward encode: known tags first, unknown bytes last.
      public override fun encode(writer: ReverseProtoWriter, `value`: BatchCompletionSummary): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.action_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action_text)
        OrderItemSummary.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.order_item_summaries)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Locals start at the proto3 defaults, so a field missing from the input decodes as "" or as
      // an empty list. Each tag 3 occurrence appends one summary. A repeated string tag keeps the
      // last value read. Unrecognized tags are collected into the ByteString that forEachTag
      // returns.
      public override fun decode(reader: ProtoReader): BatchCompletionSummary {
        var title: String = ""
        var subtitle: String = ""
        val order_item_summaries = mutableListOf<OrderItemSummary>()
        var action_text: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> order_item_summaries.add(OrderItemSummary.ADAPTER.decode(reader))
            4 -> action_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchCompletionSummary(
          title = title,
          subtitle = subtitle,
          order_item_summaries = order_item_summaries,
          action_text = action_text,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and redacts each summary with OrderItemSummary's adapter. The three
      // strings are carried over unchanged by copy.
      public override fun redact(`value`: BatchCompletionSummary): BatchCompletionSummary =
          value.copy(
        order_item_summaries = value.order_item_summaries.redactElements(OrderItemSummary.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
