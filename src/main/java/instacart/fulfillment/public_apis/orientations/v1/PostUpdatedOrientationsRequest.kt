/*
 * Holds a repeated list of Orientation messages and converts it to and from the protobuf wire
 * format through the ADAPTER in the companion object. The constructor copies the given list into
 * an immutable one. equals, hashCode and toString all read that copy together with unknownFields.
 * ADAPTER sizes, writes and reads field tag 1 by handing each element to Orientation.ADAPTER. Tags
 * it does not know are kept as unknownFields, so they are written back out on encode.
 */
package instacart.fulfillment.public_apis.orientations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import java.util.ArrayList

class PostUpdatedOrientationsRequest(
    orientations: List<Orientation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PostUpdatedOrientationsRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        adapter = "instacart.fulfillment.public_apis.orientations.v1.Orientation#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        tag = 1
    )
    /**
     * immutableCopyOf takes a snapshot, so later changes to the caller's list do not show up here.
     * The default empty list encodes to no bytes for tag 1.
     */
    val orientations: List<Orientation> = immutableCopyOf("orientations", orientations)

    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PostUpdatedOrientationsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (orientations != other.orientations) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with zero meaning not yet computed. A
        // message whose hash really comes out as zero is simply recomputed on each call, with the
        // same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For a hash h of unknownFields and l of the list, the result is h * 37 + l in Int
            // arithmetic, which may wrap.
            result = result * 37 + orientations.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // An empty list is left out, so a request with no orientations prints as
        // PostUpdatedOrientationsRequest{}.
        if (orientations.isNotEmpty()) {
            result.add("orientations=$orientations")
        }
        return result.joinToString(prefix = "PostUpdatedOrientationsRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orientations: List<Orientation> = this.orientations,
        unknownFields: ByteString = this.unknownFields
    ): PostUpdatedOrientationsRequest = PostUpdatedOrientationsRequest(orientations, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PostUpdatedOrientationsRequest> = object : ProtoAdapter<PostUpdatedOrientationsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            PostUpdatedOrientationsRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.orientations.v1.PostUpdatedOrientationsRequest", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/orientations/v1/orientations.proto"
        ) {
            override fun encodedSize(value: PostUpdatedOrientationsRequest): Int {
                var size = value.unknownFields.size
                // Each element is its own tag-1 record, so the size sums a key, a length and a
                // body per element. An empty list adds zero.
                size += Orientation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.orientations)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PostUpdatedOrientationsRequest) {
                Orientation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.orientations)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing unknownFields first here
            // places them after the tag-1 records, the same byte order as the forward encode
            // above.
            override fun encode(writer: ReverseProtoWriter, value: PostUpdatedOrientationsRequest) {
                writer.writeBytes(value.unknownFields)
                Orientation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.orientations)
            }

            override fun decode(reader: ProtoReader): PostUpdatedOrientationsRequest {
                var orientations = mutableListOf<Orientation>()
                val token = reader.beginMessage()
                while (true) {
                    // -1 marks the end of this message's bytes, as bounded by beginMessage.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each tag-1 record appends one element, so wire order is kept and every
                        // repeated record is kept rather than replaced.
                        1 -> orientations.add(Orientation.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must pair with the token from beginMessage. It returns the bytes of every tag
                // passed to readUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return PostUpdatedOrientationsRequest(orientations, unknownFields)
            }

            // Each element is redacted through Orientation.ADAPTER, and unknown fields are dropped
            // entirely.
            override fun redact(value: PostUpdatedOrientationsRequest): PostUpdatedOrientationsRequest = value.copy(
                orientations = value.orientations.redactElements(Orientation.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
