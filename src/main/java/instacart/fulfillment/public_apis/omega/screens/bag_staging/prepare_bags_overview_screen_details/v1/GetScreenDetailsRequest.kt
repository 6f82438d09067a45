/*
 * Holds an immutable proto3 request carrying an int64 batch id and a repeated int64 list of order
 * delivery ids, plus unrecognized fields as raw bytes. The list parameter is turned into the
 * stored property through immutableCopyOf. On the wire, a batch_id of 0 is left out, following the
 * proto3 identity rule, and the ids are written packed under tag 2. The companion ADAPTER handles
 * sizing, encoding and decoding. Redaction only strips unknown fields.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1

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

/** Request to fetch screen details for prepare_bags_overview */
class GetScreenDetailsRequest(
    /** Batch identifier */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchId",
        schemaIndex = 0,
    )
    val batch_id: Long = 0L,
    order_delivery_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
    /** Order delivery identifiers */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "orderDeliveryIds",
        schemaIndex = 1,
    )
    /**
     * This property shadows the constructor parameter of the same name, and equals, hashCode,
     * toString, copy and the adapter all read this property.
     */
    val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsRequest) return false
        // unknownFields are compared as well, and the id lists must match in order and length.
        return unknownFields == other.unknownFields &&
                batch_id == other.batch_id &&
                order_delivery_ids == other.order_delivery_ids
    }

    /**
     * Same caching scheme as in the other message, where 0 means not computed. A list's hash
     * depends on element order, so [1, 2] and [2, 1] usually hash differently.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + order_delivery_ids.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * batch_id is always printed, even when 0, but ids only appear when the list is non-empty. For
     * example, batch 5 with no ids prints GetScreenDetailsRequest{batch_id=5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """batch_id=$batch_id"""
        if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
        return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        batch_id: Long = this.batch_id,
        order_delivery_ids: List<Long> = this.order_delivery_ids,
        unknownFields: ByteString = this.unknownFields,
    ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object : ProtoAdapter<GetScreenDetailsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetScreenDetailsRequest::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.GetScreenDetailsRequest",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/bag_staging/prepare_bags_overview_screen_details/v1/prepare_bags_overview_screen_details.proto"
        ) {
            // A batch_id of 0 adds nothing. For batch_id 5, one key byte and one varint byte add
            // 2. A negative id always takes a 10-byte varint.
            override fun encodedSize(value: GetScreenDetailsRequest): Int {
                var size = value.unknownFields.size
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
                // The 0 check must match encodedSize, or the declared size and the written bytes
                // would disagree.
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                writer.writeBytes(value.unknownFields)
            }

            // This writes backward, so the unknown bytes and the packed ids come first here, yet
            // they end up after tag 1 in the output.
            override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            }

            // An absent batch_id stays 0, and a repeated tag 1 keeps the last value. Each tag-2
            // read appends one id, so ids build up in input order rather than replacing each
            // other.
            override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
                var batch_id: Long = 0L
                val order_delivery_ids = mutableListOf<Long>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        2 -> order_delivery_ids.add(ProtoAdapter.INT64.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetScreenDetailsRequest(
                    batch_id = batch_id,
                    order_delivery_ids = order_delivery_ids,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared. batch_id and the id list pass through unchanged.
            override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
