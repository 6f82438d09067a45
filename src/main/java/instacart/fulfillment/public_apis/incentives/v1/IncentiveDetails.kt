/*
 * Represents one incentive-details protocol message with a plain title, an optional wrapped
 * deeplink string and a list of Content entries, plus any bytes the decoder did not recognize. The
 * companion ADAPTER turns instances into proto3 bytes and back: decode gathers each tag into
 * locals and then builds one immutable instance, and both encode directions skip fields that hold
 * their default. Equality, hashing, toString, copy and redact all cover the same three fields
 * together with unknownFields, so a field added later must be handled in each of them.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances are immutable, and copy is the only way to derive a changed one, because newBuilder
 * always throws.
 */
class IncentiveDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 1,
        jsonName = "helpCenterDeeplink",
    )
    val help_center_deeplink: String? = null,
    content: List<Content> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IncentiveDetails, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.incentives.v1.Content#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    /**
     * The caller's list goes through immutableCopyOf, so the stored list cannot be changed through
     * this property.
     */
    val content: List<Content> = immutableCopyOf("content", content)

    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IncentiveDetails) return false
        // Unrecognized bytes count toward equality, so two messages with the same known fields but
        // different unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (help_center_deeplink != other.help_center_deeplink) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
        // hash that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
            result = result * 37 + content.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The title is always printed, even when it is empty, while the deeplink and content
        // appear only when they are present.
        result += """title=${sanitize(title)}"""
        help_center_deeplink?.let { result += """help_center_deeplink=$it""" }
        if (content.isNotEmpty()) result += """content=$content"""
        return result.joinToString(prefix = "IncentiveDetails{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: String = this.title,
        help_center_deeplink: String? = this.help_center_deeplink,
        content: List<Content> = this.content,
        unknownFields: ByteString = this.unknownFields,
    ): IncentiveDetails = IncentiveDetails(title, help_center_deeplink, content, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IncentiveDetails> = object :
                ProtoAdapter<IncentiveDetails>(
                    FieldEncoding.LENGTH_DELIMITED,
                    IncentiveDetails::class,
                    "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.IncentiveDetails",
                    Syntax.PROTO_3,
                    null,
                    "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
                ) {
            override fun encodedSize(value: IncentiveDetails): Int {
                var size = value.unknownFields.size
                // In proto3 an empty title is omitted. For example, the title "ab" costs 1 tag
                // byte, 1 length byte and 2 data bytes, which is 4 bytes.
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.title)
                if (value.help_center_deeplink != null) size +=
                        ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.help_center_deeplink)
                // Each list element adds its own tagged entry, and an empty list adds 0 bytes.
                size += Content.ADAPTER.asRepeated().encodedSizeWithTag(3, value.content)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IncentiveDetails) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.help_center_deeplink != null)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.help_center_deeplink)
                Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written in the
            // opposite order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: IncentiveDetails) {
                writer.writeBytes(value.unknownFields)
                Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
                if (value.help_center_deeplink != null)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.help_center_deeplink)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): IncentiveDetails {
                var title: String = ""
                var help_center_deeplink: String? = null
                val content = mutableListOf<Content>()
                // forEachTag returns the bytes of every field passed to readUnknownField, which
                // keeps tags this type does not know intact when the message is encoded again.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins.
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        // The wrapper type keeps "absent" (null) separate from an empty string,
                        // unlike title.
                        2 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
                        // Each tag-3 occurrence appends one element, which preserves the order of
                        // the elements on the wire.
                        3 -> content.add(Content.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IncentiveDetails(
                    title = title,
                    help_center_deeplink = help_center_deeplink,
                    content = content,
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves the title unchanged, passes the deeplink and every content element
            // through their own adapters, and drops the unknown bytes.
            override fun redact(value: IncentiveDetails): IncentiveDetails = value.copy(
                help_center_deeplink = value.help_center_deeplink?.let {
                    ProtoAdapter.STRING_VALUE.redact(it)
                },
                content = value.content.redactElements(Content.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
