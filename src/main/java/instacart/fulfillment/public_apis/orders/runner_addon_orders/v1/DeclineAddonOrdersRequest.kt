/*
 * Holds a batch id and a list of order delivery ids, and converts them to and from protobuf bytes.
 * Instances are immutable: copy builds a changed one, and the companion ADAPTER does all sizing,
 * encoding, decoding and redaction. On decode, bytes for tags the class does not know are kept in
 * unknownFields, and on encode they are written back, so they survive a round trip. encodedSize
 * has to agree byte for byte with both encode methods, because a caller uses it to size the
 * output.
 */
package instacart.fulfillment.public_apis.orders.runner_addon_orders.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * batch_id is proto3 field 1 and is left out of the output when it equals 0, so a message without
 * that field decodes back to 0L.
 */
class DeclineAddonOrdersRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchId",
        schemaIndex = 0
    )
    public val batch_id: Long = 0L,
    order_delivery_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeclineAddonOrdersRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "orderDeliveryIds",
        schemaIndex = 1
    )
    /**
     * Field 2 is written packed: all ids go into one length-delimited run under a single tag
     * rather than one tag per id.
     */
    public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeclineAddonOrdersRequest) return false
        // unknownFields take part in equality, so two requests with the same batch and ids differ
        // if they carry different unknown bytes.
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_delivery_ids != other.order_delivery_ids) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means not yet computed, so a message whose
        // hash really comes out as 0 is recomputed on every call. With unknown-field hash u,
        // batch_id 5 and list hash L, the result is (u*37 + 5)*37 + L.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + order_delivery_ids.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "batch_id=$batch_id"
        // For example, batch 7 with ids [1, 2] prints DeclineAddonOrdersRequest{batch_id=7,
        // order_delivery_ids=[1, 2]}, and with no ids it prints
        // DeclineAddonOrdersRequest{batch_id=7}. Unknown fields are never shown.
        if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
        return result.joinToString(
            separator = ", ",
            prefix = "DeclineAddonOrdersRequest{",
            postfix = "}"
        )
    }

    /**
     * Each argument defaults to the current value, so copy(batch_id = 9) keeps the ids and the
     * unknown bytes.
     */
    public fun copy(
        batch_id: Long = this.batch_id,
        order_delivery_ids: List<Long> = this.order_delivery_ids,
        unknownFields: ByteString = this.unknownFields
    ): DeclineAddonOrdersRequest = DeclineAddonOrdersRequest(batch_id, order_delivery_ids,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeclineAddonOrdersRequest> = object :
                ProtoAdapter<DeclineAddonOrdersRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            DeclineAddonOrdersRequest::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.DeclineAddonOrdersRequest",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
        ) {

            public override fun encodedSize(value: DeclineAddonOrdersRequest): Int {
                // Starts from the kept unknown bytes and adds field 1 only under the same non-zero
                // test that encode uses.
                var size = value.unknownFields.size
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.batch_id)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: DeclineAddonOrdersRequest) {
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.batch_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                // Unknown bytes go last, after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: DeclineAddonOrdersRequest
                    ) {
                // The reverse writer fills its buffer from the end, so fields are written in the
                // opposite order to the forward encode and the final bytes come out in the same
                // order.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.batch_id)
            }

            public override fun decode(reader: ProtoReader): DeclineAddonOrdersRequest {
                var batch_id: Long = 0L
                var order_delivery_ids: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If field 1 occurs more than once, the last value wins.
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            // The list is made only when the first id arrives; a message with no
                            // field 2 allocates nothing and gets emptyList below.
                            if (order_delivery_ids == null) {
                                // Presize from the bytes left in the field, each value taking at least one byte
                                val initialCapacity = reader.nextFieldMinLengthInBytes()
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                // The clamp stops toInt from wrapping a length above Int.MAX_VALUE
                                // into a negative capacity. Since one id can take several bytes, a
                                // 10-byte run holding three large ids still presizes to 10.
                                order_delivery_ids = ArrayList(initialCapacity)
                            }
                            // Each pass decodes a single id, so a packed run of several ids comes
                            // through this branch once per id, appending in input order.
                            order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeclineAddonOrdersRequest(
                  batch_id = batch_id,
                  order_delivery_ids = order_delivery_ids ?: emptyList(),
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; batch_id and the ids are kept as they are.
            public override fun redact(value: DeclineAddonOrdersRequest): DeclineAddonOrdersRequest =
                    value.copy(
              unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
