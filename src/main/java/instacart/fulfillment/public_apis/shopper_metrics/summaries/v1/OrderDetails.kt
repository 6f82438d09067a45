/*
 * Models a proto3 message holding an optional title and a list of orders, together with the
 * ProtoAdapter that turns it into wire bytes and back. The constructor stores orders through
 * immutableCopyOf. Equality, hashing and toString all read title, orders and unknownFields. The
 * adapter writes title as field 1 only when it is set and writes each order under tag 2. It keeps
 * fields it does not recognize in unknownFields and writes them back out on encode, so they
 * survive a round trip.
 */
package instacart.fulfillment.public_apis.shopper_metrics.summaries.v1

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

import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * Order details message: an optional title and a list of orders.
 *
 * @param title Optional title text.
 * @param orders Orders in this summary.
 */
class OrderDetails(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: IDSText? = null,
    orders: List<Order> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderDetails, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.Order#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * The property holds the result of immutableCopyOf, not the passed list itself. hashCode
     * caches its result on the assumption that this list does not change afterwards.
     */
    val orders: List<Order> = immutableCopyOf("orders", orders)

    /**
     * Always throws, so derive changed instances with copy instead.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderDetails) return false
        // Preserved unknown bytes count toward equality: two messages with the same title and
        // orders but different unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (orders != other.orders) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode acts as a cache where 0 means "not yet computed". A message whose hash
        // really comes out as 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash. A null title adds 0, so
            // the result is unknownFields.hashCode() * 37 * 37 + orders.hashCode().
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + orders.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Default values are left out, so a message with no title and no orders prints as
        // "OrderDetails{}".
        if (title != null) result += """title=$title"""
        if (orders.isNotEmpty()) result += """orders=$orders"""
        return result.joinToString(prefix = "OrderDetails{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(title = x) keeps the orders and the
     * unknown fields.
     */
    fun copy(
        title: IDSText? = this.title,
        orders: List<Order> = this.orders,
        unknownFields: ByteString = this.unknownFields,
    ): OrderDetails = OrderDetails(title, orders, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OrderDetails> = object : ProtoAdapter<OrderDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            OrderDetails::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.OrderDetails",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/shopper_metrics/summaries/v1/summaries.proto"
        ) {
            // This must count exactly the bytes that encode writes. The title adds bytes only when
            // it is non-null, matching the check in encode.
            override fun encodedSize(value: OrderDetails): Int {
                var size = value.unknownFields.size
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                size += Order.ADAPTER.asRepeated().encodedSizeWithTag(2, value.orders)
                return size
            }

            // The forward writer emits title, then orders, then the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: OrderDetails) {
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                Order.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.orders)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills the buffer from the end, so the calls run in the opposite
            // order to produce the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: OrderDetails) {
                writer.writeBytes(value.unknownFields)
                Order.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.orders)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // If tag 1 appears more than once, the last title read wins. Each tag 2 appends one
            // order. Every other tag is read as unknown and kept in the ByteString that forEachTag
            // returns.
            override fun decode(reader: ProtoReader): OrderDetails {
                var title: IDSText? = null
                val orders = mutableListOf<Order>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = IDSText.ADAPTER.decode(reader)
                        2 -> orders += Order.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OrderDetails(
                    title = title,
                    orders = orders,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested title and each order through their own adapters, and drops the
            // unknown bytes, because their contents cannot be inspected.
            override fun redact(value: OrderDetails): OrderDetails = value.copy(
                title = value.title?.let(IDSText.ADAPTER::redact),
                orders = value.orders.redactElements(Order.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
