/*
 * Defines the order-details message: a title plus a repeated list of OrderItem entries, encoded as
 * proto3 through Wire. The companion ADAPTER computes size, writes in forward and reverse order,
 * decodes, and redacts, and all of these must handle tags 1 and 2 the same way. Unrecognised tags
 * are kept in unknownFields and written back out on encode. GetScreenDetailsResponse embeds this
 * message as its tag-5 field.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_only.v1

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
import okio.ByteString

/**
 * order_items is taken as a plain constructor parameter, not a val, because the stored property
 * below is built from it.
 */
class OrderDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    order_items: List<OrderItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderDetails, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.OrderItem#ADAPTER",
        jsonName = "orderItems",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * The property is set from immutableCopyOf, given the field name and the caller's list, so the
     * WireField annotation sits on this property rather than on the constructor.
     */
    val order_items: List<OrderItem> = immutableCopyOf("order_items", order_items)

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        title: String = this.title,
        order_items: List<OrderItem> = this.order_items,
        unknownFields: ByteString = this.unknownFields,
    ): OrderDetails = OrderDetails(title, order_items, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderDetails) return false
        // Both unknownFields and the full item list, compared element by element in order, must
        // match.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (order_items != other.order_items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Cached in super.hashCode; 0 marks "not computed". An empty order_items list still adds
        // its own hash instead of 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + order_items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        // An empty item list is left out of the text, while title is always printed.
        if (order_items.isNotEmpty()) result += """order_items=$order_items"""
        return result.joinToString(prefix = "OrderDetails{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OrderDetails> = object : ProtoAdapter<OrderDetails>(
            FieldEncoding.LENGTH_DELIMITED, 
            OrderDetails::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.OrderDetails", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/delivery_only/v1/call_store.proto"
        ) {
            override fun encodedSize(value: OrderDetails): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                // asRepeated adds a separate tag-2 key and length prefix for each item, since
                // message elements are not packed. An empty list adds 0, so no emptiness check is
                // needed, unlike title.
                size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.order_items)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OrderDetails) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.order_items)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: OrderDetails) {
                writer.writeBytes(value.unknownFields)
                // Written before title so that, once the reverse buffer is read forward, title
                // comes first and the items keep their list order.
                OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.order_items)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): OrderDetails {
                var title: String = ""
                // Each tag-2 occurrence is decoded and appended, so items come out in wire order
                // and interleaved tags still collect into one list; a repeated title keeps only
                // the last value.
                val order_items = mutableListOf<OrderItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> order_items.add(OrderItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OrderDetails(
                    title = title,
                    order_items = order_items,
                    unknownFields = unknownFields
                )
            }

            // Every item is redacted through OrderItem.ADAPTER, title is kept, and unknown bytes
            // are dropped.
            override fun redact(value: OrderDetails): OrderDetails = value.copy(
                order_items = value.order_items.redactElements(OrderItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
