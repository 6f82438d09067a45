/*
 * Wire protobuf message for one step of a partial replacement flow. It models a proto3 oneof named
 * "step" as four nullable message fields, and it keeps unrecognized wire bytes in unknownFields.
 * The init block lets at most one branch be set, and copy, equals, hashCode and toString all read
 * the same four fields. The companion ADAPTER handles serialization: it sizes and writes tags 1 to
 * 4 plus the unknown bytes, decodes tags into locals before building the message, and redacts
 * through each branch's own adapter.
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
 * Single step within a partial replacement flow; at most one of the "step" oneof fields is set.
 */
class PartialReplacementFlowStep(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementIntroduction#ADAPTER",
        jsonName = "partialReplacementIntroduction",
        oneofName = "step",
        schemaIndex = 0
    )
    val partial_replacement_introduction: PartialReplacementIntroduction? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow#ADAPTER",
        jsonName = "replacementRecommendationsFlow",
        oneofName = "step",
        schemaIndex = 1
    )
    val replacement_recommendations_flow: ReplacementRecommendationsFlow? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundFlow#ADAPTER",
        jsonName = "refundFlow",
        oneofName = "step",
        schemaIndex = 2
    )
    val refund_flow: RefundFlow? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow#ADAPTER",
        jsonName = "selectReplacementOptionsFlow",
        oneofName = "step",
        schemaIndex = 3
    )
    val select_replacement_options_flow: SelectReplacementOptionsFlow? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PartialReplacementFlowStep, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every construction path runs this check, including copy and ADAPTER.decode. For example, a
     * step with both partial_replacement_introduction and refund_flow set counts 2 and throws
     * IllegalArgumentException. A step with no branch set counts 0 and is allowed.
     */
    init {
        require(countNonNull(partial_replacement_introduction, replacement_recommendations_flow, refund_flow, select_replacement_options_flow) <= 1) {
            "At most one of partial_replacement_introduction, replacement_recommendations_flow, refund_flow, select_replacement_options_flow may be non-null"
        }
    }

    /**
     * This always throws AssertionError, so callers must build changed values with copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so switching branches means nulling the old
     * one explicitly. On a step holding an introduction, copy(refund_flow = x) leaves two branches
     * set and fails the init check. copy(partial_replacement_introduction = null, refund_flow = x)
     * succeeds.
     */
    fun copy(
        partial_replacement_introduction: PartialReplacementIntroduction? = this.partial_replacement_introduction,
        replacement_recommendations_flow: ReplacementRecommendationsFlow? = this.replacement_recommendations_flow,
        refund_flow: RefundFlow? = this.refund_flow,
        select_replacement_options_flow: SelectReplacementOptionsFlow? = this.select_replacement_options_flow,
        unknownFields: ByteString = this.unknownFields
    ): PartialReplacementFlowStep = PartialReplacementFlowStep(partial_replacement_introduction, replacement_recommendations_flow, refund_flow, select_replacement_options_flow, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PartialReplacementFlowStep) return false
        // The preserved unknown bytes take part in equality. Two steps with the same branch but
        // different unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (partial_replacement_introduction != other.partial_replacement_introduction) return false
        if (replacement_recommendations_flow != other.replacement_recommendations_flow) return false
        if (refund_flow != other.refund_flow) return false
        if (select_replacement_options_flow != other.select_replacement_options_flow) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from Message, and 0 means not yet computed. A
        // result that itself comes out as 0 is therefore recomputed on every call. Each field is
        // folded in with a factor of 37, and null branches contribute 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (partial_replacement_introduction?.hashCode() ?: 0)
            result = result * 37 + (replacement_recommendations_flow?.hashCode() ?: 0)
            result = result * 37 + (refund_flow?.hashCode() ?: 0)
            result = result * 37 + (select_replacement_options_flow?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null branches are listed, and unknownFields never appear. An empty step prints as
     * PartialReplacementFlowStep{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (partial_replacement_introduction != null) result += """partial_replacement_introduction=$partial_replacement_introduction"""
        if (replacement_recommendations_flow != null) result += """replacement_recommendations_flow=$replacement_recommendations_flow"""
        if (refund_flow != null) result += """refund_flow=$refund_flow"""
        if (select_replacement_options_flow != null) result += """select_replacement_options_flow=$select_replacement_options_flow"""
        return result.joinToString(prefix = "PartialReplacementFlowStep{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This is the adapter passed to the Message constructor above. It is LENGTH_DELIMITED
         * because the step is itself a message when embedded in another one.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PartialReplacementFlowStep> = object : ProtoAdapter<PartialReplacementFlowStep>(
            FieldEncoding.LENGTH_DELIMITED,
            PartialReplacementFlowStep::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementFlowStep",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // encodedSizeWithTag returns 0 for a null value, so only the set branch and the
            // unknown bytes add to the size. This total must match the bytes that both encode
            // overloads write.
            override fun encodedSize(value: PartialReplacementFlowStep): Int {
                var size = value.unknownFields.size
                size += PartialReplacementIntroduction.ADAPTER.encodedSizeWithTag(1, value.partial_replacement_introduction)
                size += ReplacementRecommendationsFlow.ADAPTER.encodedSizeWithTag(2, value.replacement_recommendations_flow)
                size += RefundFlow.ADAPTER.encodedSizeWithTag(3, value.refund_flow)
                size += SelectReplacementOptionsFlow.ADAPTER.encodedSizeWithTag(4, value.select_replacement_options_flow)
                return size
            }

            // The forward writer emits fields in ascending tag order and appends the unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, value: PartialReplacementFlowStep) {
                PartialReplacementIntroduction.ADAPTER.encodeWithTag(writer, 1, value.partial_replacement_introduction)
                ReplacementRecommendationsFlow.ADAPTER.encodeWithTag(writer, 2, value.replacement_recommendations_flow)
                RefundFlow.ADAPTER.encodeWithTag(writer, 3, value.refund_flow)
                SelectReplacementOptionsFlow.ADAPTER.encodeWithTag(writer, 4, value.select_replacement_options_flow)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the calls run in the
            // opposite order. Unknown bytes go first, then tags 4 down to 1. The final byte layout
            // matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PartialReplacementFlowStep) {
                writer.writeBytes(value.unknownFields)
                SelectReplacementOptionsFlow.ADAPTER.encodeWithTag(writer, 4, value.select_replacement_options_flow)
                RefundFlow.ADAPTER.encodeWithTag(writer, 3, value.refund_flow)
                ReplacementRecommendationsFlow.ADAPTER.encodeWithTag(writer, 2, value.replacement_recommendations_flow)
                PartialReplacementIntroduction.ADAPTER.encodeWithTag(writer, 1, value.partial_replacement_introduction)
            }

            override fun decode(reader: ProtoReader): PartialReplacementFlowStep {
                var partial_replacement_introduction: PartialReplacementIntroduction? = null
                var replacement_recommendations_flow: ReplacementRecommendationsFlow? = null
                var refund_flow: RefundFlow? = null
                var select_replacement_options_flow: SelectReplacementOptionsFlow? = null
                // forEachTag visits each field on the wire and returns the bytes collected by
                // readUnknownField. Tags other than 1 to 4 are kept rather than dropped, so they
                // re-encode unchanged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the same tag appears twice, the later value replaces the earlier one
                        // instead of merging with it.
                        1 -> partial_replacement_introduction = PartialReplacementIntroduction.ADAPTER.decode(reader)
                        2 -> replacement_recommendations_flow = ReplacementRecommendationsFlow.ADAPTER.decode(reader)
                        3 -> refund_flow = RefundFlow.ADAPTER.decode(reader)
                        4 -> select_replacement_options_flow = SelectReplacementOptionsFlow.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Building through the constructor applies the init check. A payload that carries
                // two different step tags, say 1 and 3, makes decode throw here.
                return PartialReplacementFlowStep(
                    partial_replacement_introduction = partial_replacement_introduction,
                    replacement_recommendations_flow = replacement_recommendations_flow,
                    refund_flow = refund_flow,
                    select_replacement_options_flow = select_replacement_options_flow,
                    unknownFields = unknownFields
                )
            }

            // The set branch is redacted by its own adapter and null branches stay null, so the
            // at-most-one rule still holds. Unknown fields are cleared, because their contents
            // cannot be redacted field by field.
            override fun redact(value: PartialReplacementFlowStep): PartialReplacementFlowStep = value.copy(
                partial_replacement_introduction = value.partial_replacement_introduction?.let(PartialReplacementIntroduction.ADAPTER::redact),
                replacement_recommendations_flow = value.replacement_recommendations_flow?.let(ReplacementRecommendationsFlow.ADAPTER::redact),
                refund_flow = value.refund_flow?.let(RefundFlow.ADAPTER::redact),
                select_replacement_options_flow = value.select_replacement_options_flow?.let(SelectReplacementOptionsFlow.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
