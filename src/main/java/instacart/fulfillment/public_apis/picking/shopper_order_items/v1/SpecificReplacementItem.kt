/*
 * Holds an immutable protobuf message describing a specific replacement item, with four nullable
 * fields, one repeated field and preserved unknown bytes, along with its Wire ProtoAdapter.
 * Encoding and decoding go only through the companion ADAPTER. encodedSize sizes the output, the
 * two encode methods write the fields by tag number, and decode rebuilds an instance field by
 * field. equals, hashCode and toString all cover the same five fields, and equals and hashCode
 * also cover unknownFields. copy and redact produce modified instances in place of a builder.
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
 * Every parameter defaults to an absent value (null, an empty list or empty bytes), so
 * SpecificReplacementItem() is a valid message with no fields set, and it encodes to zero bytes.
 */
class SpecificReplacementItem(

     replacement_item: Item? = null,

     specific_replacement_item_row: PickingItemRow? = null,

     picking_item_quantify_amount: PickingItemQuantifyAmount? = null,

     amount_to_pick: PickingAmount? = null,

     validation_rules: List<PickingValidationRule> = emptyList(),

    unknownFields: ByteString = ByteString.EMPTY
):
    Message<SpecificReplacementItem, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "replacementItem",
        schemaIndex = 0,
    )
    /**
     * The field is still read and written under tag 1. The annotation only raises a compile-time
     * warning for Kotlin callers.
     */
    @Deprecated(message = "replacement_item is deprecated")
    val replacement_item: Item? = replacement_item

    @WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "specificReplacementItemRow",
        schemaIndex = 1,
    )
    val specific_replacement_item_row: PickingItemRow? = specific_replacement_item_row

    @WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemQuantifyAmount#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pickingItemQuantifyAmount",
        schemaIndex = 2,
    )
    @Deprecated(message = "picking_item_quantify_amount is deprecated")
    val picking_item_quantify_amount: PickingItemQuantifyAmount? = picking_item_quantify_amount

    @WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "amountToPick",
        schemaIndex = 3,
    )
    val amount_to_pick: PickingAmount? = amount_to_pick

    @WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "validationRules",
        schemaIndex = 4,
    )
    /**
     * The message stores an immutable copy, so later changes to the list passed in, such as the
     * mutable list built in decode, do not reach it.
     */
    val validation_rules: List<PickingValidationRule> = immutableCopyOf("validation_rules", validation_rules)

    @Deprecated(
        message = "Builders are not supported",
        level = DeprecationLevel.ERROR
    )
    /**
     * This message has no builder. A Kotlin call fails to compile through DeprecationLevel.ERROR,
     * and any call that still runs always throws AssertionError, so use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two messages are equal only if all five fields and the raw unknown bytes match.
     * validation_rules is compared element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpecificReplacementItem) return false
        return unknownFields == other.unknownFields &&
                replacement_item == other.replacement_item &&
                specific_replacement_item_row == other.specific_replacement_item_row &&
                picking_item_quantify_amount == other.picking_item_quantify_amount &&
                amount_to_pick == other.amount_to_pick &&
                validation_rules == other.validation_rules
    }

    /**
     * The hash is cached in the Message base field, where 0 means not yet computed, so a message
     * whose hash really comes out as 0 recomputes it on every call. Each step multiplies by 37 and
     * adds the next field, using 0 for a null field. For example, with an unknown-bytes hash h and
     * only amount_to_pick set, with hash a, the result is h·37^5 + a·37 + the empty list's hash,
     * with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (replacement_item?.hashCode() ?: 0)
            result = result * 37 + (specific_replacement_item_row?.hashCode() ?: 0)
            result = result * 37 + (picking_item_quantify_amount?.hashCode() ?: 0)
            result = result * 37 + (amount_to_pick?.hashCode() ?: 0)
            result = result * 37 + validation_rules.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only set fields are listed, meaning non-null values or a non-empty list, and unknownFields
     * is never printed. An empty message prints as SpecificReplacementItem{}.
     */
    override fun toString(): String = buildList(6) {
        replacement_item?.let { add("replacement_item=$it") }
        specific_replacement_item_row?.let { add("specific_replacement_item_row=$it") }
        picking_item_quantify_amount?.let { add("picking_item_quantify_amount=$it") }
        amount_to_pick?.let { add("amount_to_pick=$it") }
        if (validation_rules.isNotEmpty()) add("validation_rules=$validation_rules")
    }.joinToString(prefix = "SpecificReplacementItem{", separator = ", ", postfix = "}")

    /**
     * Each argument defaults to the current value, so copy(amount_to_pick = null) clears one field
     * and keeps the rest, including unknownFields.
     */
    fun copy(
        replacement_item: Item? = this.replacement_item,
        specific_replacement_item_row: PickingItemRow? = this.specific_replacement_item_row,
        picking_item_quantify_amount: PickingItemQuantifyAmount? = this.picking_item_quantify_amount,
        amount_to_pick: PickingAmount? = this.amount_to_pick,
        validation_rules: List<PickingValidationRule> = this.validation_rules,
        unknownFields: ByteString = this.unknownFields
    ): SpecificReplacementItem = SpecificReplacementItem(replacement_item, specific_replacement_item_row, picking_item_quantify_amount, amount_to_pick, validation_rules, unknownFields)

    companion object {
        // One adapter serves every instance through the Message base class. It reads and writes
        // the length-delimited proto3 form named by the type URL and proto path given here.
        @JvmField
        val ADAPTER: ProtoAdapter<SpecificReplacementItem> = object : ProtoAdapter<SpecificReplacementItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            SpecificReplacementItem::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SpecificReplacementItem",
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // The size must agree byte for byte with encode, because the enclosing message uses it
            // as the length prefix when this message is nested. encodedSizeWithTag counts the key,
            // the length prefix and the body, so a tag 1 item with a 5-byte body adds 1 + 1 + 5 =
            // 7.
            override fun encodedSize(value: SpecificReplacementItem): Int {
                var size = value.unknownFields.size
                size += if (value.replacement_item != null) Item.ADAPTER.encodedSizeWithTag(1, value.replacement_item) else 0
                size += if (value.specific_replacement_item_row != null) PickingItemRow.ADAPTER.encodedSizeWithTag(2, value.specific_replacement_item_row) else 0
                size += if (value.picking_item_quantify_amount != null) PickingItemQuantifyAmount.ADAPTER.encodedSizeWithTag(3, value.picking_item_quantify_amount) else 0
                size += if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodedSizeWithTag(4, value.amount_to_pick) else 0
                size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(5, value.validation_rules)
                return size
            }

            // Tags are written in ascending order from 1 to 5, followed by the unknown bytes. Null
            // fields and an empty rules list write nothing, which matches OMIT_IDENTITY.
            override fun encode(writer: ProtoWriter, value: SpecificReplacementItem) {
                if (value.replacement_item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
                if (value.specific_replacement_item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.specific_replacement_item_row)
                if (value.picking_item_quantify_amount != null) PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 3, value.picking_item_quantify_amount)
                if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 4, value.amount_to_pick)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the reverse of
            // the forward encode, with unknown bytes first and tag 1 last, to produce the same
            // byte order.
            override fun encode(writer: ReverseProtoWriter, value: SpecificReplacementItem) {
                writer.writeBytes(value.unknownFields)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
                if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 4, value.amount_to_pick)
                if (value.picking_item_quantify_amount != null) PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 3, value.picking_item_quantify_amount)
                if (value.specific_replacement_item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 2, value.specific_replacement_item_row)
                if (value.replacement_item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
            }

            // Every field starts at its absent value, so any tag missing from the input stays null
            // or empty.
            override fun decode(reader: ProtoReader): SpecificReplacementItem {
                var replacementItem: Item? = null
                var specificReplacementItemRow: PickingItemRow? = null
                var pickingItemQuantifyAmount: PickingItemQuantifyAmount? = null
                var amountToPick: PickingAmount? = null
                val validationRules = mutableListOf<PickingValidationRule>()
                // forEachTag handles the message bounds and returns the bytes of every field
                // handed to readUnknownField. Those bytes become unknownFields, so re-encoding
                // keeps them.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tags 1 to 4 appear more than once, each later occurrence overwrites
                        // the earlier value instead of merging with it.
                        1 -> replacementItem = Item.ADAPTER.decode(reader)
                        2 -> specificReplacementItemRow = PickingItemRow.ADAPTER.decode(reader)
                        3 -> pickingItemQuantifyAmount = PickingItemQuantifyAmount.ADAPTER.decode(reader)
                        4 -> amountToPick = PickingAmount.ADAPTER.decode(reader)
                        // Each occurrence of tag 5 appends one rule, so the list keeps the order
                        // the rules had on the wire.
                        5 -> validationRules.add(PickingValidationRule.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpecificReplacementItem(
                    replacement_item = replacementItem,
                    specific_replacement_item_row = specificReplacementItemRow,
                    picking_item_quantify_amount = pickingItemQuantifyAmount,
                    amount_to_pick = amountToPick,
                    validation_rules = validationRules,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted with its own adapter, nulls stay null, and
            // unknownFields is dropped entirely.
            override fun redact(value: SpecificReplacementItem): SpecificReplacementItem = value.copy(
                replacement_item = value.replacement_item?.let(Item.ADAPTER::redact),
                specific_replacement_item_row = value.specific_replacement_item_row?.let(PickingItemRow.ADAPTER::redact),
                picking_item_quantify_amount = value.picking_item_quantify_amount?.let(PickingItemQuantifyAmount.ADAPTER::redact),
                amount_to_pick = value.amount_to_pick?.let(PickingAmount.ADAPTER::redact),
                validation_rules = value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
