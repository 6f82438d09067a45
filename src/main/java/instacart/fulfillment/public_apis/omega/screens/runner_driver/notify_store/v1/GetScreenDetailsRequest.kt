/*
 * Represents a proto3 request that carries a batch id plus two packed lists of 64-bit ids, and is
 * serialized and parsed by the ADAPTER in its companion object. Callers pass ordinary lists; the
 * class stores the immutableCopyOf results, and both copy and decode construct new instances
 * through that path. A batch_id of 0 is never written, and fields missing on input come back as 0
 * or empty lists, so absent and default values are indistinguishable. Unrecognized tags survive a
 * round trip in unknownFields and take part in equals and hashCode.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1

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
 * batch_id is declared directly as a property, while the list arguments become properties only in
 * the class body.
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
     * Declared PACKED under tag 2, so all ids share a single length-prefixed field on the wire.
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
     * Unconditionally throws an AssertionError; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * Builds a fresh instance through the constructor, so replacement lists are copied through
     * immutableCopyOf and omitted arguments keep current values.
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
        // unknownFields is compared first, so otherwise matching requests differ if they carried
        // different unrecognized bytes.
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_delivery_ids != other.order_delivery_ids) return false
        if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is memoized in super.hashCode with 0 as the not-yet-computed marker; a real
        // hash of 0 is rebuilt each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds fields with factor 37; for instance, a running value of 1 and batch_id 3 gives
            // 1 * 37 + 3 = 40.
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + order_delivery_ids.hashCode()
            result = result * 37 + ordered_work_unit_ids.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // batch_id always appears while empty id lists are skipped, so a request with batch_id 7
        // and no ids prints GetScreenDetailsRequest{batch_id=7}.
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
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsRequest", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/runner_driver/notify_store/v1/notify_store.proto"
        ) {
            override fun encodedSize(value: GetScreenDetailsRequest): Int {
                // Has to agree with encode to the byte, so it mirrors the same batch_id zero check
                // and adds the raw unknown bytes.
                var size = value.unknownFields.size
                // A zero batch_id is skipped under OMIT_IDENTITY and costs no bytes.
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
                // Because the reverse writer prepends, fields are emitted from last to first,
                // giving the same final layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            }

            override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
                // Defaults are the proto3 zero values, returned for any field that never appears.
                var batch_id: Long = 0L
                var order_delivery_ids: MutableList<Long>? = null
                var ordered_work_unit_ids: MutableList<Long>? = null
                // The lambda sees each field's tag in turn; the returned value collects whatever
                // readUnknownField consumed.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, keeping the last.
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            // The list is created lazily on the first tag 2 and shared by later
                            // ones, so ids from multiple tag 2 fields accumulate in order.
                            if (order_delivery_ids == null) {
                                // Presize from the remaining field length, each packed value taking at least one byte
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                                // For instance, a 6-byte packed field presizes to 6 slots though
                                // three 2-byte varints fill only 3; the clamp keeps the capacity
                                // within Int range.
                                order_delivery_ids = ArrayList(initialCapacity)
                            }
                            order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        3 -> {
                            if (ordered_work_unit_ids == null) {
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                                // Presized the same way as the tag 2 list, from the first tag 3
                                // field seen.
                                ordered_work_unit_ids = ArrayList(initialCapacity)
                            }
                            ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Lists that were never started are still null and are replaced by empty lists.
                return GetScreenDetailsRequest(
                    batch_id = batch_id,
                    order_delivery_ids = order_delivery_ids ?: emptyList(),
                    ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Nothing here is marked redacted, so the copy only drops unknownFields and keeps
            // every id.
            override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
