/*
 * Defines an immutable protobuf message describing a suggested replacement item, together with the
 * Wire adapter that decodes, sizes, encodes and redacts it. Decoding gathers each field into a
 * local variable tag by tag, then builds one instance from them. Encoding writes fields 1 to 6
 * with their tags, followed by any unknown bytes that were kept from decoding. The constructor
 * copies both list fields into immutable lists. The adapter, equals, hashCode, toString and copy
 * all handle the same seven values, so a new field has to be added to each of them.
 */
package instacart.fulfillment.public_apis.picking.replacement.v2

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
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule
import okio.ByteString
import java.io.IOException
import java.lang.reflect.InvocationTargetException

/**
 * Two constructor arguments, replacement_attributes and validation_rules, are plain parameters
 * rather than properties. The body turns them into properties through immutableCopyOf. Since
 * builders are unavailable, copy is the only way to get an altered instance.
 */
class SuggestedReplacement (
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "replacementItem"
    )
    val replacement_item: Item? = null,
    replacement_attributes: List<String> = emptyList(),
    @Deprecated(message = "quantity is deprecated")
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        schemaIndex = 2
    )
    val quantity: Double? = null,
    @Deprecated(message = "picking_item_quantify_amount is deprecated")
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.picking.replacement.v2.PickingItemQuantifyAmount#ADAPTER",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pickingItemQuantifyAmount"
    )
    val picking_item_quantify_amount: PickingItemQuantifyAmount? = null,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount#ADAPTER",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "amountToPick"
    )
    val amount_to_pick: PickingAmount? = null,
    validation_rules: List<PickingValidationRule> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SuggestedReplacement, Nothing>(
    ADAPTER,
    unknownFields
) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.REPEATED,
        jsonName = "replacementAttributes"
    )
    /**
     * Copying the list here means that later changes to the caller's list do not reach this
     * message.
     */
    val replacement_attributes: List<String> = immutableCopyOf("replacement_attributes", replacement_attributes)

    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
        schemaIndex = 5,
        label = WireField.Label.REPEATED,
        jsonName = "validationRules"
    )
    val validation_rules: List<PickingValidationRule> = immutableCopyOf("validation_rules", validation_rules)

    companion object {
        // @JvmField exposes the adapter to Java as a static field, SuggestedReplacement.ADAPTER.
        @JvmField
        val ADAPTER: ProtoAdapter<SuggestedReplacement> = object :
            ProtoAdapter<SuggestedReplacement>(
                FieldEncoding.LENGTH_DELIMITED,
                SuggestedReplacement::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.picking.replacement.v2.SuggestedReplacement",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/picking/replacement/v2/replacements.proto"
            ) {
            // Reads fields in the order they arrive on the wire. Fields that are absent keep their
            // defaults: null for single fields and empty for lists.
            @kotlin.Throws(IOException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
            override fun decode(reader: ProtoReader): SuggestedReplacement {
                var replacement_item: Item? = null
                val replacement_attributes = mutableListOf<String>()
                var quantity: Double? = null
                var picking_item_quantify_amount: PickingItemQuantifyAmount? = null
                var amount_to_pick: PickingAmount? = null
                val validation_rules = mutableListOf<PickingValidationRule>()
                // forEachTag visits every field until the message ends. It returns the bytes of
                // every tag that was passed to readUnknownField, so unknown fields survive a
                // decode and re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1, 4 or 5 occurs more than once, each assignment replaces the
                        // previous value, so the last occurrence is the one kept.
                        1 -> replacement_item = Item.ADAPTER.decode(reader)
                        // Each occurrence of tag 2 appends one string, so the list keeps the order
                        // the strings had on the wire.
                        2 -> replacement_attributes.add(ProtoAdapter.STRING.decode(reader))
                        // DOUBLE_VALUE is the wrapper type. This keeps an absent quantity as null,
                        // distinct from 0.0.
                        3 -> quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        4 -> picking_item_quantify_amount = PickingItemQuantifyAmount.ADAPTER.decode(reader)
                        5 -> amount_to_pick = PickingAmount.ADAPTER.decode(reader)
                        6 -> validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SuggestedReplacement(
                    replacement_item = replacement_item,
                    replacement_attributes = replacement_attributes,
                    quantity = quantity,
                    picking_item_quantify_amount = picking_item_quantify_amount,
                    amount_to_pick = amount_to_pick,
                    validation_rules = validation_rules,
                    unknownFields = unknownFields
                )
            }

            // The total must equal the byte count written by either encode method. A null single
            // field adds 0, and an empty list adds 0.
            override fun encodedSize(value: SuggestedReplacement): Int {
                var size = value.unknownFields.size
                size += Item.ADAPTER.encodedSizeWithTag(1, value.replacement_item)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.replacement_attributes)
                size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(3, value.quantity)
                size += PickingItemQuantifyAmount.ADAPTER.encodedSizeWithTag(4, value.picking_item_quantify_amount)
                size += PickingAmount.ADAPTER.encodedSizeWithTag(5, value.amount_to_pick)
                size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(6, value.validation_rules)
                return size
            }

            // Writes the fields in ascending tag order, then appends the unknown bytes after all
            // known fields.
            override fun encode(writer: ProtoWriter, value: SuggestedReplacement) {
                Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.replacement_attributes)
                ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3, value.quantity)
                PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 4, value.picking_item_quantify_amount)
                PickingAmount.ADAPTER.encodeWithTag(writer, 5, value.amount_to_pick)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.validation_rules)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards. Because of that, the
            // unknown bytes and the higher tags are written first, and the finished bytes come out
            // in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SuggestedReplacement) {
                writer.writeBytes(value.unknownFields)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.validation_rules)
                PickingAmount.ADAPTER.encodeWithTag(writer, 5, value.amount_to_pick)
                PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 4, value.picking_item_quantify_amount)
                ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3, value.quantity)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.replacement_attributes)
                Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
            }

            // Each nested message and the quantity go through their own adapter's redact.
            // replacement_attributes is not passed to copy, so it keeps its strings. Unknown
            // fields are dropped.
            @Suppress("UNCHECKED_CAST")
            override fun redact(value: SuggestedReplacement): SuggestedReplacement = value.copy(
                replacement_item = value.replacement_item?.let(Item.ADAPTER::redact),
                quantity = value.quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                picking_item_quantify_amount = value.picking_item_quantify_amount?.let(PickingItemQuantifyAmount.ADAPTER::redact),
                amount_to_pick = value.amount_to_pick?.let(PickingAmount.ADAPTER::redact),
                validation_rules = value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID = 0L
    }

    /**
     * Always throws AssertionError, so callers have to use copy instead.
     */
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields takes part in equality. Two messages with identical known fields but different
     * retained unknown bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuggestedReplacement) return false
        if (unknownFields != other.unknownFields) return false
        if (replacement_item != other.replacement_item) return false
        if (replacement_attributes != other.replacement_attributes) return false
        if (quantity != other.quantity) return false
        if (picking_item_quantify_amount != other.picking_item_quantify_amount) return false
        if (amount_to_pick != other.amount_to_pick) return false
        if (validation_rules != other.validation_rules) return false
        return true
    }

    /**
     * Each step multiplies the running value by 37 and adds the next field's hash, with a null
     * field adding 0. For example, if the unknown fields hash to 1 and only the item's hash h is
     * nonzero, the result after two steps is 37 + h, and the later steps keep multiplying that by
     * 37.
     */
    override fun hashCode(): Int {
        // Cached in Message.hashCode after the first computation
        var result = super.hashCode
        // The cached value 0 means "not yet computed". A message whose hash really comes out as 0
        // is therefore recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (replacement_item?.hashCode() ?: 0)
            result = result * 37 + replacement_attributes.hashCode()
            result = result * 37 + (quantity?.hashCode() ?: 0)
            result = result * 37 + (picking_item_quantify_amount?.hashCode() ?: 0)
            result = result * 37 + (amount_to_pick?.hashCode() ?: 0)
            result = result * 37 + validation_rules.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields and non-empty lists are printed. For example, a message holding only
     * quantity 2.0 prints SuggestedReplacement{quantity=2.0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        replacement_item?.let { result += """replacement_item=$it""" }
        // The strings are passed through sanitize before printing, whereas validation_rules is
        // printed using the elements' own toString.
        if (replacement_attributes.isNotEmpty()) result += """replacement_attributes=${sanitize(replacement_attributes)}"""
        quantity?.let { result += """quantity=$it""" }
        picking_item_quantify_amount?.let { result += """picking_item_quantify_amount=$it""" }
        amount_to_pick?.let { result += """amount_to_pick=$it""" }
        if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
        return result.joinToString(prefix = """SuggestedReplacement{""", separator = """, """, postfix = """}""")
    }

    /**
     * Any argument left out keeps this instance's value. The lists go back through the
     * constructor, which copies them again with immutableCopyOf.
     */
    fun copy(
        replacement_item: Item? = this.replacement_item,
        replacement_attributes: List<String> = this.replacement_attributes,
        quantity: Double? = this.quantity,
        picking_item_quantify_amount: PickingItemQuantifyAmount? = this.picking_item_quantify_amount,
        amount_to_pick: PickingAmount? = this.amount_to_pick,
        validation_rules: List<PickingValidationRule> = this.validation_rules,
        unknownFields: ByteString = this.unknownFields
    ): SuggestedReplacement = SuggestedReplacement(
        replacement_item,
        replacement_attributes,
        quantity,
        picking_item_quantify_amount,
        amount_to_pick,
        validation_rules,
        unknownFields
    )
}
