/*
 * Carries a batch id and the order delivery ids whose details are requested, and turns them into
 * protobuf bytes and back. The class is immutable: copy returns an altered instance, and the
 * companion ADAPTER handles sizing, encoding in both writer directions, decoding and redaction.
 * Tags it does not recognise are captured into unknownFields while decoding and written again
 * after the known fields, so they pass through unchanged. The size that encodedSize reports must
 * match what either encode method writes for the same value.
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
 * batch_id is field 1 with proto3 default handling: a value of 0 is never written, and decoding
 * starts from 0L, so zero round-trips without any bytes.
 */
class GetAddonOrdersDetailsRequest(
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
) : Message<GetAddonOrdersDetailsRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "orderDeliveryIds",
        schemaIndex = 1
    )
    /**
     * Field 2 is marked packed, so the ids share one length-prefixed block under a single tag.
     */
    val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetAddonOrdersDetailsRequest) return false
        // Differing unknown bytes make two otherwise identical requests unequal.
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_delivery_ids != other.order_delivery_ids) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is stored in the base class the first time it is computed; 0 is treated as
        // not yet stored, so a true hash of 0 is computed again on every call. With unknown hash
        // u, batch_id 3 and list hash L, the result is (u*37 + 3)*37 + L.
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
        // The ids part is skipped when the list is empty. For example, batch 4 with ids [8] gives
        // GetAddonOrdersDetailsRequest{batch_id=4, order_delivery_ids=[8]}.
        if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
        return result.joinToString(
            separator = ", ",
            prefix = "GetAddonOrdersDetailsRequest{",
            postfix = "}"
        )
    }

    /**
     * Arguments that are not passed keep their current values, including the unknown bytes.
     */
    public fun copy(
        batch_id: Long = this.batch_id,
        order_delivery_ids: List<Long> = this.order_delivery_ids,
        unknownFields: ByteString = this.unknownFields
    ): GetAddonOrdersDetailsRequest = GetAddonOrdersDetailsRequest(batch_id, order_delivery_ids,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetAddonOrdersDetailsRequest> = object :
                ProtoAdapter<GetAddonOrdersDetailsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetAddonOrdersDetailsRequest::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.GetAddonOrdersDetailsRequest",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
        ) {

            public override fun encodedSize(value: GetAddonOrdersDetailsRequest): Int {
                var size = value.unknownFields.size
                // Mirrors encode's condition, so a zero batch_id contributes no bytes to the
                // total.
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.batch_id)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetAddonOrdersDetailsRequest) {
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.batch_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                // Known fields come first and preserved unknown bytes last.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: GetAddonOrdersDetailsRequest
                    ) {
                // Writing back to front in reverse field order yields the same byte layout as the
                // forward encode above.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.batch_id)
            }

            public override fun decode(reader: ProtoReader): GetAddonOrdersDetailsRequest {
                var batch_id: Long = 0L
                var order_delivery_ids: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated field 1 overwrites the earlier value.
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            // The list is created lazily, so when field 2 never appears nothing is
                            // allocated and emptyList is used in the result.
                            if (order_delivery_ids == null) {
                                // Presize from the bytes left in the field, each value taking at least one byte
                                val initialCapacity = reader.nextFieldMinLengthInBytes()
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                // The clamp keeps the Long length from overflowing toInt. The
                                // value is an upper bound: eight bytes holding two multi-byte ids
                                // still presize to 8.
                                order_delivery_ids = ArrayList(initialCapacity)
                            }
                            // One id is read per pass and appended, so ids from a packed block, or
                            // from several blocks, keep their input order.
                            order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetAddonOrdersDetailsRequest(
                  batch_id = batch_id,
                  order_delivery_ids = order_delivery_ids ?: emptyList(),
                  unknownFields = unknownFields
                )
            }

            // Redaction keeps batch_id and the ids and clears only unknownFields.
            public override fun redact(value: GetAddonOrdersDetailsRequest):
                    GetAddonOrdersDetailsRequest = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
