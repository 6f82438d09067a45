/*
 * Models a proto3 message with one optional timestamp, received_at at tag 1 held as a
 * java.time.Instant, plus raw bytes for unrecognised fields. The companion ADAPTER encodes
 * received_at through the library's INSTANT adapter only when it is non-null. When tag 1 is
 * absent, decode leaves received_at null. equals, hashCode and toString treat null as its own
 * state, so a message with received_at unset differs from one set to any instant.
 */
package instacart.fulfillment.public_apis.selfie_check.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import java.time.Instant

import okio.ByteString

/**
 * null is the unset state. It has no wire marker and round-trips by being omitted.
 */
public class SelfieCheckReceivedResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "receivedAt",
        schemaIndex = 0
    )
    public val received_at: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelfieCheckReceivedResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelfieCheckReceivedResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (received_at != other.received_at) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null received_at contributes 0, and the result is cached in the inherited hashCode
            // field, where 0 means not yet computed. Example: an unknownFields hash h with
            // received_at null gives h * 37.
            result = result * 37 + (received_at?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // A null received_at is left out, so a message with nothing set prints as
        // SelfieCheckReceivedResponse{}.
        received_at?.let { result += """received_at=$it""" }
        return result.joinToString(prefix = "SelfieCheckReceivedResponse{", separator = ", ",
                postfix = "}")
    }

    public fun copy(received_at: Instant? = this.received_at, unknownFields: ByteString =
            this.unknownFields): SelfieCheckReceivedResponse = SelfieCheckReceivedResponse(received_at,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SelfieCheckReceivedResponse> = object :
            ProtoAdapter<SelfieCheckReceivedResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            SelfieCheckReceivedResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v2.SelfieCheckReceivedResponse",
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/selfie_check/v2/selfie_check.proto"
        ) {
            public override fun encodedSize(`value`: SelfieCheckReceivedResponse): Int {
                var size = value.unknownFields.size
                // This uses the same null check as encode, so the reported size matches the bytes
                // written.
                if (value.received_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1,
                        value.received_at)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: SelfieCheckReceivedResponse) {
                if (value.received_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
                        value.received_at)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter,
                    `value`: SelfieCheckReceivedResponse) {
                // Writing unknownFields first into the back-to-front ReverseProtoWriter puts them
                // after received_at in the final bytes, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.received_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
                        value.received_at)
            }

            public override fun decode(reader: ProtoReader): SelfieCheckReceivedResponse {
                var received_at: Instant? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        1 -> received_at = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SelfieCheckReceivedResponse(
                    received_at = received_at,
                    unknownFields = unknownFields
                )
            }

            // Unlike the request's redact, this one also passes a non-null received_at through the
            // INSTANT adapter's redact; a null value stays null.
            public override fun redact(`value`: SelfieCheckReceivedResponse):
                    SelfieCheckReceivedResponse = value.copy(
                received_at = value.received_at?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
