/*
 * Models one proto3 message for the replacement a customer chose for an order item, and turns it
 * into protobuf bytes and back through the companion ADAPTER. The constructor takes four optional
 * single fields, a repeated list of validation rules, and any unknown-field bytes kept from
 * decoding. encodedSize, both encode overloads and decode must agree on tags 1 to 5, and redact
 * builds a stripped value through copy. equals and hashCode read all five fields plus
 * unknownFields, and toString reads the five fields, so a new field has to be added to each of
 * these places.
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
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule
import okio.ByteString

/**
 * A null single field means the field is absent, and the encoders then write nothing for it.
 * quantity uses the DoubleValue wrapper adapter, so a null quantity and a quantity of 0.0 stay
 * distinct on the wire.
 */
class CustomerSelectedReplacement(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "replacementItem",
        schemaIndex = 0
    )
    val replacement_item: Item? = null,
    @Deprecated(message = "quantity is deprecated")
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        schemaIndex = 1
    )
    val quantity: Double? = null,
    @Deprecated(message = "picking_item_quantify_amount is deprecated")
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemQuantifyAmount#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pickingItemQuantifyAmount",
        schemaIndex = 2
    )
    val picking_item_quantify_amount: PickingItemQuantifyAmount? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "amountToPick",
        schemaIndex = 3
    )
    val amount_to_pick: PickingAmount? = null,
    validation_rules: List<PickingValidationRule> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomerSelectedReplacement, Nothing>(ADAPTER, unknownFields) {
    /**
     * The stored property is built from the constructor parameter of the same name through
     * immutableCopyOf, not assigned directly, so the mutable list that decode fills is not held as
     * given.
     */
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "validationRules",
        schemaIndex = 4
    )
    val validation_rules: List<PickingValidationRule> = immutableCopyOf("validation_rules", validation_rules)

    /**
     * Calling this always throws AssertionError, so changes go through copy instead.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value. For example, copy(quantity = 3.0) keeps the
     * other four fields and unknownFields and only replaces quantity.
     */
    fun copy(replacement_item: Item? = this.replacement_item, quantity: Double? = this.quantity,
            picking_item_quantify_amount: PickingItemQuantifyAmount? = this.picking_item_quantify_amount,
            amount_to_pick: PickingAmount? = this.amount_to_pick,
            validation_rules: List<PickingValidationRule> = this.validation_rules,
            unknownFields: ByteString = this.unknownFields): CustomerSelectedReplacement =
            CustomerSelectedReplacement(replacement_item, quantity, picking_item_quantify_amount, amount_to_pick,
                    validation_rules, unknownFields)

    /**
     * Values that hold the same five fields but different unknown-field bytes compare unequal,
     * because unknownFields is checked first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CustomerSelectedReplacement) return false
        if (unknownFields != other.unknownFields) return false
        if (replacement_item != other.replacement_item) return false
        if (quantity != other.quantity) return false
        if (picking_item_quantify_amount != other.picking_item_quantify_amount) return false
        if (amount_to_pick != other.amount_to_pick) return false
        if (validation_rules != other.validation_rules) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the hashCode field inherited from Message, with 0 meaning not
        // yet computed. A value whose computed hash is exactly 0 is therefore recomputed on every
        // call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running result by 37 and adds the next field's hash, with 0
            // standing in for a null field, so field order affects the result.
            result = result * 37 + (replacement_item?.hashCode() ?: 0)
            result = result * 37 + (quantity?.hashCode() ?: 0)
            result = result * 37 + (picking_item_quantify_amount?.hashCode() ?: 0)
            result = result * 37 + (amount_to_pick?.hashCode() ?: 0)
            result = result * 37 + validation_rules.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields and a non-empty rule list are printed, and unknownFields never is. For
     * example, a value holding only quantity 2.0 prints as
     * CustomerSelectedReplacement{quantity=2.0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (replacement_item != null) result += """replacement_item=$replacement_item"""
        if (quantity != null) result += """quantity=$quantity"""
        if (picking_item_quantify_amount != null) result += """picking_item_quantify_amount=$picking_item_quantify_amount"""
        if (amount_to_pick != null) result += """amount_to_pick=$amount_to_pick"""
        if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
        return result.joinToString(prefix = "CustomerSelectedReplacement{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The superclass constructor receives this adapter, so encoding a message instance goes
         * through the overrides below.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CustomerSelectedReplacement> =
                object : ProtoAdapter<CustomerSelectedReplacement>(
            FieldEncoding.LENGTH_DELIMITED, 
            CustomerSelectedReplacement::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CustomerSelectedReplacement", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // The total must equal the bytes the encoders write. Absent fields add nothing, and an
            // empty rule list adds 0.
            override fun encodedSize(value: CustomerSelectedReplacement): Int {
                var size = value.unknownFields.size
                if (value.replacement_item != null) size += Item.ADAPTER.encodedSizeWithTag(1, value.replacement_item)
                if (value.quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.quantity)
                if (value.picking_item_quantify_amount != null) size += PickingItemQuantifyAmount.ADAPTER.encodedSizeWithTag(3, value.picking_item_quantify_amount)
                if (value.amount_to_pick != null) size += PickingAmount.ADAPTER.encodedSizeWithTag(4, value.amount_to_pick)
                size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(5, value.validation_rules)
                return size
            }

            // Writes fields forward in tag order 1 to 5, then the preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: CustomerSelectedReplacement) {
                if (value.replacement_item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
                if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
                if (value.picking_item_quantify_amount != null) PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 3, value.picking_item_quantify_amount)
                if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 4, value.amount_to_pick)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end backward, so the calls run in the
            // opposite order to the forward encoder. The result is the same byte layout: tags 1 to
            // 5 first, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: CustomerSelectedReplacement) {
                writer.writeBytes(value.unknownFields)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
                if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 4, value.amount_to_pick)
                if (value.picking_item_quantify_amount != null) PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 3, value.picking_item_quantify_amount)
                if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
                if (value.replacement_item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
            }

            // forEachTag reads each field in turn and returns the bytes of every field that went
            // to readUnknownField. Fields that never appear keep null or an empty list.
            override fun decode(reader: ProtoReader): CustomerSelectedReplacement {
                var replacement_item: Item? = null
                var quantity: Double? = null
                var picking_item_quantify_amount: PickingItemQuantifyAmount? = null
                var amount_to_pick: PickingAmount? = null
                val validation_rules = mutableListOf<PickingValidationRule>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated occurrence of tags 1 to 4 overwrites the earlier value, so
                        // the last one read wins.
                        1 -> replacement_item = Item.ADAPTER.decode(reader)
                        2 -> quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        3 -> picking_item_quantify_amount = PickingItemQuantifyAmount.ADAPTER.decode(reader)
                        4 -> amount_to_pick = PickingAmount.ADAPTER.decode(reader)
                        // Each tag-5 record appends one rule, keeping the order of the wire.
                        5 -> validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CustomerSelectedReplacement(
                    replacement_item = replacement_item,
                    quantity = quantity,
                    picking_item_quantify_amount = picking_item_quantify_amount,
                    amount_to_pick = amount_to_pick,
                    validation_rules = validation_rules,
                    unknownFields = unknownFields
                )
            }

            // Each present field is passed through its own adapter's redact, null fields stay
            // null, every list element is redacted, and unknownFields is dropped.
            override fun redact(value: CustomerSelectedReplacement): CustomerSelectedReplacement = value.copy(
                replacement_item = value.replacement_item?.let(Item.ADAPTER::redact),
                quantity = value.quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                picking_item_quantify_amount = value.picking_item_quantify_amount?.let(PickingItemQuantifyAmount.ADAPTER::redact),
                amount_to_pick = value.amount_to_pick?.let(PickingAmount.ADAPTER::redact),
                validation_rules =
                        value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
