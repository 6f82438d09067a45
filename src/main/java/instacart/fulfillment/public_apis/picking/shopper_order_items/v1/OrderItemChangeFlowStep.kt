/*
 * Holds one step of an order item change flow as a proto3 oneof named step, set to a
 * RemoveItemFlow, a ReplacementRecommendationsFlow or a SelectReplacementOptionsFlow under tags 1,
 * 2 and 3. The init block requires that at most one of the three is non-null. Every path that
 * creates an instance runs through the constructor and therefore through that check, including
 * decode, copy and redact. The companion ADAPTER sizes, writes and reads whichever member is set
 * by delegating to that type's own ADAPTER, and it keeps unrecognized tags as unknownFields.
 * equals, hashCode and toString treat a null member as absent.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * All three members default to null, which gives a step with no member set; that case passes the
 * oneof check.
 */
class OrderItemChangeFlowStep(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RemoveItemFlow#ADAPTER",
        oneofName = "step",
        jsonName = "removeItemFlow",
        schemaIndex = 0
    )
    val remove_item_flow: RemoveItemFlow? = null,
    @field:WireField(
        tag = 2,
        adapter =
                "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow#ADAPTER",
        oneofName = "step",
        jsonName = "replacementRecommendationsFlow",
        schemaIndex = 1
    )
    val replacement_recommendations_flow: ReplacementRecommendationsFlow? = null,
    @field:WireField(
        tag = 3,
        adapter =
                "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow#ADAPTER",
        oneofName = "step",
        jsonName = "selectReplacementOptionsFlow",
        schemaIndex = 2
    )
    val select_replacement_options_flow: SelectReplacementOptionsFlow? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItemChangeFlowStep, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments. With two members set it returns 2, and
        // require throws IllegalArgumentException with the message below. With none set it returns
        // 0, which is allowed.
        require(countNonNull(remove_item_flow, replacement_recommendations_flow,
                select_replacement_options_flow) <= 1) {
            "At most one of remove_item_flow, replacement_recommendations_flow, select_replacement_options_flow may be non-null"
        }
    }

    /**
     * Always throws AssertionError; build changed instances with copy instead.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknown fields first, then each member in turn. Two steps with equal payloads
     * stored under different members are unequal, because the other field is null in one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderItemChangeFlowStep) return false
        if (unknownFields != other.unknownFields) return false
        if (remove_item_flow != other.remove_item_flow) return false
        if (replacement_recommendations_flow != other.replacement_recommendations_flow) return false
        if (select_replacement_options_flow != other.select_replacement_options_flow) return false
        return true
    }

    /**
     * The hash is cached as in OrderItemChangeFlow, and a null member contributes 0. Example: an
     * unknown hash of 1 with only remove_item_flow set to a hash of 4 gives ((1*37+4)*37+0)*37+0 =
     * 56129.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (remove_item_flow?.hashCode() ?: 0)
            result = result * 37 + (replacement_recommendations_flow?.hashCode() ?: 0)
            result = result * 37 + (select_replacement_options_flow?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null members are printed, so a valid step shows one entry, or
        // OrderItemChangeFlowStep{} when none is set.
        if (remove_item_flow != null) result += """remove_item_flow=$remove_item_flow"""
        if (replacement_recommendations_flow != null) result +=
                """replacement_recommendations_flow=$replacement_recommendations_flow"""
        if (select_replacement_options_flow != null) result +=
                """select_replacement_options_flow=$select_replacement_options_flow"""
        return result.joinToString(prefix = "OrderItemChangeFlowStep{", separator = ", ", postfix =
                "}")
    }

    /**
     * Passing a new non-null member while another one is still set makes the constructor's check
     * throw. To switch the step to a different member, set the old member to null in the same
     * call.
     */
    fun copy(
        remove_item_flow: RemoveItemFlow? = this.remove_item_flow,
        replacement_recommendations_flow: ReplacementRecommendationsFlow? = this.replacement_recommendations_flow,
        select_replacement_options_flow: SelectReplacementOptionsFlow? = this.select_replacement_options_flow,
        unknownFields: ByteString = this.unknownFields,
    ): OrderItemChangeFlowStep = OrderItemChangeFlowStep(remove_item_flow, replacement_recommendations_flow,
            select_replacement_options_flow, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OrderItemChangeFlowStep> = object : ProtoAdapter<OrderItemChangeFlowStep>(
            FieldEncoding.LENGTH_DELIMITED,
            OrderItemChangeFlowStep::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemChangeFlowStep",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            override fun encodedSize(`value`: OrderItemChangeFlowStep): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag adds nothing for a null member, so only the set member's tag,
                // length prefix and body are counted.
                size += RemoveItemFlow.ADAPTER.encodedSizeWithTag(1, value.remove_item_flow)
                size +=
                        ReplacementRecommendationsFlow.ADAPTER.encodedSizeWithTag(2, value.replacement_recommendations_flow)
                size +=
                        SelectReplacementOptionsFlow.ADAPTER.encodedSizeWithTag(3, value.select_replacement_options_flow)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: OrderItemChangeFlowStep) {
                RemoveItemFlow.ADAPTER.encodeWithTag(writer, 1, value.remove_item_flow)
                ReplacementRecommendationsFlow.ADAPTER.encodeWithTag(writer, 2,
                        value.replacement_recommendations_flow)
                SelectReplacementOptionsFlow.ADAPTER.encodeWithTag(writer, 3,
                        value.select_replacement_options_flow)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: OrderItemChangeFlowStep) {
                // This order is the reverse of the forward encode (unknown fields, then tags 3, 2
                // and 1) because the reverse writer prepends, so both writers produce the same
                // byte sequence.
                writer.writeBytes(value.unknownFields)
                SelectReplacementOptionsFlow.ADAPTER.encodeWithTag(writer, 3,
                        value.select_replacement_options_flow)
                ReplacementRecommendationsFlow.ADAPTER.encodeWithTag(writer, 2,
                        value.replacement_recommendations_flow)
                RemoveItemFlow.ADAPTER.encodeWithTag(writer, 1, value.remove_item_flow)
            }

            override fun decode(reader: ProtoReader): OrderItemChangeFlowStep {
                // Each member starts as null and is assigned when its tag appears; a repeated
                // occurrence of the same tag replaces the earlier value.
                var remove_item_flow: RemoveItemFlow? = null
                var replacement_recommendations_flow: ReplacementRecommendationsFlow? = null
                var select_replacement_options_flow: SelectReplacementOptionsFlow? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> remove_item_flow = RemoveItemFlow.ADAPTER.decode(reader)
                        2 ->
                            replacement_recommendations_flow =
                                    ReplacementRecommendationsFlow.ADAPTER.decode(reader)
                        3 ->
                            select_replacement_options_flow =
                                    SelectReplacementOptionsFlow.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If the input carries two different member tags, both locals are non-null here,
                // and the constructor's check throws IllegalArgumentException out of decode.
                return OrderItemChangeFlowStep(
                    remove_item_flow = remove_item_flow,
                    replacement_recommendations_flow = replacement_recommendations_flow,
                    select_replacement_options_flow = select_replacement_options_flow,
                    unknownFields = unknownFields
                )
            }

            // Each set member is redacted through its own adapter, null members stay null, and
            // unknown fields are cleared.
            override fun redact(`value`: OrderItemChangeFlowStep): OrderItemChangeFlowStep =
                value.copy(
                    remove_item_flow = value.remove_item_flow?.let(RemoveItemFlow.ADAPTER::redact),
                    replacement_recommendations_flow =
                            value.replacement_recommendations_flow?.let(ReplacementRecommendationsFlow.ADAPTER::redact),
                    select_replacement_options_flow =
                            value.select_replacement_options_flow?.let(SelectReplacementOptionsFlow.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }

        // The Java serialization version id is fixed at 0.
        private const val serialVersionUID: Long = 0L
    }
}
