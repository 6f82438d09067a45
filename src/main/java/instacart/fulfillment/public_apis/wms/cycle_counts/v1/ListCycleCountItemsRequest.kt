/*
 * Defines a request message with no declared fields, so its entire content is whatever
 * unrecognised bytes it was decoded with. Equality, hashing, copying and encoding all reduce to
 * those bytes, and redact empties them.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ListCycleCountItemsRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListCycleCountItemsRequest, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListCycleCountItemsRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the messages with fields, this hash is not cached and is recomputed from the unknown
     * bytes on each call.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The string is fixed, so retained unknown bytes never show.
     */
    public override fun toString(): String = "ListCycleCountItemsRequest{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): ListCycleCountItemsRequest =
            ListCycleCountItemsRequest(unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ListCycleCountItemsRequest> = object :
                ProtoAdapter<ListCycleCountItemsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListCycleCountItemsRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.ListCycleCountItemsRequest",
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
        ) {
            public override fun encodedSize(`value`: ListCycleCountItemsRequest): Int {
                // The size is exactly the unknown bytes' length, so a request built with defaults
                // encodes to zero bytes.
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ListCycleCountItemsRequest): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: ListCycleCountItemsRequest): Unit {
                // With no fields there is nothing to order, so this writes the same bytes as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): ListCycleCountItemsRequest {
                // Every tag goes to readUnknownField, so all input is retained. For example, bytes
                // carrying a session id under tag 1 decode here with that id kept as unknown
                // bytes.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return ListCycleCountItemsRequest(
                    unknownFields = unknownFields
                )
            }

            // The redacted result equals ListCycleCountItemsRequest().
            public override fun redact(`value`: ListCycleCountItemsRequest): ListCycleCountItemsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
