/*
 * Holds a proto3 request with one 64-bit order delivery id, plus any unknown fields kept from
 * decoding, and the Wire ProtoAdapter that turns it into bytes and back. The adapter's size,
 * encode and decode steps agree that a zero id is left off the wire and decodes back as zero, so
 * an unset id and an explicit 0 cannot be told apart. Tags it does not know are kept in
 * unknownFields on decode and written back on encode, so a round trip keeps them.
 */
package instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetScreenDetailsRequest(
    order_delivery_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY means the proto3 default 0 is never written; tag 1 here must match the tag
     * used in the adapter's encode and decode branches.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderDeliveryId",
        schemaIndex = 0
    )
    val order_delivery_id: Long = order_delivery_id

    /**
     * newBuilder always throws AssertionError, so new values must come from the constructor or
     * copy.
     */
    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so two requests with the same id but different retained
     * unknown bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsRequest) return false
        if (unknownFields != other.unknownFields) return false
        return order_delivery_id == other.order_delivery_id
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * value whose hash really is 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + order_delivery_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The id is always printed, even when it is 0.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """order_delivery_id=$order_delivery_id"""
        return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(order_delivery_id: Long = this.order_delivery_id, unknownFields: ByteString =
            this.unknownFields): GetScreenDetailsRequest = GetScreenDetailsRequest(order_delivery_id,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
                ProtoAdapter<GetScreenDetailsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetScreenDetailsRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsRequest", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/package_consolidation_screen_details/v1/package_consolidation_screen_details.proto"
        ) {
            // This must count exactly the bytes encode writes. For example, with id 5 and no
            // unknown fields, that is one tag byte plus one varint byte, giving 2. A negative id
            // takes a 10-byte varint.
            public override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
                var size = value.unknownFields.size
                if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.order_delivery_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest) {
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.order_delivery_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end, so the steps run in reverse.
            // Writing unknown fields first puts them last, which gives the same byte layout as the
            // forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.order_delivery_id)
            }

            // The id starts at the default 0. If tag 1 appears more than once, the last value
            // wins. Every other tag goes through readUnknownField, and forEachTag returns those
            // bytes as unknownFields.
            public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
                var order_delivery_id: Long = 0L
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return GetScreenDetailsRequest(
                  order_delivery_id = order_delivery_id,
                  unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown fields; the id is kept as it is.
            public override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
