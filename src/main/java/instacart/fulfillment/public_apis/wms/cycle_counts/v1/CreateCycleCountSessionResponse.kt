/*
 * Wraps one optional cycle count session in a protobuf message and converts it to and from the
 * wire format. The companion ADAPTER does all encoding, size calculation, decoding and redaction,
 * and hands the nested session to CycleCountSession.ADAPTER. Tags the reader does not recognise
 * are kept as raw bytes in unknownFields. Those bytes take part in equality and hashing and are
 * written back out on encode, so a decode-then-encode round trip keeps fields this type does not
 * know about.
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

class CreateCycleCountSessionResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cycleCountSession"
    )
    public val cycle_count_session: CycleCountSession? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateCycleCountSessionResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers; use copy to derive a changed instance.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, so no builder can be obtained through this method.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Retained unknown bytes count too, so two responses holding equal sessions but different
     * unknown bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateCycleCountSessionResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (cycle_count_session != other.cycle_count_session) return false
        return true
    }

    /**
     * The hash is cached in the base class field, with 0 meaning not yet computed; a hash that
     * really comes out as 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With no session the term is 0, so the result is unknownFields.hashCode() * 37.
            result = result * 37 + (cycle_count_session?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // A null session is left out entirely, giving "CreateCycleCountSessionResponse{}".
        if (cycle_count_session != null) result += """cycle_count_session=$cycle_count_session"""
        return result.joinToString(prefix = "CreateCycleCountSessionResponse{", separator = ", ", postfix = "}")
    }

    public fun copy(
        cycle_count_session: CycleCountSession? = this.cycle_count_session,
        unknownFields: ByteString = this.unknownFields
    ): CreateCycleCountSessionResponse = CreateCycleCountSessionResponse(cycle_count_session, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateCycleCountSessionResponse> = object :
            ProtoAdapter<CreateCycleCountSessionResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateCycleCountSessionResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateCycleCountSessionResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
        ) {
            // Wire's encodedSizeWithTag returns 0 for a null value, so a response with no session
            // costs only its unknown bytes.
            public override fun encodedSize(value: CreateCycleCountSessionResponse): Int {
                var size = value.unknownFields.size
                size += CycleCountSession.ADAPTER.encodedSizeWithTag(1, value.cycle_count_session)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: CreateCycleCountSessionResponse) {
                CycleCountSession.ADAPTER.encodeWithTag(writer, 1, value.cycle_count_session)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown bytes are written first
            // here to land after field 1, matching the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: CreateCycleCountSessionResponse) {
                writer.writeBytes(value.unknownFields)
                CycleCountSession.ADAPTER.encodeWithTag(writer, 1, value.cycle_count_session)
            }

            // If tag 1 appears more than once, each later occurrence replaces the session decoded
            // before it.
            public override fun decode(reader: ProtoReader): CreateCycleCountSessionResponse {
                var cycle_count_session: CycleCountSession? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> cycle_count_session = CycleCountSession.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateCycleCountSessionResponse(
                    cycle_count_session = cycle_count_session,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops every retained unknown byte and redacts the nested session through
            // its own adapter; a null session stays null.
            public override fun redact(value: CreateCycleCountSessionResponse): CreateCycleCountSessionResponse =
                value.copy(
                cycle_count_session = value.cycle_count_session?.let(CycleCountSession.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
