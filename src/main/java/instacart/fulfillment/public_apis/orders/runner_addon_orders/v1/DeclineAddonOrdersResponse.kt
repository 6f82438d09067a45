/*
 * Represents a message with no declared fields, whose only content is whatever unknown protobuf
 * fields it was decoded with. Its ADAPTER reads every tag into unknownFields and writes those
 * bytes back unchanged, so the encoded size is exactly their length.
 */
package instacart.fulfillment.public_apis.orders.runner_addon_orders.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Equality, hashing and encoding all depend only on the kept unknown bytes.
 */
class DeclineAddonOrdersResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeclineAddonOrdersResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeclineAddonOrdersResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * This hash is not cached; it is recomputed from the unknown bytes on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Returns the same text for every instance, so unknown bytes never show up in logs.
     */
    override fun toString(): String =
            "DeclineAddonOrdersResponse{}"

    public fun copy(
        unknownFields: ByteString = this.unknownFields
    ): DeclineAddonOrdersResponse = DeclineAddonOrdersResponse(unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeclineAddonOrdersResponse> = object :
                ProtoAdapter<DeclineAddonOrdersResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            DeclineAddonOrdersResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.DeclineAddonOrdersResponse",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
        ) {

            public override fun encodedSize(value: DeclineAddonOrdersResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, value: DeclineAddonOrdersResponse) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: DeclineAddonOrdersResponse
                    ) {
                // There is only one run of bytes to write, so the reverse writer needs no
                // reordering here.
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): DeclineAddonOrdersResponse {
                // Every tag goes to readUnknownField, so the whole input is kept as unknown bytes.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return DeclineAddonOrdersResponse(
                  unknownFields = unknownFields
                )
            }

            // Dropping the unknown bytes removes all content, leaving an instance equal to one
            // built with no arguments.
            public override fun redact(value: DeclineAddonOrdersResponse): DeclineAddonOrdersResponse
                    = value.copy(
              unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
