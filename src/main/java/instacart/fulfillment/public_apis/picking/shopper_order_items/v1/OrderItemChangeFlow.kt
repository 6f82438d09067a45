/*
 * Wraps an ordered list of OrderItemChangeFlowStep messages in a proto3 message and converts it to
 * and from protobuf bytes with the Wire library. The companion ADAPTER does the conversion. Its
 * size, encode and decode methods handle the list under field tag 1 and pass each element to
 * OrderItemChangeFlowStep.ADAPTER. Tags the adapter does not know are kept as raw unknownFields
 * bytes and written back out unchanged. equals, hashCode and toString cover the list and those
 * bytes, and copy is the way to get a changed instance because newBuilder always throws.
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
import okio.ByteString

class OrderItemChangeFlow(
    steps: List<OrderItemChangeFlowStep> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItemChangeFlow, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemChangeFlowStep#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Repeated field under tag 1 whose element order is kept through encode and decode; the
     * "steps" label passed to immutableCopyOf names the field for that helper.
     */
    val steps: List<OrderItemChangeFlowStep> = immutableCopyOf("steps", steps)

    /**
     * Always throws AssertionError; build changed instances with copy instead.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderItemChangeFlow) return false
        if (unknownFields != other.unknownFields) return false
        if (steps != other.steps) return false
        return true
    }

    /**
     * The hash is cached in the base class field, with 0 meaning not yet computed, so a message
     * whose hash really is 0 recomputes it on every call. Example: an unknown-fields hash of 5 and
     * a list hash of 2 give 5 * 37 + 2 = 187.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + steps.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a default instance prints as OrderItemChangeFlow{}.
        if (steps.isNotEmpty()) result += """steps=$steps"""
        return result.joinToString(prefix = "OrderItemChangeFlow{", separator = ", ", postfix =
                "}")
    }

    fun copy(
        steps: List<OrderItemChangeFlowStep> = this.steps,
        unknownFields: ByteString = this.unknownFields,
    ): OrderItemChangeFlow = OrderItemChangeFlow(steps, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OrderItemChangeFlow> = object : ProtoAdapter<OrderItemChangeFlow>(
            FieldEncoding.LENGTH_DELIMITED,
            OrderItemChangeFlow::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemChangeFlow",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            override fun encodedSize(`value`: OrderItemChangeFlow): Int {
                var size = value.unknownFields.size
                // The repeated adapter adds the tag and length prefix for each element, and an
                // empty list adds nothing.
                size += OrderItemChangeFlowStep.ADAPTER.asRepeated().encodedSizeWithTag(1, value.steps)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: OrderItemChangeFlow) {
                OrderItemChangeFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.steps)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields are written
            // first here to land last, matching the byte order of the forward encode above.
            override fun encode(writer: ReverseProtoWriter, `value`: OrderItemChangeFlow) {
                writer.writeBytes(value.unknownFields)
                OrderItemChangeFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.steps)
            }

            override fun decode(reader: ProtoReader): OrderItemChangeFlow {
                val steps = mutableListOf<OrderItemChangeFlowStep>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 decodes one step and appends it, so the list
                        // keeps wire order. Any other tag is skipped through readUnknownField, and
                        // forEachTag returns those skipped bytes as unknownFields.
                        1 -> steps.add(OrderItemChangeFlowStep.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OrderItemChangeFlow(
                    steps = steps,
                    unknownFields = unknownFields
                )
            }

            // Each step is redacted through its own adapter and unknown fields are dropped
            // entirely.
            override fun redact(`value`: OrderItemChangeFlow): OrderItemChangeFlow =
                value.copy(
                    steps = value.steps.redactElements(OrderItemChangeFlowStep.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
