/*
 * Declares no fields and carries only the unknownFields captured while decoding, so ADAPTER
 * round-trips whatever bytes it is given. Equality, hashing and copying all rest on those bytes
 * alone.
 */
package instacart.fulfillment.public_apis.orientations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class PostUpdatedOrientationsResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PostUpdatedOrientationsResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PostUpdatedOrientationsResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * This hash is not cached in the base field; it is recomputed from unknownFields on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Unknown fields are never printed, so two instances holding different bytes print the same
     * text.
     */
    override fun toString(): String = "PostUpdatedOrientationsResponse{}"

    fun copy(unknownFields: ByteString = this.unknownFields): PostUpdatedOrientationsResponse =
        PostUpdatedOrientationsResponse(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PostUpdatedOrientationsResponse> = object : ProtoAdapter<PostUpdatedOrientationsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            PostUpdatedOrientationsResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.orientations.v1.PostUpdatedOrientationsResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/orientations/v1/orientations.proto"
        ) {
            override fun encodedSize(value: PostUpdatedOrientationsResponse): Int {
                // The size is just the length of the saved unknown bytes, so an instance with none
                // encodes to zero bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: PostUpdatedOrientationsResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PostUpdatedOrientationsResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PostUpdatedOrientationsResponse {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Every tag counts as unknown, so each record is saved as is and comes back
                    // out on encode.
                    reader.readUnknownField(tag)
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return PostUpdatedOrientationsResponse(unknownFields)
            }

            // Redacting clears the only content the message holds, leaving an instance equal to a
            // default one.
            override fun redact(value: PostUpdatedOrientationsResponse): PostUpdatedOrientationsResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
