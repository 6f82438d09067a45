/*
 * Carries a request message made of one batch id and two lists of 64-bit ids, with an ADAPTER that
 * encodes them as proto3 fields 1, 2 and 3. A zero batch_id and empty lists are never written, so
 * on the wire they look the same as unset values, and decode turns missing lists into empty ones.
 * The lists are written packed, but decode appends one value each time the tag is visited, so
 * values split over several entries end up in one list in arrival order. equals, hashCode and
 * toString all read the three fields, and equals and hashCode also read unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1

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

class GetScreenDetailsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "batchId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val batch_id: Long = 0L,
    order_delivery_ids: List<Long> = emptyList(),
    ordered_work_unit_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "orderDeliveryIds",
        label = WireField.Label.PACKED,
        schemaIndex = 1,
    )
    /**
     * The constructor argument is stored through immutableCopyOf, labelled with the field name,
     * rather than kept as passed; ordered_work_unit_ids below is handled the same way.
     */
    val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "orderedWorkUnitIds",
        label = WireField.Label.PACKED,
        schemaIndex = 2,
    )
    val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_delivery_ids != other.order_delivery_ids) return false
        if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
        return true
    }

    /**
     * The hash is cached as in other messages, with 0 meaning not yet computed. List hashes and
     * list equality depend on element order, so ids [1, 2] and [2, 1] make different requests.
     */
    override fun hashCode(): Int {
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
        // batch_id is printed even when it is 0, while empty lists are left out, so a default
        // request prints as GetScreenDetailsRequest{batch_id=0}.
        result += """batch_id=$batch_id"""
        if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
        if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
        return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
    }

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
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.GetScreenDetailsRequest", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/checkout_audit_instructions/v1/checkout_audit_instructions.proto"
        ) {
            override fun encodedSize(value: GetScreenDetailsRequest): Int {
                var size = value.unknownFields.size
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
                // A packed list costs a tag byte, a length and the varints: [1, 2] in field 2
                // takes 1 + 1 + 1 + 1 = 4 bytes, and an empty list adds nothing.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
                // Empty lists produce no bytes here, which matches the zero size counted in
                // encodedSize.
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields go in descending tag order to give the same
            // byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            }

            override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
                var batch_id: Long = 0L
                var order_delivery_ids: MutableList<Long>? = null
                var ordered_work_unit_ids: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each value overwrites the last, so the
                        // final batch id wins.
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            // The list is created on the first value of this field and reused for
                            // later ones, which the non-null assertion below relies on.
                            if (order_delivery_ids == null) {
                                // Presize from the remaining field length; each int64 takes at least one byte.
                                val capacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                order_delivery_ids = ArrayList(capacity)
                            }
                            order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        3 -> {
                            // Lazy creation works as for field 2 and is kept separate so each list
                            // is sized from its own field.
                            if (ordered_work_unit_ids == null) {
                                // Presize from the remaining field length; each int64 takes at least one byte.
                                val capacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                ordered_work_unit_ids = ArrayList(capacity)
                            }
                            ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Lists that were never seen are still null and become emptyList here, so a
                // decoded request never holds null lists.
                return GetScreenDetailsRequest(
                    batch_id = batch_id,
                    order_delivery_ids = order_delivery_ids ?: emptyList(),
                    ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; the batch id and both id lists are kept as they
            // are.
            override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
