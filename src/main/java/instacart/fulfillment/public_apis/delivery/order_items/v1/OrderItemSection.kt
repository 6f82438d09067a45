/*
 * Wraps a single optional Layout in its own protobuf message and keeps any unrecognised field
 * bytes in unknownFields. The companion ADAPTER writes the layout under tag 1 and delegates its
 * body to Layout.ADAPTER, so the layout's bytes sit nested as one length-delimited field inside
 * the section. Sizing, both encode paths, decode and redact all go through that adapter, and copy
 * returns a new instance instead of changing this one.
 */
package instacart.fulfillment.public_apis.delivery.order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class OrderItemSection(
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.delivery.order_items.v1.Layout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val layout: Layout? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderItemSection, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(layout: Layout? = this.layout, unknownFields: ByteString = this.unknownFields):
      OrderItemSection = OrderItemSection(layout, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItemSection) return false
    if (unknownFields != other.unknownFields) return false
    if (layout != other.layout) return false
    return true
  }

  /**
   * The hash is cached in the superclass slot, and zero means it has not been computed yet. With
   * unknownFields hash u and layout hash l the value is u*37 + l, and a null layout gives l = 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (layout?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A section without a layout prints as OrderItemSection{}.
    if (layout != null) result += """layout=$layout"""
    return result.joinToString(prefix = "OrderItemSection{", separator = ", ", postfix = "}")
  }


  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderItemSection> = object : ProtoAdapter<OrderItemSection>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderItemSection::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_items.v1.OrderItemSection", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_items/v1/order_items_screen_details.proto"
    ) {
      override fun encodedSize(value: OrderItemSection): Int {
        var size = value.unknownFields.size
        // A null layout adds no bytes, which matches encode skipping it, so an empty section's
        // size is just its unknown field bytes.
        if (value.layout != null) size += Layout.ADAPTER.encodedSizeWithTag(1, value.layout)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrderItemSection) {
        if (value.layout != null) Layout.ADAPTER.encodeWithTag(writer, 1, value.layout)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the back, so unknown bytes go first here and still
      // end up after the layout, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: OrderItemSection) {
        writer.writeBytes(value.unknownFields)
        if (value.layout != null) Layout.ADAPTER.encodeWithTag(writer, 1, value.layout)
      }

      override fun decode(reader: ProtoReader): OrderItemSection {
        var layout: Layout? = null
        val token = reader.beginMessage()
        while (true) {
          // -1 marks the end of this message. If tag 1 appears more than once, the last decoded
          // layout replaces the earlier ones, and any other tag is preserved as unknown field
          // bytes.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> layout = Layout.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderItemSection(
          layout = layout,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction passes the layout through Layout.ADAPTER.redact, which in turn redacts its
      // header and badges, and it clears unknownFields.
      override fun redact(value: OrderItemSection): OrderItemSection = value.copy(
        layout = value.layout?.let(Layout.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

}
