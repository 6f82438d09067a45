/*
 * Defines a protobuf message for an identification badge: nine optional string fields plus any
 * unknown-field bytes, encoded with the Wire runtime. Instances are immutable, and new values come
 * from the constructor or from copy. The companion ADAPTER holds all the wire logic. encodedSize
 * and both encode paths write only non-empty fields, always in ascending tag order. decode builds
 * an instance back from the bytes. equals, hashCode and toString are value-based over the nine
 * fields, and equals and hashCode also cover the unknown-field bytes.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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
 * Proto3 message describing an identification badge.
 *
 * Every field defaults to an empty string, and empty fields are left out when encoding.
 * `company_name`, `behalf_of_name` and `behalf_of_logo_url` are deprecated.
 */
public class IdentificationBadge(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avatarUrl",
        schemaIndex = 0
    )
    val avatar_url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workTitle",
        schemaIndex = 1
    )
    val work_title: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "companyLogoUrl",
        schemaIndex = 2
    )
    val company_logo_url: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "companyName",
        schemaIndex = 3
    )
    @Deprecated("")
    val company_name: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "behalfOfName",
        schemaIndex = 4
    )
    @Deprecated("")
    val behalf_of_name: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "behalfOfLogoUrl",
        schemaIndex = 5
    )
    @Deprecated("")
    val behalf_of_logo_url: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "badgeDisplayName",
        schemaIndex = 6
    )
    val badge_display_name: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "identityName",
        schemaIndex = 7
    )
    val identity_name: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "badgeText",
        schemaIndex = 8
    )
    val badge_text: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentificationBadge, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so Kotlin code has no builder path. To change a field, call copy with the new
    // value instead.
    @Deprecated(message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields before the nine known fields, so two badges with identical strings
    // still differ if one was decoded from bytes carrying an extra unrecognized tag. Each field is
    // a plain String comparison, and "" counts as a real value, not as absent.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IdentificationBadge) return false
        if (unknownFields != other.unknownFields) return false
        if (avatar_url != other.avatar_url) return false
        if (work_title != other.work_title) return false
        if (company_logo_url != other.company_logo_url) return false
        if (company_name != other.company_name) return false
        if (behalf_of_name != other.behalf_of_name) return false
        if (behalf_of_logo_url != other.behalf_of_logo_url) return false
        if (badge_display_name != other.badge_display_name) return false
        if (identity_name != other.identity_name) return false
        if (badge_text != other.badge_text) return false
        return true
    }

    // Caches the result in the inherited super.hashCode slot, using zero to mean "not yet
    // computed"; this is valid because every field is a val. If the combined hash truly comes out
    // as 0, it is recomputed on every call but stays correct. Each step multiplies by 37 before
    // adding the next field's hash. That makes the result depend on field order, so reordering
    // these lines changes every stored hash.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + work_title.hashCode()
            result = result * 37 + company_logo_url.hashCode()
            result = result * 37 + company_name.hashCode()
            result = result * 37 + behalf_of_name.hashCode()
            result = result * 37 + behalf_of_logo_url.hashCode()
            result = result * 37 + badge_display_name.hashCode()
            result = result * 37 + identity_name.hashCode()
            result = result * 37 + badge_text.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists all nine fields even when empty, each passed through Wire's sanitize helper.
    // Unknown-field bytes are not shown, so two badges that print the same can still be unequal.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """avatar_url=${sanitize(avatar_url)}"""
        result += """work_title=${sanitize(work_title)}"""
        result += """company_logo_url=${sanitize(company_logo_url)}"""
        result += """company_name=${sanitize(company_name)}"""
        result += """behalf_of_name=${sanitize(behalf_of_name)}"""
        result += """behalf_of_logo_url=${sanitize(behalf_of_logo_url)}"""
        result += """badge_display_name=${sanitize(badge_display_name)}"""
        result += """identity_name=${sanitize(identity_name)}"""
        result += """badge_text=${sanitize(badge_text)}"""
        return result.joinToString(prefix = "IdentificationBadge{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(badge_text = "Guest") keeps the other
    // eight strings and the same unknownFields bytes. The result is always a new instance; the
    // receiver is never changed.
    public fun copy(
        avatar_url: String = this.avatar_url,
        work_title: String = this.work_title,
        company_logo_url: String = this.company_logo_url,
        company_name: String = this.company_name,
        behalf_of_name: String = this.behalf_of_name,
        behalf_of_logo_url: String = this.behalf_of_logo_url,
        badge_display_name: String = this.badge_display_name,
        identity_name: String = this.identity_name,
        badge_text: String = this.badge_text,
        unknownFields: ByteString = this.unknownFields
    ): IdentificationBadge = IdentificationBadge(avatar_url, work_title, company_logo_url,
        company_name, behalf_of_name, behalf_of_logo_url, badge_display_name, identity_name,
        badge_text, unknownFields)

    public companion object {
        // Exposed as a static Java field so Java callers can reach the adapter without going
        // through the companion object. It is declared length-delimited, as every embedded message
        // is. The type URL is the name used when the badge is packed inside a google.protobuf.Any,
        // and the proto file path ties the adapter back to its schema.
        @JvmField
        public val ADAPTER: ProtoAdapter<IdentificationBadge> = object :
            ProtoAdapter<IdentificationBadge>(
            FieldEncoding.LENGTH_DELIMITED, 
            IdentificationBadge::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.IdentificationBadge", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
        ) {
            // Must agree byte for byte with both encode methods, because writers rely on this size
            // when reserving length prefixes. It starts from the raw unknown-field length, then
            // adds tag, length varint and UTF-8 bytes for each non-empty field. For example, a
            // badge with only avatar_url = "ab" gives 1 tag byte + 1 length byte + 2 data bytes =
            // 4.
            public override fun encodedSize(`value`: IdentificationBadge): Int {
                var size = value.unknownFields.size
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.avatar_url)
                if (value.work_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.work_title)
                if (value.company_logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.company_logo_url)
                if (value.company_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                        value.company_name)
                if (value.behalf_of_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                        value.behalf_of_name)
                if (value.behalf_of_logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
                        value.behalf_of_logo_url)
                if (value.badge_display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                        value.badge_display_name)
                if (value.identity_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
                        value.identity_name)
                if (value.badge_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
                        value.badge_text)
                return size
            }

            // A ReverseProtoWriter fills its buffer from the end toward the front, so the steps
            // run in the opposite order of the forward encoder: unknown bytes first, then tags 9
            // down to 1. The finished output is the same in both paths: ascending tags followed by
            // the unknown fields. Adding a field means inserting it in mirrored positions here and
            // in the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: IdentificationBadge) {
                writer.writeBytes(value.unknownFields)
                if (value.badge_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.badge_text)
                if (value.identity_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.identity_name)
                if (value.badge_display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                        value.badge_display_name)
                if (value.behalf_of_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.behalf_of_logo_url)
                if (value.behalf_of_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.behalf_of_name)
                if (value.company_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.company_name)
                if (value.company_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.company_logo_url)
                if (value.work_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.work_title)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.avatar_url)
            }

            // Writes known fields in ascending tag order, then appends the preserved unknown bytes
            // last. This lets a round trip through decode and encode keep tags this class does not
            // recognize.
            public override fun encode(writer: ProtoWriter, `value`: IdentificationBadge) {
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.avatar_url)
                if (value.work_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.work_title)
                if (value.company_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.company_logo_url)
                if (value.company_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.company_name)
                if (value.behalf_of_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.behalf_of_name)
                if (value.behalf_of_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.behalf_of_logo_url)
                if (value.badge_display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                        value.badge_display_name)
                if (value.identity_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.identity_name)
                if (value.badge_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.badge_text)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts as "", so a tag missing from the input leaves that field empty,
            // matching proto3 defaults. If a tag appears more than once, the later value
            // overwrites the earlier one.
            public override fun decode(reader: ProtoReader): IdentificationBadge {
                var avatar_url: String = ""
                var work_title: String = ""
                var company_logo_url: String = ""
                var company_name: String = ""
                var behalf_of_name: String = ""
                var behalf_of_logo_url: String = ""
                var badge_display_name: String = ""
                var identity_name: String = ""
                var badge_text: String = ""
                // forEachTag reads tags until the message ends and returns, as a ByteString,
                // whatever readUnknownField consumed. Tags outside 1 to 9 are therefore kept
                // rather than dropped.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        2 -> work_title = ProtoAdapter.STRING.decode(reader)
                        3 -> company_logo_url = ProtoAdapter.STRING.decode(reader)
                        4 -> company_name = ProtoAdapter.STRING.decode(reader)
                        5 -> behalf_of_name = ProtoAdapter.STRING.decode(reader)
                        6 -> behalf_of_logo_url = ProtoAdapter.STRING.decode(reader)
                        7 -> badge_display_name = ProtoAdapter.STRING.decode(reader)
                        8 -> identity_name = ProtoAdapter.STRING.decode(reader)
                        9 -> badge_text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep the mapping from decoded locals to constructor parameters
                // independent of parameter order.
                return IdentificationBadge(
                  avatar_url = avatar_url,
                  work_title = work_title,
                  company_logo_url = company_logo_url,
                  company_name = company_name,
                  behalf_of_name = behalf_of_name,
                  behalf_of_logo_url = behalf_of_logo_url,
                  badge_display_name = badge_display_name,
                  identity_name = identity_name,
                  badge_text = badge_text,
                  unknownFields = unknownFields
                )
            }

            // Only clears the unknown-field bytes. None of the nine strings is marked as redacted,
            // so all of them, including identity_name, come through unchanged.
            public override fun redact(`value`: IdentificationBadge): IdentificationBadge =
                value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for this class. Serialized forms written with this
        // value are read back only if the value stays the same.
        private const val serialVersionUID: Long = 0L
    }
}
