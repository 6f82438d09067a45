/*
 * Holds one protobuf record of four optional 64-bit ids, an optional string and a repeated list of
 * PropPreferencePickerOption, and converts it to and from the wire format through the Wire
 * library. Decoding, encoding, sizing and redaction all live in the companion ADAPTER, which the
 * instance hands to Message. The constructor, copy, decode and redact all build instances through
 * the same constructor, so the list is always stored read-only. Equality, hashing and printing
 * read the same six fields, with unknownFields added to equality and hashing so bytes from
 * unrecognised tags survive a decode and re-encode.
 */
package com.instacart.shopper.analytics.rise.generated.protos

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

/**
 * The id and string fields use Wire's wrapper adapters, so null means the field was absent, while
 * a present 0 or empty string is still written. Tags 1 to 6 fix the binary layout and must not be
 * renumbered.
 */
class EventCorePickingPreferencePickerV1(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "batchId",
            schemaIndex = 0
    )
    val batch_id: Long? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "orderDeliveryId",
            schemaIndex = 1
    )
    val order_delivery_id: Long? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "orderItemId",
            schemaIndex = 2
    )
    val order_item_id: Long? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "shopperOrderItemId",
            schemaIndex = 3
    )
    val shopper_order_item_id: Long? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "preferencePickerAction",
            schemaIndex = 4
    )
    val preference_picker_action: String? = null,
    preference_picker_options: List<PropPreferencePickerOption> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EventCorePickingPreferencePickerV1, Nothing>(ADAPTER, unknownFields) {
    /**
     * The repeated field is declared in the body rather than as a constructor property so the
     * incoming list can pass through immutableCopyOf first.
     */
    @field:WireField(
            tag = 6,
            adapter = "com.instacart.shopper.analytics.rise.generated.protos.PropPreferencePickerOption#ADAPTER",
            jsonName = "preferencePickerOptions",
            label = WireField.Label.REPEATED,
            schemaIndex = 5
    )
    /**
     * Wire's immutableCopyOf yields a read-only list, so a mutable list the caller changes later
     * cannot alter this message or its cached hash.
     */
    val preference_picker_options: List<PropPreferencePickerOption> =
            immutableCopyOf("preference_picker_options", preference_picker_options)

    /**
     * Kotlin-only messages have no builder, so this always throws; use copy to derive a changed
     * instance.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing {
        throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )
    }

    /**
     * Every parameter defaults to this instance's value, so copy(batch_id = 9) changes only
     * batch_id and keeps unknownFields. The result goes through the constructor again, so the list
     * is copied once more.
     */
    fun copy(
        batch_id: Long? = this.batch_id,
        order_delivery_id: Long? = this.order_delivery_id,
        order_item_id: Long? = this.order_item_id,
        shopper_order_item_id: Long? = this.shopper_order_item_id,
        preference_picker_action: String? = this.preference_picker_action,
        preference_picker_options: List<PropPreferencePickerOption> = this.preference_picker_options,
        unknownFields: ByteString = this.unknownFields
    ): EventCorePickingPreferencePickerV1 = EventCorePickingPreferencePickerV1(
        batch_id = batch_id,
        order_delivery_id = order_delivery_id,
        order_item_id = order_item_id,
        shopper_order_item_id = shopper_order_item_id,
        preference_picker_action = preference_picker_action,
        preference_picker_options = preference_picker_options,
        unknownFields = unknownFields
    )

    /**
     * unknownFields is compared first, so two messages with identical known fields still differ if
     * they carry different unrecognised bytes. The list comparison is element by element and
     * depends on order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventCorePickingPreferencePickerV1) return false
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_delivery_id != other.order_delivery_id) return false
        if (order_item_id != other.order_item_id) return false
        if (shopper_order_item_id != other.shopper_order_item_id) return false
        if (preference_picker_action != other.preference_picker_action) return false
        if (preference_picker_options != other.preference_picker_options) return false
        return true
    }

    /**
     * The hash is cached in Message's hashCode field, with 0 meaning not yet computed. A message
     * whose real hash is 0 is simply recomputed on every call, which is still correct. Each of the
     * six fields folds in as result * 37 + fieldHash, and a null field adds 0. Tracing only
     * batch_id set from a start value h gives h * 37 + batch_id.hashCode() after the first step,
     * then five more multiplications by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (batch_id?.hashCode() ?: 0)
            result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
            result = result * 37 + (order_item_id?.hashCode() ?: 0)
            result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
            result = result * 37 + (preference_picker_action?.hashCode() ?: 0)
            result = result * 37 + preference_picker_options.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty list are left out, and unknownFields is never printed. With only
     * batch_id = 5 set, the output is EventCorePickingPreferencePickerV1{batch_id=5}, and with
     * nothing set it is EventCorePickingPreferencePickerV1{}. String values appear unquoted.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (batch_id != null) result += """batch_id=$batch_id"""
        if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
        if (order_item_id != null) result += """order_item_id=$order_item_id"""
        if (shopper_order_item_id != null) result +=
                """shopper_order_item_id=$shopper_order_item_id"""
        if (preference_picker_action != null) result +=
                """preference_picker_action=$preference_picker_action"""
        if (preference_picker_options.isNotEmpty()) result +=
                """preference_picker_options=$preference_picker_options"""
        return result.joinToString(prefix = "EventCorePickingPreferencePickerV1{", separator =
                ", ", postfix = "}")
    }

    companion object {
        /**
         * Messages are length-delimited when nested, and the type URL and proto file path identify
         * this schema as proto3. JvmField exposes ADAPTER as a plain static field to Java callers.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EventCorePickingPreferencePickerV1> = object :
                ProtoAdapter<EventCorePickingPreferencePickerV1>(
            FieldEncoding.LENGTH_DELIMITED, 
            EventCorePickingPreferencePickerV1::class, 
            "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCorePickingPreferencePickerV1",
            Syntax.PROTO_3, 
            null, 
            "instacart/events/emission/fulfillment/v1/event_core_picking_dot_preference_picker_v1.proto"
        ) {
            // The total must equal the exact byte count that either encode writes, because callers
            // use it to size buffers and length prefixes. Only the null check skips a field, so a
            // present 0 is counted. The repeated adapter adds nothing for an empty list.
            override fun encodedSize(value: EventCorePickingPreferencePickerV1): Int {
                var size = value.unknownFields.size
                if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
                if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
                if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
                if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
                if (value.preference_picker_action != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.preference_picker_action)
                size += PropPreferencePickerOption.ADAPTER.asRepeated().encodedSizeWithTag(6, value.preference_picker_options)
                return size
            }

            // Known fields are written in ascending tag order and the preserved unknown bytes are
            // appended last. Any field added here needs the matching change in encodedSize, the
            // reverse encode, decode and redact.
            override fun encode(writer: ProtoWriter, value: EventCorePickingPreferencePickerV1) {
                if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
                if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
                if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
                if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
                if (value.preference_picker_action != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.preference_picker_action)
                PropPreferencePickerOption.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.preference_picker_options)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so writing unknownFields
            // first and tag 1 last produces the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: EventCorePickingPreferencePickerV1) {
                writer.writeBytes(value.unknownFields)
                PropPreferencePickerOption.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.preference_picker_options)
                if (value.preference_picker_action != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.preference_picker_action)
                if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
                if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
                if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
                if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
            }

            // Each id starts as null, so a tag missing from the input stays absent instead of
            // becoming 0. If a single-value tag appears twice, the later value overwrites the
            // earlier one: tag 1 read as 3 and then 7 gives batch_id = 7. Every tag 6 occurrence
            // appends one option, so order is preserved.
            override fun decode(reader: ProtoReader): EventCorePickingPreferencePickerV1 {
                var batch_id: Long? = null
                var order_delivery_id: Long? = null
                var order_item_id: Long? = null
                var shopper_order_item_id: Long? = null
                var preference_picker_action: String? = null
                val preference_picker_options = mutableListOf<PropPreferencePickerOption>()
                // forEachTag collects the bytes of every tag passed to readUnknownField and
                // returns them, so fields from a newer schema are kept and re-emitted on encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        4 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        5 -> preference_picker_action = ProtoAdapter.STRING_VALUE.decode(reader)
                        6 -> preference_picker_options.add(PropPreferencePickerOption.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventCorePickingPreferencePickerV1(
                    batch_id = batch_id,
                    order_delivery_id = order_delivery_id,
                    order_item_id = order_item_id,
                    shopper_order_item_id = shopper_order_item_id,
                    preference_picker_action = preference_picker_action,
                    preference_picker_options = preference_picker_options,
                    unknownFields = unknownFields
                )
            }

            // Each present value goes through its own adapter's redact and each option through
            // PropPreferencePickerOption's adapter, while null fields stay null. unknownFields is
            // cleared outright, since its contents cannot be inspected field by field.
            override fun redact(value: EventCorePickingPreferencePickerV1): EventCorePickingPreferencePickerV1 = value.copy(
                batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
                order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
                order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
                shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
                preference_picker_action = value.preference_picker_action?.let(ProtoAdapter.STRING_VALUE::redact),
                preference_picker_options = value.preference_picker_options.redactElements(PropPreferencePickerOption.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This fixes the Java serialization version of the class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
