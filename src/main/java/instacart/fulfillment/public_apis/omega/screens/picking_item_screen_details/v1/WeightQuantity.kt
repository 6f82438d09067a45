/*
 * Holds an immutable proto3 message that pairs a double weight with a CostUnit, plus any
 * unrecognized fields kept as raw bytes. The companion ADAPTER handles the wire form. decode
 * gathers fields from a ProtoReader into a new instance. encodedSize and both encode methods skip
 * any field still at its default, which is 0.0 or COST_UNIT_UNKNOWN. equals, hashCode and toString
 * work on these same values, and copy is how a changed instance is made, since newBuilder only
 * throws.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A weight together with the cost unit it is given in.
 *
 * Fields:
 * - weight: the weight value
 * - cost_unit: the cost unit of the weight
 */
@Suppress("UNCHECKED_CAST")
class WeightQuantity(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val weight: Double = 0.0,
    @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.CostUnit#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "costUnit",
            schemaIndex = 1
    )
    val cost_unit: CostUnit = CostUnit.COST_UNIT_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WeightQuantity, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields take part in equality, so two messages with the same weight and unit but
     * different unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WeightQuantity) return false
        if (unknownFields != other.unknownFields) return false
        if (weight != other.weight) return false
        if (cost_unit != other.cost_unit) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that really is 0 is recomputed on every call. It starts from the unknown-field hash and
     * folds in weight, then cost_unit, multiplying by 37 before each step.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + weight.hashCode()
            result = result * 37 + cost_unit.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both fields are always listed, even at their defaults, and unknown fields never are; for
     * example weight 2.5 gives "WeightQuantity{weight=2.5, cost_unit=" followed by the enum's name
     * and "}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """weight=$weight"""
        result += """cost_unit=$cost_unit"""
        return result.joinToString(prefix = "WeightQuantity{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, unknown fields included, so the result is a
     * new instance and this one is unchanged.
     */
    fun copy(
        weight: Double = this.weight,
        cost_unit: CostUnit = this.cost_unit,
        unknownFields: ByteString = this.unknownFields,
    ): WeightQuantity = WeightQuantity(weight, cost_unit, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WeightQuantity> = object : ProtoAdapter<WeightQuantity>(
            FieldEncoding.LENGTH_DELIMITED, 
            WeightQuantity::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.WeightQuantity", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
        ) {
            // Must agree byte for byte with encode: it adds the unknown-field length to the tagged
            // size of each field that encode would write. A weight of 0.0 adds nothing and still
            // reads back as 0.0, because decode defaults to it.
            override fun encodedSize(value: WeightQuantity): Int {
                var size = value.unknownFields.size
                if (value.weight != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.weight)
                if (value.cost_unit != CostUnit.COST_UNIT_UNKNOWN) size += CostUnit.ADAPTER.encodedSizeWithTag(2, value.cost_unit)
                return size
            }

            // Writes fields in tag order and then appends the preserved unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: WeightQuantity) {
                if (value.weight != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.weight)
                if (value.cost_unit != CostUnit.COST_UNIT_UNKNOWN) CostUnit.ADAPTER.encodeWithTag(writer, 2, value.cost_unit)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the steps run backwards
            // (unknown bytes, tag 2, tag 1). The final bytes come out in the same order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: WeightQuantity) {
                writer.writeBytes(value.unknownFields)
                if (value.cost_unit != CostUnit.COST_UNIT_UNKNOWN) CostUnit.ADAPTER.encodeWithTag(writer, 2, value.cost_unit)
                if (value.weight != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.weight)
            }

            // Locals start at the field defaults, so a field missing from the input keeps its
            // default. If a tag repeats, the last value read wins. nextTag returning -1 marks the
            // end of this message.
            override fun decode(reader: ProtoReader): WeightQuantity {
                var weight: Double = 0.0
                var cost_unit: CostUnit = CostUnit.COST_UNIT_UNKNOWN
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> weight = ProtoAdapter.DOUBLE.decode(reader)
                        // An enum number with no matching CostUnit constant is not dropped. It is
                        // stored as a varint unknown field under tag 2 while cost_unit stays at
                        // its default, so encoding again writes the original number back.
                        2 -> try { cost_unit = CostUnit.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Bytes of every skipped or unrecognized tag come back from the reader here and
                // ride along on the new instance.
                return WeightQuantity(weight, cost_unit, reader.endMessageAndGetUnknownFields(token))
            }

            // Only the unknown fields are cleared; weight and cost_unit pass through as they are.
            override fun redact(value: WeightQuantity): WeightQuantity = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
