/*
 * Holds the reply to a stow-item call as an immutable protobuf message with one optional session
 * field plus any unrecognised bytes. The companion ADAPTER reads and writes it in proto3 wire form
 * by delegating the session field to StowageSession.ADAPTER. It carries unknown fields through
 * unchanged and can build a redacted copy. equals, hashCode, toString and copy all work from the
 * same two values.
 */
package instacart.fulfillment.public_apis.stowage_sessions.v1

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
 * unknownFields keeps the raw bytes of tags this type does not know, so they survive decoding and
 * re-encoding.
 */
class StowItemResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stowageSession",
        schemaIndex = 0,
    )
    public val stowage_session: StowageSession? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StowItemResponse, Nothing>(ADAPTER, unknownFields) {
    public fun copy(stowage_session: StowageSession? = this.stowage_session, unknownFields: ByteString = this.unknownFields): StowItemResponse = StowItemResponse(stowage_session, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StowItemResponse) return false
        // The unknown bytes count toward equality, so two messages with the same session but
        // different unknown tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (stowage_session != other.stowage_session) return false
        return true
    }

    public override fun hashCode(): Int {
        // The computed value is cached in the inherited hashCode field, with 0 meaning not yet
        // computed; a result that is itself 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null session contributes 0 through Kotlin's nullable hashCode.
            result = result * 37 + stowage_session.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty message prints as StowItemResponse{}.
        if (stowage_session != null) result += """stowage_session=$stowage_session"""
        return result.joinToString(prefix = "StowItemResponse{", separator = ", ", postfix = "}")
    }

    /**
     * @suppress
     */
    @Deprecated("""Builders are deprecated and only available in a javaInterop build; see
      https://square.github.io/wire/wire_compiler/#kotlin""")
    /**
     * Always throws, so callers must use copy instead of a builder.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StowItemResponse> = object :
            ProtoAdapter<StowItemResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            StowItemResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.StowItemResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
        ) {
            public override fun encodedSize(`value`: StowItemResponse): Int {
                // With no session and no unknown bytes the size is 0, because a null session under
                // OMIT_IDENTITY writes nothing.
                var size = value.unknownFields.size
                if (value.stowage_session != null) size += StowageSession.ADAPTER.encodedSizeWithTag(1, value.stowage_session)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: StowItemResponse) {
                if (value.stowage_session != null) StowageSession.ADAPTER.encodeWithTag(writer, 1, value.stowage_session)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: StowItemResponse) {
                // The reverse writer emits bytes back to front, so writing unknown fields first
                // puts them after tag 1, matching the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.stowage_session != null) StowageSession.ADAPTER.encodeWithTag(writer, 1, value.stowage_session)
            }

            public override fun decode(reader: ProtoReader): StowItemResponse {
                var stowage_session: StowageSession? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears twice, the later decoded session replaces the earlier
                        // one.
                        1 -> stowage_session  = StowageSession.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StowItemResponse(
                    stowage_session = stowage_session,
                    unknownFields = unknownFields
                )
            }

            // The redacted copy redacts the nested session and discards unknown bytes, whose
            // contents cannot be inspected.
            public override fun redact(`value`: StowItemResponse): StowItemResponse = value.copy(
                stowage_session = value.stowage_session?.let(StowageSession.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
