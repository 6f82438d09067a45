/*
 * Carries the four scalar inputs of a PLU validation request, three int64 ids and a PLU string,
 * plus any unrecognised field bytes, and turns them into proto3 wire bytes and back. Every field
 * is OMIT_IDENTITY, so 0 and the empty string are the defaults. The companion ADAPTER leaves such
 * fields out when sizing and encoding, and decode restores them when a tag is absent. The class
 * passes that adapter to its Message base and adds equality over all fields, a cached hash, a
 * string form and copy.
 */
package instacart.fulfillment.public_apis.picking.plu_validation.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Calling the constructor with no arguments gives an all-default request, which encodes to zero
 * bytes when unknownFields is empty.
 */
class GetPluValidationRequest(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "orderDeliveryId",
            schemaIndex = 0
        )
    val order_delivery_id: Long = 0L,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "batchId",
            schemaIndex = 1
        )
    val batch_id: Long = 0L,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "shopperOrderItemId",
            schemaIndex = 2
        )
    val shopper_order_item_id: Long = 0L,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
        )
    val plu: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPluValidationRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
            "https://square.github.io/wire/wire_compiler/#kotlin")
    /**
     * This always throws, so instances come only from the constructor, copy or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPluValidationRequest) return false
        // Unknown bytes are compared as well, so requests that match in every id and plu can still
        // be unequal.
        if (unknownFields != other.unknownFields) return false
        if (order_delivery_id != other.order_delivery_id) return false
        if (batch_id != other.batch_id) return false
        if (shopper_order_item_id != other.shopper_order_item_id) return false
        if (plu != other.plu) return false
        return true
    }

    // Cached in the message's hashCode field; 0 means not yet computed.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each Long is folded in through Long.hashCode, which mixes its high and low 32 bits,
            // with a multiplier of 37 between fields in declaration order.
            result = result * 37 + order_delivery_id.hashCode()
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + shopper_order_item_id.hashCode()
            result = result * 37 + plu.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the list fields of a repeated message, every scalar here is printed even when it
        // holds 0, so a default request still lists all four names.
        result += """order_delivery_id=$order_delivery_id"""
        result += """batch_id=$batch_id"""
        result += """shopper_order_item_id=$shopper_order_item_id"""
        result += """plu=${sanitize(plu)}"""
        return result.joinToString(prefix = "GetPluValidationRequest{", separator = ", ", postfix =
            "}")
    }

    /**
     * Fields that are not named keep their current values, so copy(plu = "4011") changes only the
     * PLU and keeps the ids and the unknown bytes.
     */
    fun copy(
        order_delivery_id: Long = this.order_delivery_id,
        batch_id: Long = this.batch_id,
        shopper_order_item_id: Long = this.shopper_order_item_id,
        plu: String = this.plu,
        unknownFields: ByteString = this.unknownFields,
    ): GetPluValidationRequest = GetPluValidationRequest(order_delivery_id, batch_id,
        shopper_order_item_id, plu, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetPluValidationRequest> = object :
                ProtoAdapter<GetPluValidationRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetPluValidationRequest::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.plu_validation.v1.GetPluValidationRequest",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/plu_validation/v1/plu_validation.proto"
        ) {
            // Fields holding their default value are not written.
            override fun encodedSize(`value`: GetPluValidationRequest): Int {
                // Example: with order_delivery_id = 5, the other fields at their defaults and no
                // unknown bytes, the size is 2: one key byte for tag 1 and one varint byte for 5.
                // A negative id is sign-extended to a ten-byte varint, which would make the total
                // 11.
                var size = value.unknownFields.size
                if (value.order_delivery_id != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
                if (value.batch_id != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
                if (value.shopper_order_item_id != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(3, value.shopper_order_item_id)
                if (value.plu != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.plu)
                return size
            }

            // Fields are written in ascending tag order. The skip checks must match encodedSize
            // exactly, because that size is used as the length prefix when this message is nested.
            override fun encode(writer: ProtoWriter, `value`: GetPluValidationRequest) {
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.order_delivery_id)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
                if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                    value.shopper_order_item_id)
                if (value.plu != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.plu)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown bytes first
            // and tag 1 last yields tag 1, 2, 3, 4 and then the unknown bytes, the same as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GetPluValidationRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.plu != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.plu)
                if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                    value.shopper_order_item_id)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.order_delivery_id)
            }

            override fun decode(reader: ProtoReader): GetPluValidationRequest {
                // The locals start at the defaults, so a tag missing from the input leaves its
                // field at 0 or "". This matches what the encoder omits.
                var order_delivery_id: Long = 0L
                var batch_id: Long = 0L
                var shopper_order_item_id: Long = 0L
                var plu: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later assignment replaces the
                        // earlier one.
                        1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
                        2 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        3 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
                        4 -> plu = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetPluValidationRequest(
                    order_delivery_id = order_delivery_id,
                    batch_id = batch_id,
                    shopper_order_item_id = shopper_order_item_id,
                    plu = plu,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; the three ids and plu are kept unchanged.
            override fun redact(`value`: GetPluValidationRequest): GetPluValidationRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
