/*
 * Models a proto3 request holding a batch id and two lists of 64-bit ids, and converts it to and
 * from the protobuf wire format through the companion ADAPTER. The constructor stores immutable
 * copies of both lists. equals, hashCode and toString all read the same fields, and the first two
 * also read the unknown bytes. Encoding computes encodedSize, then runs one of the two encode
 * methods. decode gathers repeated values and keeps unrecognized tags in unknownFields, so they
 * are written back out unchanged when the message is encoded again.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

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
 * batch_id uses OMIT_IDENTITY, so a value of 0 is never written, and a decoded message with no tag
 * 1 reads back as 0.
 */
class GetScreenDetailsRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "batchId")
    val batch_id: Long = 0L,
    order_delivery_ids: List<Long> = emptyList(),
    ordered_work_unit_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * PACKED means the whole list is written as one length-delimited run under tag 2, not as one
     * tag per element.
     */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 1, label = WireField.Label.PACKED, jsonName = "orderDeliveryIds")
    val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 2, label = WireField.Label.PACKED, jsonName = "orderedWorkUnitIds")
    val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

    /**
     * This always throws and is declared with DeprecationLevel.ERROR, so calls to it do not
     * compile; use copy to derive a changed message.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin", level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsRequest) return false
        // Messages whose known fields match but whose unknown bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_delivery_ids != other.order_delivery_ids) return false
        if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means the hash has not been computed yet; a hash that really is 0 is
        // simply recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + order_delivery_ids.hashCode()
            result = result * 37 + ordered_work_unit_ids.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // batch_id is always printed, even when it is 0. The lists appear only when they are
        // non-empty, and unknownFields is never printed, so batch 5 with empty lists gives
        // GetScreenDetailsRequest{batch_id=5}.
        result += """batch_id=$batch_id"""
        if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
        if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
        return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
    }

    /**
     * The lists pass back through the constructor, which makes new immutable copies of them.
     */
    fun copy(
        batch_id: Long = this.batch_id,
        order_delivery_ids: List<Long> = this.order_delivery_ids,
        ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
        unknownFields: ByteString = this.unknownFields,
    ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids, ordered_work_unit_ids, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object : ProtoAdapter<GetScreenDetailsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetScreenDetailsRequest::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsRequest",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
        ) {
            override fun encodedSize(value: GetScreenDetailsRequest): Int {
                var size = value.unknownFields.size
                // The zero check must match the one in encode, so that the computed size equals
                // the number of bytes actually written.
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode and produce the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            }

            // Each field starts at its proto3 default and stays there if its tag never appears in
            // the input.
            override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
                var batch_id: Long = 0L
                var order_delivery_ids: MutableList<Long>? = null
                var ordered_work_unit_ids: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            // Presize from the minimum remaining field length, capped at Int.MAX_VALUE.
                            val list = order_delivery_ids ?: ArrayList<Long>(
                                (reader.nextFieldMinLengthInBytes() / 1).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                            ).also { order_delivery_ids = it }
                            // Each visit to tag 2 appends one decoded value. The presize divides
                            // by 1 because a varint takes at least one byte, so 10 remaining bytes
                            // give a capacity of 10.
                            list.add(ProtoAdapter.INT64.decode(reader))
                        }
                        3 -> {
                            // The list is created only the first time tag 3 is seen, so input
                            // without tag 3 allocates nothing for it.
                            val list = ordered_work_unit_ids ?: ArrayList<Long>(
                                (reader.nextFieldMinLengthInBytes() / 1).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                            ).also { ordered_work_unit_ids = it }
                            list.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Lists that were never created become empty lists, which matches the constructor
                // defaults.
                return GetScreenDetailsRequest(
                    batch_id = batch_id,
                    order_delivery_ids = order_delivery_ids ?: emptyList(),
                    ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Every known field is kept as is and only the unknown bytes are dropped.
            override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // This sets the serialization version id of the message class to 0.
        private const val serialVersionUID: Long = 0L
    }
}
