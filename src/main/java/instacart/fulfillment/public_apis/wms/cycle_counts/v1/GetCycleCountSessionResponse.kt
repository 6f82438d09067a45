/*
 * Wraps an optional nested CycleCountSession as a response message and encodes it through the
 * companion ADAPTER, which passes the nested value to CycleCountSession.ADAPTER under tag 1. A
 * missing session is held as null, not as an empty object. Unrecognised tags are kept as raw
 * bytes, so they survive decoding and re-encoding. equals, hashCode and copy cover both the
 * session and those bytes, and redact clears the bytes while also redacting the nested session.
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

class GetCycleCountSessionResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cycleCountSession",
        schemaIndex = 0,
    )
    val cycle_count_session: CycleCountSession? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCycleCountSessionResponse, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetCycleCountSessionResponse) return false
        if (unknownFields != other.unknownFields) return false
        // Session comparison relies on CycleCountSession's own equals.
        if (cycle_count_session != other.cycle_count_session) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null session contributes 0. The total is cached in the inherited hashCode field
            // and is recomputed whenever the cached value is 0.
            result = result * 37 + (cycle_count_session?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // A null session is left out entirely, which gives "GetCycleCountSessionResponse{}".
        if (cycle_count_session != null) result += """cycle_count_session=$cycle_count_session"""
        return result.joinToString(prefix = "GetCycleCountSessionResponse{", separator = ", ", postfix = "}")
    }

    public fun copy(
        cycle_count_session: CycleCountSession? = this.cycle_count_session,
        unknownFields: ByteString = this.unknownFields,
    ): GetCycleCountSessionResponse = GetCycleCountSessionResponse(cycle_count_session, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetCycleCountSessionResponse> = object :
                ProtoAdapter<GetCycleCountSessionResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetCycleCountSessionResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.GetCycleCountSessionResponse",
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
        ) {
            public override fun encodedSize(`value`: GetCycleCountSessionResponse): Int {
                var size = value.unknownFields.size
                // No null check is needed because Wire's encodedSizeWithTag returns 0 for null. A
                // present session adds the tag, a length prefix and the nested size, even when the
                // nested message is itself empty.
                size += CycleCountSession.ADAPTER.encodedSizeWithTag(1, value.cycle_count_session)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: GetCycleCountSessionResponse): Unit {
                // encodeWithTag writes nothing for a null session, so an absent session produces
                // no bytes for tag 1.
                CycleCountSession.ADAPTER.encodeWithTag(writer, 1, value.cycle_count_session)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: GetCycleCountSessionResponse): Unit {
                // Unknown bytes go first because the reverse writer emits back to front, which
                // keeps tag 1 ahead of them in the output.
                writer.writeBytes(value.unknownFields)
                CycleCountSession.ADAPTER.encodeWithTag(writer, 1, value.cycle_count_session)
            }

            public override fun decode(reader: ProtoReader): GetCycleCountSessionResponse {
                var cycle_count_session: CycleCountSession? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 occurrence replaces the previous value, so a repeated tag
                        // keeps the last session instead of merging.
                        1 -> cycle_count_session = CycleCountSession.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetCycleCountSessionResponse(
                    cycle_count_session = cycle_count_session,
                    unknownFields = unknownFields
                )
            }

            public override fun redact(`value`: GetCycleCountSessionResponse): GetCycleCountSessionResponse =
                    value.copy(
                cycle_count_session = value.cycle_count_session?.let(CycleCountSession.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
