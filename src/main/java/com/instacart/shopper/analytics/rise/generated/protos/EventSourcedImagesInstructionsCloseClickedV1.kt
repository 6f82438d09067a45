/*
 * Holds four optional 64-bit id values for one event and converts them to and from protobuf wire
 * bytes. The class keeps the values plus any bytes it does not recognise, and the companion
 * ADAPTER does the byte work: it sizes, encodes forwards or in reverse, decodes and redacts.
 * Decoding collects fields tag by tag and keeps unrecognised tags in unknownFields, so a decode
 * and re-encode round trip carries them through unchanged. Equality, hashing and copy all cover
 * the four ids together with unknownFields.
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
import java.util.ArrayList

/**
 * Each parameter is stored in the property of the same name, and null means the field is absent,
 * so no value is sent for it on the wire.
 */
class EventSourcedImagesInstructionsCloseClickedV1(
    batch_id: Long? = null,
    order_delivery_id: Long? = null,
    shopper_order_item_id: Long? = null,
    order_item_id: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventSourcedImagesInstructionsCloseClickedV1, Nothing>(ADAPTER, unknownFields) {
    /**
     * INT64_VALUE encodes the number inside the google.protobuf.Int64Value wrapper, so a sent 0
     * stays distinct from an unset field: batch_id = 0L is written and decodes back as 0, while
     * null writes nothing and decodes as null.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "batchId",
        schemaIndex = 0,
    )
    val batch_id: Long? = batch_id

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "orderDeliveryId",
        schemaIndex = 1,
    )
    val order_delivery_id: Long? = order_delivery_id

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "shopperOrderItemId",
        schemaIndex = 2,
    )
    val shopper_order_item_id: Long? = shopper_order_item_id

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "orderItemId",
        schemaIndex = 3,
    )
    val order_item_id: Long? = order_item_id

    @Deprecated(
        message =
        "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Every call throws, so callers build changed instances with copy instead; the HIDDEN level
     * makes this invisible to Kotlin callers.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventSourcedImagesInstructionsCloseClickedV1) return false
        // unknownFields is part of equality, so two messages with the same four ids but different
        // unrecognised bytes compare unequal.
        return unknownFields == other.unknownFields &&
            batch_id == other.batch_id &&
            order_delivery_id == other.order_delivery_id &&
            shopper_order_item_id == other.shopper_order_item_id &&
            order_item_id == other.order_item_id
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that works out to 0 is simply recomputed on each call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 before adding the next field, so field
        // order matters, and a null field adds 0.
        result = result * 37 + (batch_id?.hashCode() ?: 0)
        result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
        result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
        result = result * 37 + (order_item_id?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Null fields are left out and unknownFields is never printed; with only batch_id = 5 set
        // the result is EventSourcedImagesInstructionsCloseClickedV1{batch_id=5}.
        batch_id?.let { result += """batch_id=$it""" }
        order_delivery_id?.let { result += """order_delivery_id=$it""" }
        shopper_order_item_id?.let { result += """shopper_order_item_id=$it""" }
        order_item_id?.let { result += """order_item_id=$it""" }
        return result.joinToString(prefix = "EventSourcedImagesInstructionsCloseClickedV1{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, so copy(order_item_id = null) clears one
     * field and keeps the rest, including the unknown bytes.
     */
    fun copy(
        batch_id: Long? = this.batch_id,
        order_delivery_id: Long? = this.order_delivery_id,
        shopper_order_item_id: Long? = this.shopper_order_item_id,
        order_item_id: Long? = this.order_item_id,
        unknownFields: ByteString = this.unknownFields,
    ): EventSourcedImagesInstructionsCloseClickedV1 = EventSourcedImagesInstructionsCloseClickedV1(batch_id, order_delivery_id, shopper_order_item_id, order_item_id, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER to Java as a plain static field rather than through a getter.
        @JvmField
        val ADAPTER: ProtoAdapter<EventSourcedImagesInstructionsCloseClickedV1> =
            object : ProtoAdapter<EventSourcedImagesInstructionsCloseClickedV1>(
                FieldEncoding.LENGTH_DELIMITED,
                EventSourcedImagesInstructionsCloseClickedV1::class,
                "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesInstructionsCloseClickedV1",
                Syntax.PROTO_3,
                null,
                "instacart/events/emission/fulfillment/v1/event_sourced_images_instructions_close_dot_clicked_v1.proto",
            ) {
                override fun encodedSize(`value`: EventSourcedImagesInstructionsCloseClickedV1): Int {
                    // The size starts from the raw unknown bytes and adds, for each non-null
                    // field, the tag, the length prefix and the wrapped payload, which matches
                    // exactly the bytes that encode writes.
                    var size = value.unknownFields.size
                    if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
                    if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
                    if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
                    if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.order_item_id)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: EventSourcedImagesInstructionsCloseClickedV1) {
                    // Known fields go out in ascending tag order and the unknown bytes are
                    // appended after them.
                    if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
                    if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
                    if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
                    if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.order_item_id)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: EventSourcedImagesInstructionsCloseClickedV1) {
                    // The reverse writer fills its buffer from the end, so writing unknownFields
                    // first and then tags 4 down to 1 yields the same byte layout as the forward
                    // encode.
                    writer.writeBytes(value.unknownFields)
                    if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.order_item_id)
                    if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
                    if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
                    if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
                }

                override fun decode(reader: ProtoReader): EventSourcedImagesInstructionsCloseClickedV1 {
                    var batch_id: Long? = null
                    var order_delivery_id: Long? = null
                    var shopper_order_item_id: Long? = null
                    var order_item_id: Long? = null
                    // forEachTag reads every field until the message ends and returns the bytes
                    // that readUnknownField gathered; if a tag appears twice, the later value
                    // overwrites the earlier one.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
                            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
                            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
                            4 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return EventSourcedImagesInstructionsCloseClickedV1(
                        batch_id = batch_id,
                        order_delivery_id = order_delivery_id,
                        shopper_order_item_id = shopper_order_item_id,
                        order_item_id = order_item_id,
                        unknownFields = unknownFields
                    )
                }

                // Each non-null id is passed through the wrapper adapter's redact, and the unknown
                // bytes are dropped because their contents cannot be inspected.
                override fun redact(`value`: EventSourcedImagesInstructionsCloseClickedV1): EventSourcedImagesInstructionsCloseClickedV1 = value.copy(
                    batch_id = value.batch_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
                    order_delivery_id = value.order_delivery_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
                    shopper_order_item_id = value.shopper_order_item_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
                    order_item_id = value.order_item_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

        // This fixed serialVersionUID is what Java serialization uses to check that a stream
        // written from this class still matches the class.
        private const val serialVersionUID: Long = 0L
    }
}
