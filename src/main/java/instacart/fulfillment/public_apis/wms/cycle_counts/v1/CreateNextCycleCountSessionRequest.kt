/*
 * Models a request message with no declared fields; its only content is whatever unrecognised
 * tagged data a reader encounters. ADAPTER keeps that data verbatim in unknownFields and writes it
 * back unchanged. Equality, hashing, size and encoding therefore all depend on those raw bytes
 * alone.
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

/**
 * Created with no arguments, this is an empty request that encodes to zero bytes.
 */
class CreateNextCycleCountSessionRequest(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateNextCycleCountSessionRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality rests only on the retained unknown bytes, so all requests built with the defaults
     * are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateNextCycleCountSessionRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Caches the hash in the base class field; if the unknown bytes hash to 0 the value is
     * recomputed on each call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always yields "CreateNextCycleCountSessionRequest{}", since unknown bytes are never printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "CreateNextCycleCountSessionRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): CreateNextCycleCountSessionRequest =
        CreateNextCycleCountSessionRequest(unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateNextCycleCountSessionRequest> = object :
            ProtoAdapter<CreateNextCycleCountSessionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateNextCycleCountSessionRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateNextCycleCountSessionRequest", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
        ) {
            // The encoded size is exactly the length of the retained bytes, for example 0 for a
            // default instance.
            public override fun encodedSize(value: CreateNextCycleCountSessionRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            // The same single write serves both writer directions because there is only one chunk
            // to place.
            public override fun encode(writer: ProtoWriter, value: CreateNextCycleCountSessionRequest) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: CreateNextCycleCountSessionRequest) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): CreateNextCycleCountSessionRequest {
                // Every tag is treated as unknown, so all incoming fields are collected into the
                // returned bytes.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return CreateNextCycleCountSessionRequest(
                    unknownFields = unknownFields
                )
            }

            // Redacting empties the unknown bytes, which leaves an instance equal to a default
            // one.
            public override fun redact(value: CreateNextCycleCountSessionRequest):
                CreateNextCycleCountSessionRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
