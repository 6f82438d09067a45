/*
 * Immutable proto3 request carrying a 64-bit batch id and two lists of 64-bit ids, with a Wire
 * ProtoAdapter in its companion that sizes, encodes and decodes it. The lists are stored through
 * Wire's immutableCopyOf at construction rather than kept as the caller's objects. Encoding writes
 * the batch id only when it is nonzero and writes both lists in packed form. Decoding starts from
 * defaults, appends each list element in the order read, and keeps unrecognized tags in
 * unknownFields. equals, hashCode and copy all take unknownFields into account.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

class GetScreenDetailsRequest(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "batchId",
                schemaIndex = 0,
        )
        val batch_id: Long = 0L,
        order_delivery_ids: List<Long> = emptyList(),
        ordered_work_unit_ids: List<Long> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared PACKED, so the encoder writes all elements under tag 2 as one length-delimited
     * record rather than one tagged record per element.
     */
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.PACKED,
            jsonName = "orderDeliveryIds",
            schemaIndex = 1,
    )
    /**
     * The constructor parameter of the same name is shadowed here. The stored property is the
     * result of immutableCopyOf, not the list the caller passed in.
     */
    val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.PACKED,
            jsonName = "orderedWorkUnitIds",
            schemaIndex = 2,
    )
    /**
     * Same storage rule as order_delivery_ids, applied to tag 3.
     */
    val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
                ProtoAdapter<GetScreenDetailsRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                GetScreenDetailsRequest::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.GetScreenDetailsRequest",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/omega/screens/bypass_eligibility_check/v1/bypass_eligibility_check_screen_details_service.proto"
        ) {
            // Example: batch_id 5 costs 2 bytes (tag byte 8 plus one varint byte).
            // order_delivery_ids [1, 2] costs 4 bytes (tag byte 18, a length byte of 2, and two
            // one-byte varints). The total is 6 bytes plus unknown fields.
            override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
                var size = value.unknownFields.size
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
                // The lists are sized with no emptiness check; handling of an empty list is left
                // to the packed adapter, which encode calls the same way.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest) {
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
                writer.writeBytes(value.unknownFields)
            }

            // Writing runs back to front: unknown bytes, then tag 3, tag 2 and tag 1. The finished
            // buffer then reads tag 1, 2, 3, unknown, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            }

            override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
                var batch_id: Long = 0L
                val order_delivery_ids = mutableListOf<Long>()
                val ordered_work_unit_ids = mutableListOf<Long>()
                // batch_id takes the last value seen. Each value read under tag 2 or 3 is
                // appended, so elements spread over several occurrences are joined in stream
                // order.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        2 -> order_delivery_ids.add(ProtoAdapter.INT64.decode(reader))
                        3 -> ordered_work_unit_ids.add(ProtoAdapter.INT64.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor, which stores them
                // through immutableCopyOf.
                return GetScreenDetailsRequest(
                        batch_id = batch_id,
                        order_delivery_ids = order_delivery_ids,
                        ordered_work_unit_ids = ordered_work_unit_ids,
                        unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; the batch id and both id lists are kept.
            override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The list comparisons are element by element and order-sensitive, so the same ids in a
     * different order make the messages unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_delivery_ids != other.order_delivery_ids) return false
        if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class, with 0 meaning not yet computed.
     * Each field is folded in with a multiplier of 37, so field order affects the result.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + order_delivery_ids.hashCode()
            result = result * 37 + ordered_work_unit_ids.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * batch_id is always printed, but the lists only when non-empty. Example: batch_id 0 with two
     * empty lists prints GetScreenDetailsRequest{batch_id=0}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """batch_id=$batch_id"""
        if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
        if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
        return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults reuse this message's current lists and unknown bytes. Any list passed in goes
     * through the constructor again and is stored through immutableCopyOf like any other.
     */
    fun copy(
            batch_id: Long = this.batch_id,
            order_delivery_ids: List<Long> = this.order_delivery_ids,
            ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
            unknownFields: ByteString = this.unknownFields,
    ): GetScreenDetailsRequest = GetScreenDetailsRequest(
            batch_id = batch_id,
            order_delivery_ids = order_delivery_ids,
            ordered_work_unit_ids = ordered_work_unit_ids,
            unknownFields = unknownFields
    )
}
