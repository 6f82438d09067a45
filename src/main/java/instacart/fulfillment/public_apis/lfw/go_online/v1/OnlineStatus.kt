/*
 * Carries a Boolean flag and an optional Instant as an immutable proto3 message, and the companion
 * ADAPTER converts it to and from protobuf bytes. The flag is left off the wire when false and the
 * Instant when null, so decode restores exactly those defaults for missing tags. Unrecognised tags
 * are preserved in unknownFields through decode and re-encode and take part in equals and
 * hashCode. Variants are made with copy, because newBuilder always throws.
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
import java.time.Instant
import okio.ByteString

/**
 * session_expire uses null, not an identity value, to mean absent. Any non-null Instant, the epoch
 * included, is encoded.
 */
public class OnlineStatus(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isOnline"
    )
    public val is_online: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sessionExpire"
    )
    public val session_expire: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OnlineStatus, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so callers must use copy instead.
     */
    @Deprecated(message = "Builders are not available in this build")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The nullable Instant is compared with ==, so two null expiries count as equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnlineStatus) return false
        if (unknownFields != other.unknownFields) return false
        if (is_online != other.is_online) return false
        if (session_expire != other.session_expire) return false
        return true
    }

    /**
     * Uses the same lazy cache as OnlineConfiguration, where 0 means not yet computed. A null
     * session_expire contributes 0 to the sum.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + is_online.hashCode()
            result = result * 37 + (session_expire?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * session_expire is left out when null, e.g. OnlineStatus{is_online=false}, while the flag is
     * always printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """is_online=$is_online"""
        if (session_expire != null) result += """session_expire=$session_expire"""
        return result.joinToString(prefix = "OnlineStatus{", separator = ", ", postfix = "}")
    }

    public fun copy(is_online: Boolean = this.is_online, session_expire: Instant? =
            this.session_expire, unknownFields: ByteString = this.unknownFields): OnlineStatus =
            OnlineStatus(is_online, session_expire, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnlineStatus> = object : ProtoAdapter<OnlineStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            OnlineStatus::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineStatus",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
        ) {
            // A true flag costs 2 bytes, a one-byte key plus a one-byte varint. A non-null Instant
            // adds its key, a length prefix and the body sized by ProtoAdapter.INSTANT.
            public override fun encodedSize(`value`: OnlineStatus): Int {
                var size = value.unknownFields.size
                if (value.is_online != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                        value.is_online)
                if (value.session_expire != null) size +=
                        ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.session_expire)
                return size
            }

            // Writes tag 1, then tag 2, then unknownFields, using the same skip conditions as
            // encodedSize.
            public override fun encode(writer: ProtoWriter, `value`: OnlineStatus) {
                if (value.is_online != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.is_online)
                if (value.session_expire != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
                        value.session_expire)
                writer.writeBytes(value.unknownFields)
            }

            // For the back-to-front writer the order is reversed: unknownFields, then tag 2, then
            // tag 1. The resulting bytes match the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: OnlineStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.session_expire != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
                        value.session_expire)
                if (value.is_online != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.is_online)
            }

            // With false and null as starting values, input holding neither tag decodes to
            // OnlineStatus(false, null). A repeated tag keeps the last value read.
            public override fun decode(reader: ProtoReader): OnlineStatus {
                var is_online: Boolean = false
                var session_expire: Instant? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> is_online = ProtoAdapter.BOOL.decode(reader)
                        2 -> session_expire = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OnlineStatus(
                  is_online = is_online,
                  session_expire = session_expire,
                  unknownFields = unknownFields
                )
            }

            // A present session_expire is passed through ProtoAdapter.INSTANT's redact and
            // unknownFields is dropped. is_online is kept, and a null expiry stays null.
            public override fun redact(`value`: OnlineStatus): OnlineStatus = value.copy(
              session_expire = value.session_expire?.let(ProtoAdapter.INSTANT::redact),
              unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for this Message subclass.
        private const val serialVersionUID: Long = 0L
    }
}
