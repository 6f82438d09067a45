/*
 * Represents a proto3 reply with no declared fields, plus its Wire adapter. The reply carries only
 * the unknown wire bytes it received. Encoding writes those bytes verbatim, and decoding treats
 * every tag as unknown. Any content survives a decode and re-encode unchanged. Equality, hashing,
 * size and copy all rest on those bytes alone.
 */
package instacart.fulfillment.public_apis.returns.decline_return.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UploadDeclineReturnReasonsResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadDeclineReturnReasonsResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UploadDeclineReturnReasonsResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is not cached here. It is recomputed from the unknown bytes on each call.
        return unknownFields.hashCode()
    }

    /**
     * The text is always the same, since the unknown bytes are left out of it.
     */
    override fun toString(): String = "UploadDeclineReturnReasonsResponse{}"

    fun copy(unknownFields: ByteString = this.unknownFields): UploadDeclineReturnReasonsResponse = UploadDeclineReturnReasonsResponse(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UploadDeclineReturnReasonsResponse> = object : ProtoAdapter<UploadDeclineReturnReasonsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            UploadDeclineReturnReasonsResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.returns.decline_return.v1.UploadDeclineReturnReasonsResponse",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/returns/decline_return/v1/decline_return.proto",
        ) {
            override fun encodedSize(value: UploadDeclineReturnReasonsResponse): Int {
                // The size is just the preserved byte count, which is zero for a reply built with
                // no arguments.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: UploadDeclineReturnReasonsResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UploadDeclineReturnReasonsResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UploadDeclineReturnReasonsResponse {
                // Every tag is routed to readUnknownField, so the decoded reply keeps all the
                // bytes the sender wrote.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return UploadDeclineReturnReasonsResponse(
                    unknownFields = unknownFields
                )
            }

            // Redacting removes all content. The result equals a reply built with no arguments.
            override fun redact(value: UploadDeclineReturnReasonsResponse): UploadDeclineReturnReasonsResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
