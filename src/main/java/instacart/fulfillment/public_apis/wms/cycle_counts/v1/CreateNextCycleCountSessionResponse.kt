/*
 * Carries the result of asking for the next cycle count session: at most one CycleCountSession,
 * plus any unrecognised tagged bytes. ADAPTER computes sizes, writes with either writer direction,
 * decodes and redacts, delegating the nested session to CycleCountSession.ADAPTER. Unknown bytes
 * are retained on decode and re-emitted on encode, and equality and hashing include them.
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
 * A default instance has no session and no unknown bytes and encodes to zero bytes.
 */
class CreateNextCycleCountSessionResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cycleCountSession"
    )
    public val cycle_count_session: CycleCountSession? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateNextCycleCountSessionResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin; copy is the way to derive modified instances.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Unconditionally throws AssertionError, so calling it always fails.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes are compared before the session, so differing retained data alone makes two
     * responses unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateNextCycleCountSessionResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (cycle_count_session != other.cycle_count_session) return false
        return true
    }

    /**
     * Hash is memoised in the base class field and treated as missing while it is 0, so a genuine
     * 0 result is never cached.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Combines as unknown-bytes hash times 37 plus the session hash, with a missing
            // session adding 0.
            result = result * 37 + (cycle_count_session?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Omits the session when null, so an empty response prints as
        // "CreateNextCycleCountSessionResponse{}".
        if (cycle_count_session != null) result += """cycle_count_session=$cycle_count_session"""
        return result.joinToString(prefix = "CreateNextCycleCountSessionResponse{", separator = ", ", postfix = "}")
    }

    public fun copy(
        cycle_count_session: CycleCountSession? = this.cycle_count_session,
        unknownFields: ByteString = this.unknownFields
    ): CreateNextCycleCountSessionResponse = CreateNextCycleCountSessionResponse(cycle_count_session, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateNextCycleCountSessionResponse> = object :
            ProtoAdapter<CreateNextCycleCountSessionResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateNextCycleCountSessionResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateNextCycleCountSessionResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
        ) {
            // A null session adds nothing because Wire's encodedSizeWithTag returns 0 for null.
            public override fun encodedSize(value: CreateNextCycleCountSessionResponse): Int {
                var size = value.unknownFields.size
                size += CycleCountSession.ADAPTER.encodedSizeWithTag(1, value.cycle_count_session)
                return size
            }

            // Field 1 comes first and the retained unknown bytes follow.
            public override fun encode(writer: ProtoWriter, value: CreateNextCycleCountSessionResponse) {
                CycleCountSession.ADAPTER.encodeWithTag(writer, 1, value.cycle_count_session)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse order because this writer prepends, so the final byte layout
            // matches the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: CreateNextCycleCountSessionResponse) {
                writer.writeBytes(value.unknownFields)
                CycleCountSession.ADAPTER.encodeWithTag(writer, 1, value.cycle_count_session)
            }

            // A repeated tag 1 overwrites the session decoded earlier; any other tag is appended
            // to the unknown bytes.
            public override fun decode(reader: ProtoReader): CreateNextCycleCountSessionResponse {
                var cycle_count_session: CycleCountSession? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> cycle_count_session = CycleCountSession.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateNextCycleCountSessionResponse(
                    cycle_count_session = cycle_count_session,
                    unknownFields = unknownFields
                )
            }

            // Clears retained unknown bytes and redacts the session through its own adapter,
            // leaving a null session as null.
            public override fun redact(value: CreateNextCycleCountSessionResponse):
                CreateNextCycleCountSessionResponse = value.copy(
                cycle_count_session = value.cycle_count_session?.let(CycleCountSession.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
