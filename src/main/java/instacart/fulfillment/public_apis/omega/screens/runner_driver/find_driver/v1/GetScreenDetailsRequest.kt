/*
 * Holds a proto3 request made of one batch id and two lists of 64-bit ids, and converts it to and
 * from protobuf bytes through the ADAPTER in its companion object. The constructor takes plain
 * lists and keeps the immutableCopyOf results as its properties, so both copy and decode pass
 * through that step. Encoding leaves out a zero batch_id, and decoding fills absent fields with 0
 * or empty lists, so after a round trip those cases look the same. Bytes for tags the adapter does
 * not recognize are kept in unknownFields, written back out on encode, and counted by equals and
 * hashCode.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1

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
 * Only batch_id is a constructor property; the two list parameters are plain parameters that the
 * class body turns into properties.
 */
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
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "orderDeliveryIds",
        schemaIndex = 1,
    )
    /**
     * Tag 2 is PACKED: its values are written back to back inside one length-delimited field
     * instead of one tag per value.
     */
    val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "orderedWorkUnitIds",
        schemaIndex = 2,
    )
    val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

    @Deprecated(
        message = "Deprecated. This builder-based API was deprecated for Java in Wire 3.0 and for Kotlin/JavaScript/Swift in Wire 4.0.               The replacement API relies on Kotlin features not directly available to Java, so Java developers should switch to Kotlin               to be able to continue using generated model types.",
    )
    /**
     * Always throws; build instances with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * Goes through the constructor, so any list passed in is run through immutableCopyOf again;
     * unknownFields carries over unless it is replaced.
     */
    fun copy(
        batch_id: Long = this.batch_id,
        order_delivery_ids: List<Long> = this.order_delivery_ids,
        ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
        unknownFields: ByteString = this.unknownFields,
    ): GetScreenDetailsRequest = GetScreenDetailsRequest(
        batch_id,
        order_delivery_ids,
        ordered_work_unit_ids,
        unknownFields,
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsRequest) return false
        // Unknown bytes count toward equality, so two requests with the same ids but different
        // unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_delivery_ids != other.order_delivery_ids) return false
        if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means the hash has not been computed yet, so a hash that really is 0 is
        // recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, e.g. a running result of
            // 5 with batch_id 2 gives 5 * 37 + 2 = 187.
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + order_delivery_ids.hashCode()
            result = result * 37 + ordered_work_unit_ids.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // batch_id is printed even when it is 0 and empty lists are left out, so a default request
        // prints GetScreenDetailsRequest{batch_id=0}.
        result += """batch_id=$batch_id"""
        if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
        if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
        return result.joinToString(
            prefix = "GetScreenDetailsRequest{",
            separator = ", ",
            postfix = "}",
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object : ProtoAdapter<GetScreenDetailsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetScreenDetailsRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsRequest", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/runner_driver/find_driver/v1/find_driver.proto"
        ) {
            override fun encodedSize(value: GetScreenDetailsRequest): Int {
                // Must match encode exactly, so it applies the same zero test to batch_id and adds
                // the stored unknown bytes unchanged.
                var size = value.unknownFields.size
                // With OMIT_IDENTITY a zero batch_id adds nothing to the size.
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

            override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
                // The reverse writer fills its output from the end backwards, so fields go in
                // descending order and the result matches the forward encode: tag 1, then 2, then
                // 3, then unknown fields.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            }

            override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
                // Starting from proto3 defaults lets a message with a missing field decode to 0 or
                // an empty list.
                var batch_id: Long = 0L
                var order_delivery_ids: MutableList<Long>? = null
                var ordered_work_unit_ids: MutableList<Long>? = null
                // forEachTag runs the block once per field read and returns the bytes of every
                // field handed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins.
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            // The list is created the first time tag 2 is seen and then reused, so
                            // values from several tag 2 fields, packed or not, are appended in
                            // arrival order.
                            if (order_delivery_ids == null) {
                                // Presize from the remaining field length, each packed value taking at least one byte
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                                // For example, a 10-byte packed field gets capacity 10 even if it
                                // holds only five 2-byte varints; the clamp keeps a very large
                                // length within ArrayList's Int capacity.
                                order_delivery_ids = ArrayList(initialCapacity)
                            }
                            order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        3 -> {
                            if (ordered_work_unit_ids == null) {
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                                // Same lazy presizing as tag 2, so the first tag 3 field decides
                                // the starting capacity.
                                ordered_work_unit_ids = ArrayList(initialCapacity)
                            }
                            ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A list that was never seen is still null here and becomes an empty list.
                return GetScreenDetailsRequest(
                    batch_id = batch_id,
                    order_delivery_ids = order_delivery_ids ?: emptyList(),
                    ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so only unknownFields is cleared and all ids are
            // kept.
            override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
