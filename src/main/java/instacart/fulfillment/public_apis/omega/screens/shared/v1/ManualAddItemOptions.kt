/*
 * Holds the options for a manual add-item flow as an immutable proto3 message, with a companion
 * ADAPTER that converts it to and from protobuf bytes. The constructor copies both repeated lists
 * into immutable lists, so later changes to the caller's lists do not reach the message. The
 * adapter sizes, writes and reads four tagged fields plus any unknown fields, and decode rebuilds
 * the message through the same constructor. equals and hashCode both cover the four fields and the
 * unknown bytes, and hashCode stores its result in the base class after the first call.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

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
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignmentFlow
import okio.ByteString

/**
 * Defines the field and field options for a manual add item flow.
 */
class ManualAddItemOptions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        label = WireField.Label.OPTIONAL,
        jsonName = "itemRestrictionNote",
        schemaIndex = 0
    )
    val item_restriction_note: String? = null,
    supported_cost_units: List<CostUnits> = emptyList(),
    validation_rules: List<PickingValidationRule> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignmentFlow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "binAssignmentFlow",
        schemaIndex = 3
    )
    val bin_assignment_flow: BinAssignmentFlow? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ManualAddItemOptions, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CostUnits#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "supportedCostUnits",
        schemaIndex = 1
    )
    /**
     * Copies the constructor argument into an immutable list, so the message holds its own list
     * and copy() or decode can pass in mutable lists.
     */
    val supported_cost_units: List<CostUnits> = immutableCopyOf("supported_cost_units", supported_cost_units)

    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "validationRules",
        schemaIndex = 2
    )
    /**
     * Although marked deprecated, this list is still encoded, decoded, compared, hashed and
     * redacted like the other fields.
     */
    @Deprecated(message = "validation_rules is deprecated")
    val validation_rules: List<PickingValidationRule> = immutableCopyOf("validation_rules", validation_rules)

    /**
     * Hidden from Kotlin callers and always throws; a changed instance is made with copy()
     * instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes are compared first, so two messages with equal known fields but different
     * unknown fields are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ManualAddItemOptions) return false
        if (unknownFields != other.unknownFields) return false
        if (item_restriction_note != other.item_restriction_note) return false
        if (supported_cost_units != other.supported_cost_units) return false
        if (validation_rules != other.validation_rules) return false
        if (bin_assignment_flow != other.bin_assignment_flow) return false
        return true
    }

    /**
     * The result is stored in super.hashCode, and 0 means not yet computed, so a hash that happens
     * to come out as 0 is rebuilt on every call. Each step multiplies by 37 and adds the next
     * field's hash, with a null field adding 0.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (item_restriction_note?.hashCode() ?: 0)
            result = result * 37 + supported_cost_units.hashCode()
            result = result * 37 + validation_rules.hashCode()
            result = result * 37 + (bin_assignment_flow?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null and empty fields are left out, so a message with only item_restriction_note = "x"
     * prints as ManualAddItemOptions{item_restriction_note=x}, and an empty one as
     * ManualAddItemOptions{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (item_restriction_note != null)
            result += """item_restriction_note=$item_restriction_note"""
        if (supported_cost_units.isNotEmpty())
            result += """supported_cost_units=$supported_cost_units"""
        if (validation_rules.isNotEmpty())
            result += """validation_rules=$validation_rules"""
        if (bin_assignment_flow != null)
            result += """bin_assignment_flow=$bin_assignment_flow"""
        return result.joinToString(prefix = "ManualAddItemOptions{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the constructor, so the lists are copied again and unchanged arguments keep
     * their current values.
     */
    public fun copy(
        item_restriction_note: String? = this.item_restriction_note,
        supported_cost_units: List<CostUnits> = this.supported_cost_units,
        validation_rules: List<PickingValidationRule> = this.validation_rules,
        bin_assignment_flow: BinAssignmentFlow? = this.bin_assignment_flow,
        unknownFields: ByteString = this.unknownFields
    ): ManualAddItemOptions = ManualAddItemOptions(item_restriction_note, supported_cost_units, validation_rules,
            bin_assignment_flow, unknownFields)

    public companion object {
        // This single adapter is passed to the Message base class; the type URL and proto path
        // name the schema this message belongs to.
        @JvmField
        public val ADAPTER: ProtoAdapter<ManualAddItemOptions> = object : ProtoAdapter<ManualAddItemOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            ManualAddItemOptions::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.ManualAddItemOptions",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/shared/v1/manual_add_item_options.proto"
        ) {
            // Must count exactly the bytes that encode writes. For the note, presence is decided
            // by null and not by emptiness, so a non-null empty string is still counted with tag
            // 1. An empty repeated list adds nothing.
            public override fun encodedSize(`value`: ManualAddItemOptions): Int {
                var size = value.unknownFields.size
                if (value.item_restriction_note != null) size +=
                        ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.item_restriction_note)
                size += CostUnits.ADAPTER.asRepeated().encodedSizeWithTag(2, value.supported_cost_units)
                size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(3, value.validation_rules)
                if (value.bin_assignment_flow != null) size +=
                        BinAssignmentFlow.ADAPTER.encodedSizeWithTag(4, value.bin_assignment_flow)
                return size
            }

            // Writes the fields in ascending tag order and appends the retained unknown bytes
            // last.
            public override fun encode(writer: ProtoWriter, `value`: ManualAddItemOptions): Unit {
                if (value.item_restriction_note != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
                        value.item_restriction_note)
                CostUnits.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.supported_cost_units)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.validation_rules)
                if (value.bin_assignment_flow != null) BinAssignmentFlow.ADAPTER.encodeWithTag(writer, 4,
                        value.bin_assignment_flow)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its buffer from the end backwards, so the calls run in reverse:
            // unknown bytes first, then tag 4 down to tag 1. The resulting bytes have the same
            // layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: ManualAddItemOptions): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.bin_assignment_flow != null) BinAssignmentFlow.ADAPTER.encodeWithTag(writer, 4,
                        value.bin_assignment_flow)
                PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.validation_rules)
                CostUnits.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.supported_cost_units)
                if (value.item_restriction_note != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
                        value.item_restriction_note)
            }

            // Fields start at their defaults. A repeated occurrence of tag 1 or 4 overwrites the
            // earlier value, while tags 2 and 3 append to their lists.
            public override fun decode(reader: ProtoReader): ManualAddItemOptions {
                var item_restriction_note: String? = null
                val supported_cost_units = mutableListOf<CostUnits>()
                val validation_rules = mutableListOf<PickingValidationRule>()
                var bin_assignment_flow: BinAssignmentFlow? = null
                // forEachTag returns the bytes gathered by readUnknownField and addUnknownField,
                // which become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> item_restriction_note = ProtoAdapter.STRING_VALUE.decode(reader)
                        // A number with no CostUnits constant raises
                        // EnumConstantNotFoundException. The catch keeps that raw number as an
                        // unknown varint under tag 2, so it is written back on re-encoding instead
                        // of failing the whole decode.
                        2 -> try {
                            CostUnits.ADAPTER.tryDecode(reader, supported_cost_units)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each occurrence of tag 3 is read as a separate PickingValidationRule and
                        // appended.
                        3 -> validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
                        4 -> bin_assignment_flow = BinAssignmentFlow.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ManualAddItemOptions(
                    item_restriction_note = item_restriction_note,
                    supported_cost_units = supported_cost_units,
                    validation_rules = validation_rules,
                    bin_assignment_flow = bin_assignment_flow,
                    unknownFields = unknownFields
                )
            }

            // Drops every unknown field and passes the note, the rules and the flow through their
            // own adapters' redact. supported_cost_units is kept as it is.
            public override fun redact(`value`: ManualAddItemOptions): ManualAddItemOptions = value.copy(
                item_restriction_note = value.item_restriction_note?.let(ProtoAdapter.STRING_VALUE::redact),
                validation_rules = value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
                bin_assignment_flow = value.bin_assignment_flow?.let(BinAssignmentFlow.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
