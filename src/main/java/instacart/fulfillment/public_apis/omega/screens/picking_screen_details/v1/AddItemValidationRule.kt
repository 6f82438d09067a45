/*
 * Holds an immutable proto3 message that pairs a CostUnits value with a repeated list of
 * PickingValidationRule messages, plus unrecognized fields kept as raw bytes. The companion
 * ADAPTER reads it from a ProtoReader and writes it through ProtoWriter or ReverseProtoWriter. It
 * leaves cost_unit out when it is COST_UNITS_UNKNOWN and writes each rule as its own tag-2 entry.
 * The constructor stores the list through immutableCopyOf, and equals, hashCode, toString and copy
 * all use that stored list. copy is how a changed instance is made, since newBuilder only throws.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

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
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CostUnits
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule
import okio.ByteString

/**
 * Validation rules for adding an item, together with a cost unit.
 *
 * Fields:
 * - cost_unit: the cost unit the rules apply to
 * - validation_rules: the list of validation rules
 */
@Suppress("UNCHECKED_CAST")
class AddItemValidationRule(
    @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CostUnits#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "costUnit",
            schemaIndex = 0
    )
    val cost_unit: CostUnits = CostUnits.COST_UNITS_UNKNOWN,
    validation_rules: List<PickingValidationRule> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddItemValidationRule, Nothing>(ADAPTER, unknownFields) {
    /**
     * The annotation sits on this body property rather than on the constructor parameter because
     * the stored value is derived from that parameter. REPEATED means each element appears on the
     * wire as a separate tag-2 field.
     */
    @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "validationRules",
            schemaIndex = 1
    )
    /**
     * The property holds what immutableCopyOf returns for the caller's list, tagged with the field
     * name, rather than the list object that was passed in.
     */
    val validation_rules: List<PickingValidationRule> = immutableCopyOf("validation_rules", validation_rules)

    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists are compared element by element in order, so the same rules in a different order make
     * the messages unequal. Unknown fields count as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddItemValidationRule) return false
        if (unknownFields != other.unknownFields) return false
        if (cost_unit != other.cost_unit) return false
        if (validation_rules != other.validation_rules) return false
        return true
    }

    /**
     * Cached like the other messages: 0 means not yet computed, so a real hash of 0 is recomputed
     * on each call. The list's hash depends on element order.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cost_unit.hashCode()
            result = result * 37 + validation_rules.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * cost_unit always appears, but validation_rules only when non-empty. An empty list therefore
     * prints as just "AddItemValidationRule{cost_unit=" followed by the enum's name and "}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """cost_unit=$cost_unit"""
        if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
        return result.joinToString(prefix = "AddItemValidationRule{", separator = ", ", postfix = "}")
    }

    /**
     * A replacement list goes through the constructor again, so it is stored through
     * immutableCopyOf just as at first creation.
     */
    fun copy(
        cost_unit: CostUnits = this.cost_unit,
        validation_rules: List<PickingValidationRule> = this.validation_rules,
        unknownFields: ByteString = this.unknownFields,
    ): AddItemValidationRule = AddItemValidationRule(cost_unit, validation_rules, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AddItemValidationRule> = object : ProtoAdapter<AddItemValidationRule>(
            FieldEncoding.LENGTH_DELIMITED, 
            AddItemValidationRule::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.AddItemValidationRule", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
        ) {
            // Adds the unknown-field length, cost_unit's tagged size if it is not the default, and
            // the repeated size of the rules. Each rule contributes its own tag and
            // length-prefixed body, and an empty list adds 0.
            override fun encodedSize(value: AddItemValidationRule): Int {
                var size = value.unknownFields.size
                if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN) size += CostUnits.ADAPTER.encodedSizeWithTag(1, value.cost_unit)
                size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(2, value.validation_rules)
                return size
            }

            // Writes tag 1, then one tag-2 entry per rule in list order, then the unknown bytes.
            // Rule order is preserved on the wire.
            override fun encode(writer: ProtoWriter, value: AddItemValidationRule) {
                if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN) CostUnits.ADAPTER.encodeWithTag(writer, 1, value.cost_unit)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.validation_rules)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed because ReverseProtoWriter builds from the end, so the
            // resulting bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AddItemValidationRule) {
                writer.writeBytes(value.unknownFields)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.validation_rules)
                if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN) CostUnits.ADAPTER.encodeWithTag(writer, 1, value.cost_unit)
            }

            // Each tag-2 occurrence is appended in arrival order, so rules scattered through the
            // input all end up in the list. A repeated tag 1 instead overwrites cost_unit, and the
            // last value wins.
            override fun decode(reader: ProtoReader): AddItemValidationRule {
                var cost_unit: CostUnits = CostUnits.COST_UNITS_UNKNOWN
                val validation_rules = mutableListOf<PickingValidationRule>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // An unrecognized CostUnits number is kept as a varint unknown field under
                        // tag 1 while cost_unit stays COST_UNITS_UNKNOWN. That way encoding again
                        // reproduces the number.
                        1 -> try { cost_unit = CostUnits.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list built above is handed to the constructor, which stores it
                // through immutableCopyOf. The unknown bytes collected by the reader are attached
                // as well.
                return AddItemValidationRule(cost_unit, validation_rules, reader.endMessageAndGetUnknownFields(token))
            }

            // Each rule is redacted by PickingValidationRule's own adapter and the unknown bytes
            // are cleared. cost_unit is kept unchanged.
            override fun redact(value: AddItemValidationRule): AddItemValidationRule = value.copy(
                validation_rules = value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
