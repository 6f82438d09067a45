/*
 * Defines a protobuf message whose four nullable flow properties form the single "action" choice,
 * so a response carries at most one of a specific replacement flow, a multiple-option replacement
 * flow, a refund flow or a refund-with-options flow. The constructor enforces that choice, and
 * copy, decode and redact all construct through it, so every path is checked. ADAPTER is the
 * bridge to the wire format: it sizes, encodes, decodes and redacts instances by delegating each
 * present flow to that flow type's own adapter. Bytes for tags this class does not know are kept
 * in unknownFields and written back on encode. The hash code is computed lazily and cached in the
 * Message base.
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
 * Each property maps to one field tag (1 to 4) and shares the oneof name "action"; null means the
 * flow is absent, and all four null is a valid, empty response.
 */
class GetReplacementComplianceActionResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SpecificReplacementFlow#ADAPTER",
        jsonName = "specificReplacementFlow",
        oneofName = "action",
        schemaIndex = 0
    )
    val specific_replacement_flow: SpecificReplacementFlow? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultipleOptionReplacementFlow#ADAPTER",
        jsonName = "multipleOptionReplacementFlow",
        oneofName = "action",
        schemaIndex = 1
    )
    val multiple_option_replacement_flow: MultipleOptionReplacementFlow? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundFlow#ADAPTER",
        jsonName = "refundFlow",
        oneofName = "action",
        schemaIndex = 2
    )
    val refund_flow: RefundFlow? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundWithOptionsFlow#ADAPTER",
        jsonName = "refundWithOptionsFlow",
        oneofName = "action",
        schemaIndex = 3
    )
    val refund_with_options_flow: RefundWithOptionsFlow? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetReplacementComplianceActionResponse, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments, so setting both refund_flow and
        // refund_with_options_flow gives 2, fails the check and throws IllegalArgumentException
        // with the message below.
        require(countNonNull(
            specific_replacement_flow, multiple_option_replacement_flow, refund_flow, refund_with_options_flow
        ) <= 1) {
            "At most one of specific_replacement_flow, multiple_option_replacement_flow, refund_flow, refund_with_options_flow may be non-null"
        }
    }

    /**
     * Always throws AssertionError; build instances with the constructor or copy instead.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every parameter defaults to the current value, so switching flows needs the old one set to
     * null explicitly: calling copy(refund_flow = x) on an instance that already holds
     * specific_replacement_flow leaves two set and the init check throws.
     */
    fun copy(
        specific_replacement_flow: SpecificReplacementFlow? = this.specific_replacement_flow,
        multiple_option_replacement_flow: MultipleOptionReplacementFlow? =
            this.multiple_option_replacement_flow,
        refund_flow: RefundFlow? = this.refund_flow,
        refund_with_options_flow: RefundWithOptionsFlow? = this.refund_with_options_flow,
        unknownFields: ByteString = this.unknownFields,
    ): GetReplacementComplianceActionResponse = GetReplacementComplianceActionResponse(
        specific_replacement_flow,
        multiple_option_replacement_flow,
        refund_flow,
        refund_with_options_flow,
        unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetReplacementComplianceActionResponse) return false
        // unknownFields takes part in equality, so two responses with the same flow but different
        // preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (specific_replacement_flow != other.specific_replacement_flow) return false
        if (multiple_option_replacement_flow != other.multiple_option_replacement_flow) return false
        if (refund_flow != other.refund_flow) return false
        if (refund_with_options_flow != other.refund_with_options_flow) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class stores the cached hash, with 0 meaning not yet computed; a result that
        // happens to be 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, with 0 standing in for an
            // absent flow.
            result = result * 37 + (specific_replacement_flow?.hashCode() ?: 0)
            result = result * 37 + (multiple_option_replacement_flow?.hashCode() ?: 0)
            result = result * 37 + (refund_flow?.hashCode() ?: 0)
            result = result * 37 + (refund_with_options_flow?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only present flows are listed, so a response with no action prints as
        // GetReplacementComplianceActionResponse{}.
        val result = mutableListOf<String>()
        if (specific_replacement_flow != null) result +=
            """specific_replacement_flow=$specific_replacement_flow"""
        if (multiple_option_replacement_flow != null) result +=
            """multiple_option_replacement_flow=$multiple_option_replacement_flow"""
        if (refund_flow != null) result += """refund_flow=$refund_flow"""
        if (refund_with_options_flow != null) result +=
            """refund_with_options_flow=$refund_with_options_flow"""
        return result.joinToString(prefix = "GetReplacementComplianceActionResponse{", separator =
                ", ", postfix = "}")
    }

    companion object {
        /**
         * JvmField exposes the adapter to Java as a static field; the same instance is handed to
         * the Message base by the constructor.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GetReplacementComplianceActionResponse> = object :
                ProtoAdapter<GetReplacementComplianceActionResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetReplacementComplianceActionResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementComplianceActionResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            override fun encodedSize(value: GetReplacementComplianceActionResponse): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag contributes 0 for a null value, so only the one present flow,
                // plus any unknown bytes, adds to the size.
                size += SpecificReplacementFlow.ADAPTER.encodedSizeWithTag(1,
                        value.specific_replacement_flow)
                size += MultipleOptionReplacementFlow.ADAPTER.encodedSizeWithTag(2,
                        value.multiple_option_replacement_flow)
                size += RefundFlow.ADAPTER.encodedSizeWithTag(3, value.refund_flow)
                size += RefundWithOptionsFlow.ADAPTER.encodedSizeWithTag(4,
                        value.refund_with_options_flow)
                return size
            }

            // Writes in ascending tag order and appends the unknown bytes last; encodeWithTag
            // writes nothing for a null flow.
            override fun encode(writer: ProtoWriter, value: GetReplacementComplianceActionResponse) {
                SpecificReplacementFlow.ADAPTER.encodeWithTag(writer, 1,
                        value.specific_replacement_flow)
                MultipleOptionReplacementFlow.ADAPTER.encodeWithTag(writer, 2,
                        value.multiple_option_replacement_flow)
                RefundFlow.ADAPTER.encodeWithTag(writer, 3, value.refund_flow)
                RefundWithOptionsFlow.ADAPTER.encodeWithTag(writer, 4,
                        value.refund_with_options_flow)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter,
                    value: GetReplacementComplianceActionResponse) {
                // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in
                // the reverse order of the forward encode to produce the same byte layout.
                writer.writeBytes(value.unknownFields)
                RefundWithOptionsFlow.ADAPTER.encodeWithTag(writer, 4,
                        value.refund_with_options_flow)
                RefundFlow.ADAPTER.encodeWithTag(writer, 3, value.refund_flow)
                MultipleOptionReplacementFlow.ADAPTER.encodeWithTag(writer, 2,
                        value.multiple_option_replacement_flow)
                SpecificReplacementFlow.ADAPTER.encodeWithTag(writer, 1,
                        value.specific_replacement_flow)
            }

            override fun decode(reader: ProtoReader): GetReplacementComplianceActionResponse {
                var specific_replacement_flow: SpecificReplacementFlow? = null
                var multiple_option_replacement_flow: MultipleOptionReplacementFlow? = null
                var refund_flow: RefundFlow? = null
                var refund_with_options_flow: RefundWithOptionsFlow? = null
                // forEachTag visits each field in the payload and returns the bytes of every tag
                // routed to readUnknownField. If a tag appears twice, the later value overwrites
                // the earlier one. A payload carrying more than one of tags 1 to 4 leaves several
                // variables non-null, and the constructor's check then throws.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> specific_replacement_flow =
                                SpecificReplacementFlow.ADAPTER.decode(reader)
                        2 -> multiple_option_replacement_flow =
                                MultipleOptionReplacementFlow.ADAPTER.decode(reader)
                        3 -> refund_flow = RefundFlow.ADAPTER.decode(reader)
                        4 -> refund_with_options_flow = RefundWithOptionsFlow.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetReplacementComplianceActionResponse(
                    specific_replacement_flow,
                    multiple_option_replacement_flow,
                    refund_flow,
                    refund_with_options_flow,
                    unknownFields
                )
            }

            // Each present flow is replaced by its own adapter's redacted form, while absent flows
            // stay null. Unknown bytes are dropped because their content cannot be inspected.
            override fun redact(value: GetReplacementComplianceActionResponse):
                    GetReplacementComplianceActionResponse = value.copy(
                specific_replacement_flow =
                        value.specific_replacement_flow?.let(SpecificReplacementFlow.ADAPTER::redact),
                multiple_option_replacement_flow =
                        value.multiple_option_replacement_flow?.let(MultipleOptionReplacementFlow.ADAPTER::redact),
                refund_flow = value.refund_flow?.let(RefundFlow.ADAPTER::redact),
                refund_with_options_flow =
                        value.refund_with_options_flow?.let(RefundWithOptionsFlow.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
