/*
 * Holds three double-precision settings as an immutable proto3 message, and the companion ADAPTER
 * converts it to and from protobuf bytes. Writing goes through encodedSize and one of the two
 * encode overloads, and reading goes through decode. Both directions treat 0.0 as absent, so an
 * unset field and an explicit 0.0 read back the same. Bytes under unrecognised tags are kept in
 * unknownFields, take part in equals and hashCode, and are written back out on encode, so they
 * survive a decode-encode round trip. Instances are changed only through copy, because newBuilder
 * always throws.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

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
 * Each value defaults to 0.0, the proto3 identity value, and OMIT_IDENTITY matches the adapter
 * below, which leaves such fields off the wire. unknownFields holds the raw bytes of every tag
 * other than 1, 2 and 3.
 */
public class OnlineConfiguration(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "heartbeatInterval"
    )
    public val heartbeat_interval: Double = 0.0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "idleTimeout"
    )
    public val idle_timeout: Double = 0.0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "responseTimeout"
    )
    public val response_timeout: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OnlineConfiguration, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so callers must derive changed instances with copy.
     */
    @Deprecated(message = "Builders are not available in this build")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields are compared before the three doubles, so two messages that differ only in
     * unread bytes are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnlineConfiguration) return false
        if (unknownFields != other.unknownFields) return false
        if (heartbeat_interval != other.heartbeat_interval) return false
        if (idle_timeout != other.idle_timeout) return false
        if (response_timeout != other.response_timeout) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
     * message whose hash comes out as exactly 0 is recomputed on each call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + heartbeat_interval.hashCode()
            result = result * 37 + idle_timeout.hashCode()
            result = result * 37 + response_timeout.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All three values are always printed, zeros included, and unknownFields never are, e.g.
     * OnlineConfiguration{heartbeat_interval=30.0, idle_timeout=0.0, response_timeout=5.0}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """heartbeat_interval=$heartbeat_interval"""
        result += """idle_timeout=$idle_timeout"""
        result += """response_timeout=$response_timeout"""
        return result.joinToString(prefix = "OnlineConfiguration{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep this object's values, including its unknownFields bytes.
     */
    public fun copy(
        heartbeat_interval: Double = this.heartbeat_interval,
        idle_timeout: Double = this.idle_timeout,
        response_timeout: Double = this.response_timeout,
        unknownFields: ByteString = this.unknownFields
    ): OnlineConfiguration = OnlineConfiguration(heartbeat_interval, idle_timeout, response_timeout,
            unknownFields)

    public companion object {
        // Passed to the Message superclass constructor, so serialization of every instance routes
        // through this single adapter.
        @JvmField
        public val ADAPTER: ProtoAdapter<OnlineConfiguration> = object :
                ProtoAdapter<OnlineConfiguration>(
            FieldEncoding.LENGTH_DELIMITED,
            OnlineConfiguration::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineConfiguration",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
        ) {
            // Each non-default double costs a one-byte key plus eight fixed bytes. For example,
            // heartbeat_interval=30.0 and response_timeout=5.0 with no unknown fields give 9 + 9 =
            // 18. The check uses boxed equals, under which -0.0 differs from 0.0, so -0.0 is
            // counted and written while 0.0 is skipped.
            public override fun encodedSize(`value`: OnlineConfiguration): Int {
                var size = value.unknownFields.size
                if (!value.heartbeat_interval.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1,
                        value.heartbeat_interval)
                if (!value.idle_timeout.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2,
                        value.idle_timeout)
                if (!value.response_timeout.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3,
                        value.response_timeout)
                return size
            }

            // Writes tags in ascending order and then appends unknownFields. The skip conditions
            // mirror encodedSize so that the computed size equals the bytes written.
            public override fun encode(writer: ProtoWriter, `value`: OnlineConfiguration) {
                if (!value.heartbeat_interval.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
                        value.heartbeat_interval)
                if (!value.idle_timeout.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
                        value.idle_timeout)
                if (!value.response_timeout.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
                        value.response_timeout)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so the steps run reversed:
            // unknownFields first, then tag 3 down to tag 1. This yields the same byte order as
            // the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: OnlineConfiguration) {
                writer.writeBytes(value.unknownFields)
                if (!value.response_timeout.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
                        value.response_timeout)
                if (!value.idle_timeout.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
                        value.idle_timeout)
                if (!value.heartbeat_interval.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
                        value.heartbeat_interval)
            }

            // Every field starts at 0.0, so absent tags decode to the default. When a tag repeats,
            // the later value overwrites the earlier one. Any other tag is consumed by
            // readUnknownField and collected into the ByteString that forEachTag returns.
            public override fun decode(reader: ProtoReader): OnlineConfiguration {
                var heartbeat_interval: Double = 0.0
                var idle_timeout: Double = 0.0
                var response_timeout: Double = 0.0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> heartbeat_interval = ProtoAdapter.DOUBLE.decode(reader)
                        2 -> idle_timeout = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> response_timeout = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OnlineConfiguration(
                  heartbeat_interval = heartbeat_interval,
                  idle_timeout = idle_timeout,
                  response_timeout = response_timeout,
                  unknownFields = unknownFields
                )
            }

            // All three values are kept unchanged; only unknownFields is cleared.
            public override fun redact(`value`: OnlineConfiguration): OnlineConfiguration =
                value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for this Message subclass.
        private const val serialVersionUID: Long = 0L
    }
}
