/*
 * Models an empty proto3 message whose only state is the unknown-field bytes it keeps from
 * decoding, along with its companion adapter. The adapter writes those bytes back unchanged, and
 * redact discards them.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Deferred(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Deferred, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The only value that can change is unknownFields, so copy() with no arguments gives an equal
     * value.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): Deferred = Deferred(unknownFields)

    /**
     * Two instances are equal exactly when their unknown-field bytes match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Deferred) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is computed on every call rather than cached, and equals the hash of unknownFields.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * With no declared fields the list stays empty, so every instance prints as Deferred{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "Deferred{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Deferred> = object : ProtoAdapter<Deferred>(
            FieldEncoding.LENGTH_DELIMITED, 
            Deferred::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Deferred", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // The size is just the preserved unknown bytes; an empty message encodes to 0 bytes.
            override fun encodedSize(value: Deferred): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: Deferred) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Deferred) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag present is read as unknown and kept in unknownFields.
            override fun decode(reader: ProtoReader): Deferred {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return Deferred(
                    unknownFields = unknownFields
                )
            }

            // Dropping the unknown bytes leaves a value equal to Deferred().
            override fun redact(value: Deferred): Deferred = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
