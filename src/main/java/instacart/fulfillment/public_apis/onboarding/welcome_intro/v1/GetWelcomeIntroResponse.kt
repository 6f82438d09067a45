/*
 * Holds the reply for the welcome intro screen as an immutable protobuf message with three
 * optional nested messages (header, content and footer) plus the raw bytes of any fields it does
 * not recognize. The companion ADAPTER does all wire work: encodedSize and the two encode methods
 * write the same fields in the same order, decode rebuilds an instance tag by tag, and redact
 * produces a copy with sensitive nested data stripped. Equality and hashing cover the unknown
 * bytes too, so two replies that differ only in unrecognized fields are not equal.
 */
package instacart.fulfillment.public_apis.onboarding.welcome_intro.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.onboarding.shared.v1.Footer
import instacart.fulfillment.public_apis.onboarding.shared.v1.Header
import okio.ByteString

/**
 * GetWelcomeIntroResponse contains the content required to display the welcome intro screen.
 */
class GetWelcomeIntroResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Header#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "header",
        schemaIndex = 0
    )
    val header_: Header? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.WelcomeIntroContent#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val content: WelcomeIntroContent? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Footer#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val footer: Footer? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWelcomeIntroResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each argument defaults to the current value, so naming one field builds a new instance with
     * just that field changed while the original stays untouched.
     */
    fun copy(
        header_: Header? = this.header_,
        content: WelcomeIntroContent? = this.content,
        footer: Footer? = this.footer,
        unknownFields: ByteString = this.unknownFields,
    ): GetWelcomeIntroResponse =
        GetWelcomeIntroResponse(header_, content, footer, unknownFields)

    override fun equals(other: Any?): Boolean {
        // Checks identity first, then type, then the unknown bytes, and compares the three nested
        // messages only when all of these pass.
        if (other === this) return true
        if (other !is GetWelcomeIntroResponse) return false
        if (unknownFields != other.unknownFields) return false
        return header_ == other.header_
            && content == other.content
            && footer == other.footer
    }

    override fun hashCode(): Int {
        // Caches the result in the inherited hashCode field, where zero means not yet computed, so
        // a hash that truly works out to zero is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field, with null
            // fields adding 0, so field order affects the hash.
            result = result * 37 + (header_?.hashCode() ?: 0)
            result = result * 37 + (content?.hashCode() ?: 0)
            result = result * 37 + (footer?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Lists only non-null fields, so an empty reply prints as GetWelcomeIntroResponse{}.
        val result = mutableListOf<String>()
        if (header_ != null) result += """header_=$header_"""
        if (content != null) result += """content=$content"""
        if (footer != null) result += """footer=$footer"""
        return result.joinToString(
            prefix = "GetWelcomeIntroResponse{",
            separator = ", ",
            postfix = "}"
        )
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level =
            DeprecationLevel.ERROR
    )
    /**
     * Always throws AssertionError, and the ERROR deprecation level stops Kotlin callers from
     * compiling a call at all; build instances with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // Uses length-delimited encoding and proto3 rules; the type URL string identifies this
        // message when it is packed into an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<GetWelcomeIntroResponse> = object :
                ProtoAdapter<GetWelcomeIntroResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetWelcomeIntroResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.GetWelcomeIntroResponse",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/onboarding/welcome_intro/v1/welcome_intro.proto"
        ) {
            override fun encodedSize(`value`: GetWelcomeIntroResponse): Int {
                // Starts from the unknown-byte count and adds tag, length prefix and body for each
                // present field, so the total must match exactly what encode writes.
                var size = value.unknownFields.size
                if (value.header_ != null) size +=
                        Header.ADAPTER.encodedSizeWithTag(1, value.header_)
                if (value.content != null) size +=
                        WelcomeIntroContent.ADAPTER.encodedSizeWithTag(2, value.content)
                if (value.footer != null) size +=
                        Footer.ADAPTER.encodedSizeWithTag(3, value.footer)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetWelcomeIntroResponse) {
                // Writes tags 1, 2 and 3 in ascending order and appends the preserved unknown
                // bytes last.
                if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
                if (value.content != null) WelcomeIntroContent.ADAPTER.encodeWithTag(writer, 2,
                        value.content)
                if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetWelcomeIntroResponse) {
                // A reverse writer prepends each write, so emitting unknown bytes first and tags
                // in descending order yields the same byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
                if (value.content != null) WelcomeIntroContent.ADAPTER.encodeWithTag(writer, 2,
                        value.content)
                if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
            }

            override fun decode(reader: ProtoReader): GetWelcomeIntroResponse {
                // Fields start as null, and any tag missing from the input leaves its field null.
                var header_: Header? = null
                var content: WelcomeIntroContent? = null
                var footer: Footer? = null
                // Bytes from unrecognized tags are collected and returned as unknownFields; if a
                // tag appears twice, the later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> header_ = Header.ADAPTER.decode(reader)
                        2 -> content = WelcomeIntroContent.ADAPTER.decode(reader)
                        3 -> footer = Footer.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetWelcomeIntroResponse(
                    header_ = header_,
                    content = content,
                    footer = footer,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present nested message through its own adapter and drops the unknown
            // bytes, because their content cannot be inspected.
            override fun redact(`value`: GetWelcomeIntroResponse): GetWelcomeIntroResponse =
                value.copy(
                    header_ = value.header_?.let(Header.ADAPTER::redact),
                    content = value.content?.let(WelcomeIntroContent.ADAPTER::redact),
                    footer = value.footer?.let(Footer.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }

        // Fixes the Java serialization version so the serialized form stays compatible.
        private const val serialVersionUID: Long = 0L
    }
}
