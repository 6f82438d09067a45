/*
 * Holds an immutable proto3 request and its Wire adapter. The request carries a batch id, a
 * decline reason and any wire fields this class does not declare. Encoding skips a field that
 * equals its default (0, or an empty reason), so that field is absent on the wire and decodes back
 * to the same default. Decoding starts from those defaults and overwrites a field when its tag is
 * read. It keeps unknown tags as raw bytes, so they are written back out unchanged. Builders
 * always throw, so changed instances come from copy.
 */
package instacart.fulfillment.public_apis.returns.decline_return.v1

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

class UploadDeclineReturnReasonsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchId",
        schemaIndex = 0,
    )
    val batch_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "declineReason",
        schemaIndex = 1,
    )
    val decline_reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadDeclineReturnReasonsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws. Use the constructor or copy to get a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UploadDeclineReturnReasonsRequest) return false
        // Unknown fields take part in equality. Two requests with the same batch id and reason but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (decline_reason != other.decline_reason) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base message, and zero means not yet computed. A message whose
        // real hash is zero recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37 in declaration order, starting from the
            // unknown-field hash.
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + decline_reason.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "batch_id=$batch_id"
        // The reason goes through sanitize before it is put in the text. The batch id is printed
        // as it is.
        result += """decline_reason=${sanitize(decline_reason)}"""
        return result.joinToString(prefix = "UploadDeclineReturnReasonsRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        batch_id: Long = this.batch_id,
        decline_reason: String = this.decline_reason,
        unknownFields: ByteString = this.unknownFields,
    ): UploadDeclineReturnReasonsRequest = UploadDeclineReturnReasonsRequest(batch_id, decline_reason, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UploadDeclineReturnReasonsRequest> = object : ProtoAdapter<UploadDeclineReturnReasonsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UploadDeclineReturnReasonsRequest::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.returns.decline_return.v1.UploadDeclineReturnReasonsRequest",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/returns/decline_return/v1/decline_return.proto",
        ) {
            override fun encodedSize(value: UploadDeclineReturnReasonsRequest): Int {
                var size = value.unknownFields.size
                // This must test the same conditions as encode. With batch_id 0 and an empty
                // reason, the size equals the unknown bytes alone.
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
                if (value.decline_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.decline_reason)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UploadDeclineReturnReasonsRequest) {
                // Bytes go out in this order: tag 1, then tag 2, then the preserved unknown bytes.
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
                if (value.decline_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.decline_reason)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the back. The steps therefore run in the
            // opposite order to yield the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UploadDeclineReturnReasonsRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.decline_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.decline_reason)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            }

            override fun decode(reader: ProtoReader): UploadDeclineReturnReasonsRequest {
                var batch_id: Long = 0L
                var decline_reason: String = ""
                // forEachTag returns the bytes gathered by readUnknownField. A tag that appears
                // twice leaves the later value in place.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        2 -> decline_reason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UploadDeclineReturnReasonsRequest(
                    batch_id = batch_id,
                    decline_reason = decline_reason,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes. batch_id and decline_reason are kept as they
            // are.
            override fun redact(value: UploadDeclineReturnReasonsRequest): UploadDeclineReturnReasonsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
