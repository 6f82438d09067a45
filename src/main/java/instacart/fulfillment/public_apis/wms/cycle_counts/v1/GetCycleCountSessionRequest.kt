/*
 * Holds a request message carrying one 64-bit session id and converts it to and from protobuf
 * bytes through the companion ADAPTER. The constructor keeps the id together with any unrecognised
 * bytes, and equals, hashCode and copy treat both as part of the value. ADAPTER's encode paths
 * skip the id when it is 0 and add the preserved unknown bytes. Decode rebuilds an instance from
 * whatever tags arrive, so a decode-then-encode round trip keeps fields this class does not
 * declare.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Because the field is OMIT_IDENTITY under proto3, an id of 0 and an absent id look the same on
 * the wire, and both decode to 0.
 */
class GetCycleCountSessionRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cycleCountSessionId",
        schemaIndex = 0,
    )
    val cycle_count_session_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCycleCountSessionRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are unavailable here and any call throws AssertionError, so instances come only
     * from the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetCycleCountSessionRequest) return false
        // Retained unknown bytes count toward equality, so two requests with the same id but
        // different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (cycle_count_session_id != other.cycle_count_session_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cycle_count_session_id.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is printed even when it is 0, and retained unknown bytes never appear in the
        // output.
        result += """cycle_count_session_id=$cycle_count_session_id"""
        return result.joinToString(prefix = "GetCycleCountSessionRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        cycle_count_session_id: Long = this.cycle_count_session_id,
        unknownFields: ByteString = this.unknownFields,
    ): GetCycleCountSessionRequest = GetCycleCountSessionRequest(cycle_count_session_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetCycleCountSessionRequest> = object :
                ProtoAdapter<GetCycleCountSessionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetCycleCountSessionRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.GetCycleCountSessionRequest",
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
        ) {
            public override fun encodedSize(`value`: GetCycleCountSessionRequest): Int {
                var size = value.unknownFields.size
                // A nonzero id adds one key byte plus its varint, so id 300 adds 1 + 2 = 3 bytes
                // and any negative id adds 1 + 10 = 11 bytes.
                if (value.cycle_count_session_id != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(1, value.cycle_count_session_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: GetCycleCountSessionRequest): Unit {
                if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.cycle_count_session_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the unknown bytes are written
            // first here and come out after field 1, matching the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: GetCycleCountSessionRequest): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.cycle_count_session_id)
            }

            public override fun decode(reader: ProtoReader): GetCycleCountSessionRequest {
                var cycle_count_session_id: Long = 0L
                // forEachTag routes tag 1 into the local variable and collects the raw bytes of
                // every other tag as the returned unknown fields; if tag 1 repeats, the last value
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> cycle_count_session_id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetCycleCountSessionRequest(
                    cycle_count_session_id = cycle_count_session_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps the id and drops only the unknown bytes.
            public override fun redact(`value`: GetCycleCountSessionRequest): GetCycleCountSessionRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
