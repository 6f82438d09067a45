/*
 * Defines a proto3 response message that optionally carries one nested celebration record of seven
 * strings, together with the Wire adapters that size, encode, decode and redact both. Each message
 * class is immutable. Each compares and hashes its known fields together with the unknownFields
 * bytes kept from decoding, and offers copy where other APIs would offer a builder. Each companion
 * ADAPTER converts its class to and from bytes. The outer adapter hands the celebration field, tag
 * 1, to the nested ADAPTER. Strings equal to the empty default are left off the wire, so they
 * decode back to empty.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Response whose only known field is celebration: null means tag 1 was absent when decoded, and a
 * null celebration is skipped when encoded. unknownFields holds the bytes of tags this class does
 * not know, so they survive a decode-then-encode round trip.
 */
class GetCelebrationResponse(
    @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetCelebrationResponse${'$'}Celebration#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val celebration: Celebration? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCelebrationResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The annotation hides this from Kotlin callers, and calling it always throws AssertionError;
     * make changed instances with copy instead.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetCelebrationResponse) return false
        // unknownFields takes part in equality, so two responses with equal celebrations but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (celebration != other.celebration) return false
        return true
    }

    override fun hashCode(): Int {
        // The computed hash is cached in the message's hashCode field
        var result = super.hashCode
        // Zero marks the hash as not yet computed; a hash that really comes out as 0 is simply
        // recomputed on each call, which costs time but stays correct.
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknownFields hashing to h and celebration to c, the result is h * 37 + c,
            // wrapping on Int overflow; a null celebration adds 0.
            result = result * 37 + (celebration?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null celebration is left out, so an empty response prints as GetCelebrationResponse{}.
        if (celebration != null) result += """celebration=$celebration"""
        return result.joinToString(prefix = "GetCelebrationResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value; passing null explicitly clears celebration.
     */
    fun copy(
        celebration: Celebration? = this.celebration,
        unknownFields: ByteString = this.unknownFields
    ): GetCelebrationResponse = GetCelebrationResponse(celebration, unknownFields)

    /**
     * Seven proto3 strings that default to empty. Because the adapter never writes an empty
     * string, an empty value and an absent tag cannot be told apart after a round trip. jsonName
     * gives camelCase JSON names to the multi-word fields, while title and subtitle keep their own
     * names.
     */
    class Celebration(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "orientationKey",
                schemaIndex = 0
        )
        val orientation_key: String = "",
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "imageUrl",
                schemaIndex = 1
        )
        val image_url: String = "",
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2
        )
        val title: String = "",
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 3
        )
        val subtitle: String = "",
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "primaryButtonText",
                schemaIndex = 4
        )
        val primary_button_text: String = "",
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "primaryButtonDeeplink",
                schemaIndex = 5
        )
        val primary_button_deeplink: String = "",
        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "secondaryButtonText",
                schemaIndex = 6
        )
        val secondary_button_text: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Celebration, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Celebration) return false
            // As in the outer class, preserved unknown bytes must match for two celebrations to be
            // equal.
            if (unknownFields != other.unknownFields) return false
            if (orientation_key != other.orientation_key) return false
            if (image_url != other.image_url) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (primary_button_text != other.primary_button_text) return false
            if (primary_button_deeplink != other.primary_button_deeplink) return false
            if (secondary_button_text != other.secondary_button_text) return false
            return true
        }

        override fun hashCode(): Int {
            // The computed hash is cached in the message's hashCode field
            var result = super.hashCode
            // Same caching scheme as the outer hash: starting from the unknownFields hash, each
            // string is folded in declaration order by multiplying by 37 and then adding its hash.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + orientation_key.hashCode()
                result = result * 37 + image_url.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + subtitle.hashCode()
                result = result * 37 + primary_button_text.hashCode()
                result = result * 37 + primary_button_deeplink.hashCode()
                result = result * 37 + secondary_button_text.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Unlike the outer toString, every field is printed even when empty, and each value
            // passes through Wire's sanitize first.
            result += """orientation_key=${sanitize(orientation_key)}"""
            result += """image_url=${sanitize(image_url)}"""
            result += """title=${sanitize(title)}"""
            result += """subtitle=${sanitize(subtitle)}"""
            result += """primary_button_text=${sanitize(primary_button_text)}"""
            result += """primary_button_deeplink=${sanitize(primary_button_deeplink)}"""
            result += """secondary_button_text=${sanitize(secondary_button_text)}"""
            return result.joinToString(prefix = "Celebration{", separator = ", ", postfix = "}")
        }

        // Any field not named keeps its current value, so copy(title = "x") changes only the title
        // and keeps the unknown bytes.
        fun copy(
            orientation_key: String = this.orientation_key,
            image_url: String = this.image_url,
            title: String = this.title,
            subtitle: String = this.subtitle,
            primary_button_text: String = this.primary_button_text,
            primary_button_deeplink: String = this.primary_button_deeplink,
            secondary_button_text: String = this.secondary_button_text,
            unknownFields: ByteString = this.unknownFields
        ): Celebration = Celebration(orientation_key, image_url, title, subtitle, primary_button_text,
                primary_button_deeplink, secondary_button_text, unknownFields)

        companion object {
            // @JvmField exposes the adapter as a plain static field to Java. The constructor
            // arguments give the length-delimited wire type, the type URL, proto3 syntax and the
            // path of the schema file.
            @JvmField
            val ADAPTER: ProtoAdapter<Celebration> = object : ProtoAdapter<Celebration>(
                FieldEncoding.LENGTH_DELIMITED, 
                Celebration::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetCelebrationResponse.Celebration", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
            ) {
                override fun encodedSize(value: Celebration): Int {
                    // The size starts from the raw unknown bytes and adds tag, length prefix and
                    // UTF-8 payload for each non-empty string. For example, title "Hi" adds 1 tag
                    // byte, 1 length byte and 2 payload bytes, which is 4.
                    var size = value.unknownFields.size
                    if (value.orientation_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                            value.orientation_key)
                    if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url)
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
                    if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.subtitle)
                    if (value.primary_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                            value.primary_button_text)
                    if (value.primary_button_deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
                            value.primary_button_deeplink)
                    if (value.secondary_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                            value.secondary_button_text)
                    return size
                }

                // Fields are written in ascending tag order and the unknown bytes are appended
                // last. The empty-string checks must stay the same as in encodedSize, or the
                // computed size will not match the bytes written.
                override fun encode(writer: ProtoWriter, value: Celebration) {
                    if (value.orientation_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orientation_key)
                    if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                    if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subtitle)
                    if (value.primary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                            value.primary_button_text)
                    if (value.primary_button_deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                            value.primary_button_deeplink)
                    if (value.secondary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                            value.secondary_button_text)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from back to front, so the steps run
                // mirrored: unknown bytes first, then tags 7 down to 1. This yields the same byte
                // layout as the forward encode, and a new field must be added to both methods in
                // mirrored positions.
                override fun encode(writer: ReverseProtoWriter, value: Celebration) {
                    writer.writeBytes(value.unknownFields)
                    if (value.secondary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                            value.secondary_button_text)
                    if (value.primary_button_deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                            value.primary_button_deeplink)
                    if (value.primary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                            value.primary_button_text)
                    if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subtitle)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                    if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
                    if (value.orientation_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orientation_key)
                }

                override fun decode(reader: ProtoReader): Celebration {
                    // Locals start at the proto3 defaults so that any tag missing from the input
                    // yields an empty string.
                    var orientation_key: String = ""
                    var image_url: String = ""
                    var title: String = ""
                    var subtitle: String = ""
                    var primary_button_text: String = ""
                    var primary_button_deeplink: String = ""
                    var secondary_button_text: String = ""
                    // forEachTag calls the block for each tag in the input and returns the bytes
                    // of tags sent to readUnknownField. If a tag appears twice, the later
                    // assignment overwrites the earlier value.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> orientation_key = ProtoAdapter.STRING.decode(reader)
                            2 -> image_url = ProtoAdapter.STRING.decode(reader)
                            3 -> title = ProtoAdapter.STRING.decode(reader)
                            4 -> subtitle = ProtoAdapter.STRING.decode(reader)
                            5 -> primary_button_text = ProtoAdapter.STRING.decode(reader)
                            6 -> primary_button_deeplink = ProtoAdapter.STRING.decode(reader)
                            7 -> secondary_button_text = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments keep each decoded local bound to its own field, even though
                    // all seven have the same String type.
                    return Celebration(
                        orientation_key = orientation_key,
                        image_url = image_url,
                        title = title,
                        subtitle = subtitle,
                        primary_button_text = primary_button_text,
                        primary_button_deeplink = primary_button_deeplink,
                        secondary_button_text = secondary_button_text,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped; all seven strings are returned unchanged.
                override fun redact(value: Celebration): Celebration = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixes the Java serialization version of the class at 0.
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * The outer adapter uses the same wire type, syntax and schema path as the nested one,
         * under its own type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GetCelebrationResponse> = object : ProtoAdapter<GetCelebrationResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetCelebrationResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetCelebrationResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
            override fun encodedSize(value: GetCelebrationResponse): Int {
                // The nested size comes from Celebration.ADAPTER, plus a tag byte and a length
                // prefix. A celebration holding only title "Hi" is 4 bytes inside, so the outer
                // total is 1 + 1 + 4 = 6 plus any unknown bytes. A present celebration with every
                // string empty still costs 2 bytes and decodes as non-null, which keeps it apart
                // from an absent one.
                var size = value.unknownFields.size
                if (value.celebration != null) size += Celebration.ADAPTER.encodedSizeWithTag(1,
                        value.celebration)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetCelebrationResponse) {
                // Only null is skipped here, not an all-empty celebration, matching the check in
                // encodedSize.
                if (value.celebration != null) Celebration.ADAPTER.encodeWithTag(writer, 1, value.celebration)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetCelebrationResponse) {
                // Mirror of the forward encode for the back-to-front writer: unknown bytes go in
                // first so they end up after tag 1.
                writer.writeBytes(value.unknownFields)
                if (value.celebration != null) Celebration.ADAPTER.encodeWithTag(writer, 1, value.celebration)
            }

            override fun decode(reader: ProtoReader): GetCelebrationResponse {
                // Stays null unless tag 1 is read. A second tag 1 in the input replaces the first
                // celebration rather than merging the two.
                var celebration: Celebration? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Celebration.ADAPTER.decode reads only the length-delimited bytes of this
                        // field, and any unknown tags inside them stay in the nested object's own
                        // unknownFields.
                        1 -> celebration = Celebration.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetCelebrationResponse(
                    celebration = celebration,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses: the nested celebration loses its own unknown bytes through its
            // adapter, a null celebration stays null, and the outer unknown bytes are cleared.
            override fun redact(value: GetCelebrationResponse): GetCelebrationResponse = value.copy(
                celebration = value.celebration?.let(Celebration.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of the response class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
