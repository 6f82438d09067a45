/*
 * Turns an OCR weight-scan picking event into protobuf bytes and back, through the Wire message
 * class and its companion ADAPTER. Encoding first calls encodedSize and then one of the two encode
 * methods, so all three must write the same set of fields. The forward and reverse writers must
 * also produce the same bytes. Decoding collects the fields into locals and builds one immutable
 * instance. Tags it does not recognise, and enum numbers it cannot map, are kept in unknownFields
 * so that re-encoding still carries them.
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
import okio.ByteString

/**
 * The three ids use the Int64Value wrapper adapter, so null means the field is absent and is not
 * the same as 0. The action is non-null and is left off the wire when it equals
 * PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN, because its label is OMIT_IDENTITY.
 */
class EventBatchPickingOcrWeightScanV1(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "batchId",
        schemaIndex = 0,
    )
    val batch_id: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "orderItemId",
        schemaIndex = 1,
    )
    val order_item_id: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "shopperOrderItemId",
        schemaIndex = 2,
    )
    val shopper_order_item_id: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.events.emission.fulfillment.v1.PropOcrWeightScanAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ocrWeightScanAction",
        schemaIndex = 3,
    )
    val ocr_weight_scan_action: PropOcrWeightScanAction = PropOcrWeightScanAction.PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN,
    @field:WireField(
        tag = 5,
        adapter = "instacart.events.emission.fulfillment.v1.PropOcrWeightScanData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ocrWeightScanData",
        schemaIndex = 4,
    )
    val ocr_weight_scan_data: PropOcrWeightScanData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingOcrWeightScanV1, Nothing>(ADAPTER, unknownFields) {
    companion object {
        /**
         * The Message base class receives this adapter in its constructor and uses it for
         * encoding. JvmField exposes it to Java as a static field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EventBatchPickingOcrWeightScanV1> = object : ProtoAdapter<EventBatchPickingOcrWeightScanV1>(
            FieldEncoding.LENGTH_DELIMITED,
            EventBatchPickingOcrWeightScanV1::class,
            "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingOcrWeightScanV1",
            Syntax.PROTO_3,
            null,
            "instacart/events/emission/fulfillment/v1/event_batch_picking_dot_ocr_weight_scan_v1.proto"
        ) {
            // The result must equal the number of bytes encode writes. Null ids and null scan data
            // add nothing to the size. For example, batch_id = 5 alone gives 4 bytes: 1 tag byte,
            // 1 length byte, and 2 bytes for the inner wrapper field.
            override fun encodedSize(`value`: EventBatchPickingOcrWeightScanV1): Int {
                var size = 0
                size += value.unknownFields.size
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_item_id)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
                // This uses the same test as both encode methods, so that a default action is
                // neither counted nor written.
                if (value.ocr_weight_scan_action != PropOcrWeightScanAction.PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN) size += PropOcrWeightScanAction.ADAPTER.encodedSizeWithTag(4, value.ocr_weight_scan_action)
                size += PropOcrWeightScanData.ADAPTER.encodedSizeWithTag(5, value.ocr_weight_scan_data)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EventBatchPickingOcrWeightScanV1) {
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_item_id)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
                if (value.ocr_weight_scan_action != PropOcrWeightScanAction.PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN) PropOcrWeightScanAction.ADAPTER.encodeWithTag(writer, 4, value.ocr_weight_scan_action)
                PropOcrWeightScanData.ADAPTER.encodeWithTag(writer, 5, value.ocr_weight_scan_data)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Calling the fields in descending
            // tag order, with unknownFields first, yields the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: EventBatchPickingOcrWeightScanV1) {
                writer.writeBytes(value.unknownFields)
                PropOcrWeightScanData.ADAPTER.encodeWithTag(writer, 5, value.ocr_weight_scan_data)
                if (value.ocr_weight_scan_action != PropOcrWeightScanAction.PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN) PropOcrWeightScanAction.ADAPTER.encodeWithTag(writer, 4, value.ocr_weight_scan_action)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_item_id)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
            }

            // Each local starts at the constructor default, so an empty input gives an instance
            // with null ids, the UNKNOWN action and no scan data. When a tag repeats, the later
            // value replaces the earlier one. forEachTag returns the bytes gathered by
            // readUnknownField and addUnknownField.
            override fun decode(reader: ProtoReader): EventBatchPickingOcrWeightScanV1 {
                var batch_id: Long? = null
                var order_item_id: Long? = null
                var shopper_order_item_id: Long? = null
                var ocr_weight_scan_action: PropOcrWeightScanAction = PropOcrWeightScanAction.PROP_OCR_WEIGHT_SCAN_ACTION_UNKNOWN
                var ocr_weight_scan_data: PropOcrWeightScanData? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        2 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        // If the number cannot be mapped, ocr_weight_scan_action keeps its
                        // previous value. That is the UNKNOWN default unless an earlier tag 4 was
                        // read. On re-encode, the raw number comes back out of unknownFields.
                        4 -> try {
                            ocr_weight_scan_action = PropOcrWeightScanAction.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> ocr_weight_scan_data = PropOcrWeightScanData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventBatchPickingOcrWeightScanV1(
                    batch_id = batch_id,
                    order_item_id = order_item_id,
                    shopper_order_item_id = shopper_order_item_id,
                    ocr_weight_scan_action = ocr_weight_scan_action,
                    ocr_weight_scan_data = ocr_weight_scan_data,
                    unknownFields = unknownFields
                )
            }

            // Each id that is set is passed through the wrapper adapter's redact, and the scan
            // data goes through its own adapter's redact. The action is kept unchanged, and all
            // unknown bytes are dropped.
            override fun redact(`value`: EventBatchPickingOcrWeightScanV1): EventBatchPickingOcrWeightScanV1 = value.copy(
                batch_id = value.batch_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
                order_item_id = value.order_item_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
                shopper_order_item_id = value.shopper_order_item_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
                ocr_weight_scan_data = value.ocr_weight_scan_data?.let { PropOcrWeightScanData.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This is the fixed serialization version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Any argument left out keeps the current value. This is how to derive a changed instance,
     * since newBuilder cannot be used.
     */
    fun copy(
        batch_id: Long? = this.batch_id,
        order_item_id: Long? = this.order_item_id,
        shopper_order_item_id: Long? = this.shopper_order_item_id,
        ocr_weight_scan_action: PropOcrWeightScanAction = this.ocr_weight_scan_action,
        ocr_weight_scan_data: PropOcrWeightScanData? = this.ocr_weight_scan_data,
        unknownFields: ByteString = this.unknownFields
    ): EventBatchPickingOcrWeightScanV1 = EventBatchPickingOcrWeightScanV1(batch_id, order_item_id,
            shopper_order_item_id, ocr_weight_scan_action, ocr_weight_scan_data, unknownFields)

    /**
     * Unknown fields take part in equality. Two messages that differ only in unrecognised bytes
     * are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventBatchPickingOcrWeightScanV1) return false
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_item_id != other.order_item_id) return false
        if (shopper_order_item_id != other.shopper_order_item_id) return false
        if (ocr_weight_scan_action != other.ocr_weight_scan_action) return false
        if (ocr_weight_scan_data != other.ocr_weight_scan_data) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed. A hash that
     * actually comes out as 0 is recomputed on every call. Each field is folded in with a
     * multiplier of 37, and a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (batch_id?.hashCode() ?: 0)
            result = result * 37 + (order_item_id?.hashCode() ?: 0)
            result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
            result = result * 37 + ocr_weight_scan_action.hashCode()
            result = result * 37 + (ocr_weight_scan_data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped, the action is always listed and unknownFields is never shown. With
     * only batch_id = 5 set, the output is EventBatchPickingOcrWeightScanV1{batch_id=5,
     * ocr_weight_scan_action= followed by the action's string form and a closing brace.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (batch_id != null) result += """batch_id=$batch_id"""
        if (order_item_id != null) result += """order_item_id=$order_item_id"""
        if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
        result += """ocr_weight_scan_action=$ocr_weight_scan_action"""
        if (ocr_weight_scan_data != null) result += """ocr_weight_scan_data=$ocr_weight_scan_data"""
        return result.joinToString(prefix = "EventBatchPickingOcrWeightScanV1{", separator = ", ",
                postfix = "}")
    }

    /**
     * This always throws AssertionError, so callers build new values with the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
