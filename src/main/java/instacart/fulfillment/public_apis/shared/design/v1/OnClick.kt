/*
 * Models a click action as the proto3 oneof "type": either a deep_link string (tag 1) or a custom
 * payload carried as an AnyMessage (tag 2). The fields are nullable, so null marks the unset
 * member and an empty deep_link still counts as set. The init check runs for the constructor, copy
 * and decode alike, and it rejects any instance with both members set. The companion ADAPTER
 * handles sizing, encoding, decoding and redaction while preserving unrecognized bytes in
 * unknownFields. The value methods treat null members as absent.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class OnClick(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "deepLink",
        oneofName = "type",
        schemaIndex = 0
    )
    public val deep_link: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.AnyMessage#ADAPTER",
        oneofName = "type",
        schemaIndex = 1
    )
    public val custom: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OnClick, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments. With both set, require throws
        // IllegalArgumentException, while an instance with neither set is accepted as an empty
        // oneof.
        require(countNonNull(deep_link, custom) <= 1) {
            "At most one of deep_link, custom may be non-null"
        }
    }

    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Because this goes through the constructor, switching members needs both changes at once:
     * copy(custom = x) on an instance holding a deep_link throws unless deep_link = null is passed
     * too.
     */
    public fun copy(
        deep_link: String? = this.deep_link,
        custom: AnyMessage? = this.custom,
        unknownFields: ByteString = this.unknownFields
    ): OnClick = OnClick(deep_link, custom, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnClick) return false
        // Unknown bytes take part in equality, as in the other message types here.
        if (unknownFields != other.unknownFields) return false
        if (deep_link != other.deep_link) return false
        if (custom != other.custom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // An unset member contributes 0 before the next multiply by 37. The result is cached in
        // the base Message with 0 meaning not yet computed.
        result = result * 37 + (deep_link?.hashCode() ?: 0)
        result = result * 37 + (custom?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set members are listed, so an empty action prints OnClick{}. custom is printed
        // through its own toString without sanitize.
        if (deep_link != null) result += "deep_link=${sanitize(deep_link)}"
        if (custom != null) result += "custom=$custom"
        return result.joinToString(prefix = "OnClick{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnClick> = object : ProtoAdapter<OnClick>(
            FieldEncoding.LENGTH_DELIMITED, 
            OnClick::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.OnClick", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shared/design/v1/ids_button.proto"
        ) {
            // Unlike the empty-string checks in ImageBadge, there is no presence test here. Wire's
            // WithTag helpers contribute nothing for a null value, and a set but empty deep_link
            // still costs a key byte plus a zero length byte.
            override fun encodedSize(value: OnClick): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deep_link)
                size += AnyMessage.ADAPTER.encodedSizeWithTag(2, value.custom)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OnClick) {
                // Nullable values go straight to encodeWithTag, which writes nothing for null. The
                // one non-null member is written in tag order, followed by the unknown bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deep_link)
                AnyMessage.ADAPTER.encodeWithTag(writer, 2, value.custom)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: OnClick) {
                // The reverse writer builds from the end, so unknown bytes come first, then tag 2,
                // then tag 1, matching the forward layout.
                writer.writeBytes(value.unknownFields)
                AnyMessage.ADAPTER.encodeWithTag(writer, 2, value.custom)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deep_link)
            }

            override fun decode(reader: ProtoReader): OnClick {
                var deepLink: String? = null
                var custom: AnyMessage? = null
                // Each tag simply assigns its local. A payload carrying both tags reaches the
                // constructor with two non-null values, which the init check rejects.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> deepLink = ProtoAdapter.STRING.decode(reader)
                    2 -> custom = AnyMessage.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return OnClick(
                    deep_link = deepLink,
                    custom = custom,
                    unknownFields = unknownFields
                )
            }

            // custom is passed through AnyMessage's own redaction when present, deep_link is kept
            // as is, and the unknown bytes are dropped.
            override fun redact(value: OnClick): OnClick = value.copy(
                custom = value.custom?.let(AnyMessage.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
