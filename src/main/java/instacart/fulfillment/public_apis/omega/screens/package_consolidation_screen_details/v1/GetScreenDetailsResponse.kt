/*
 * Holds a proto3 response that describes a screen: a title, an optional description and header as
 * CompositeText, a repeated list of SelectablePackage, footer IDSButtons, and any unknown fields.
 * Its Wire ProtoAdapter writes a field only when it is non-empty or non-null. The
 * ReverseProtoWriter path walks the fields from the highest tag down, so both writers give the
 * same bytes. On decode, repeated tags are gathered into mutable lists, which the constructor
 * copies into immutable ones. Redaction passes the nested messages through their own adapters and
 * drops unknown fields.
 */
package instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

class GetScreenDetailsResponse(
    title: String = "",
    description: CompositeText? = null,
    header_: CompositeText? = null,
    packages: List<SelectablePackage> = emptyList(),
    footer_buttons: List<IDSButton> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * An empty title is the proto3 default, so it is left off the wire and decodes back as "".
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val title: String = title

    /**
     * null means absent. The field is written only when it is non-null and decodes as null when
     * the tag is missing.
     */
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val description: CompositeText? = description

    /**
     * declaredName records the schema name "header" for the Kotlin property header_.
     */
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "header",
        schemaIndex = 2
    )
    val header_: CompositeText? = header_

    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.SelectablePackage#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    /**
     * The list is copied into an immutable one, so later changes to the list a caller passed in,
     * such as decode's mutable list, cannot alter this message.
     */
    val packages: List<SelectablePackage> = immutableCopyOf("packages", packages)

    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "footerButtons",
        schemaIndex = 4
    )
    /**
     * This is copied the same way as packages; jsonName sets the JSON key to footerButtons.
     */
    val footer_buttons: List<IDSButton> = immutableCopyOf("footer_buttons", footer_buttons)

    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists are compared element by element in order, so the same packages in a different order
     * make two responses unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (header_ != other.header_) return false
        if (packages != other.packages) return false
        if (footer_buttons != other.footer_buttons) return false
        return true
    }

    /**
     * The hash is cached as in the request type, with 0 meaning not yet computed. A null
     * description or header adds 0 before the next multiply by 37.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (header_?.hashCode() ?: 0)
            result = result * 37 + packages.hashCode()
            result = result * 37 + footer_buttons.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The title is always shown and passed through sanitize. Null messages and empty lists are
     * left out of the text.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        if (description != null) result += """description=$description"""
        if (header_ != null) result += """header_=$header_"""
        if (packages.isNotEmpty()) result += """packages=$packages"""
        if (footer_buttons.isNotEmpty()) result += """footer_buttons=$footer_buttons"""
        return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
    }

    /**
     * The lists passed here go through the constructor again, so each copy gets its own immutable
     * list.
     */
    public fun copy(
        title: String = this.title,
        description: CompositeText? = this.description,
        header_: CompositeText? = this.header_,
        packages: List<SelectablePackage> = this.packages,
        footer_buttons: List<IDSButton> = this.footer_buttons,
        unknownFields: ByteString = this.unknownFields
    ): GetScreenDetailsResponse = GetScreenDetailsResponse(title, description, header_, packages,
            footer_buttons, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
                ProtoAdapter<GetScreenDetailsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetScreenDetailsResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/package_consolidation_screen_details/v1/package_consolidation_screen_details.proto"
        ) {
            // This must match encode byte for byte. A repeated message adapter counts a tag and a
            // length prefix for each element, so an empty list adds 0. For example, the title "ab"
            // alone gives 1 tag byte + 1 length byte + 2 data bytes = 4.
            public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                if (value.description != null) size +=
                        CompositeText.ADAPTER.encodedSizeWithTag(2, value.description)
                if (value.header_ != null) size += CompositeText.ADAPTER.encodedSizeWithTag(3,
                        value.header_)
                size += SelectablePackage.ADAPTER.asRepeated().encodedSizeWithTag(4, value.packages)
                size += IDSButton.ADAPTER.asRepeated().encodedSizeWithTag(5, value.footer_buttons)
                return size
            }

            // Fields are written in tag order 1 to 5, with the retained unknown bytes last.
            public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2,
                        value.description)
                if (value.header_ != null) CompositeText.ADAPTER.encodeWithTag(writer, 3, value.header_)
                SelectablePackage.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.packages)
                IDSButton.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.footer_buttons)
                writer.writeBytes(value.unknownFields)
            }

            // This is the forward order reversed step by step: unknown fields first, then tags 5
            // down to 1, so the finished buffer reads the same as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
                writer.writeBytes(value.unknownFields)
                IDSButton.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.footer_buttons)
                SelectablePackage.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.packages)
                if (value.header_ != null) CompositeText.ADAPTER.encodeWithTag(writer, 3, value.header_)
                if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2,
                        value.description)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            // For tags 1, 2 and 3, a later occurrence replaces the earlier one instead of merging
            // with it. Tags 4 and 5 append, keeping the order in which they arrived.
            public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
                var title: String = ""
                var description: CompositeText? = null
                var header_: CompositeText? = null
                val packages = mutableListOf<SelectablePackage>()
                val footer_buttons = mutableListOf<IDSButton>()
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> title = ProtoAdapter.STRING.decode(reader)
                    2 -> description = CompositeText.ADAPTER.decode(reader)
                    3 -> header_ = CompositeText.ADAPTER.decode(reader)
                    4 -> packages.add(SelectablePackage.ADAPTER.decode(reader))
                    5 -> footer_buttons.add(IDSButton.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                // The mutable lists are handed to the constructor, which makes the immutable
                // copies the message keeps.
                return GetScreenDetailsResponse(
                  title = title,
                  description = description,
                  header_ = header_,
                  packages = packages,
                  footer_buttons = footer_buttons,
                  unknownFields = unknownFields
                )
            }

            // The title is kept as it is. Each nested message and each list element is redacted by
            // its own adapter, and unknown fields are cleared.
            public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
                    value.copy(
              description = value.description?.let(CompositeText.ADAPTER::redact
              ),
              header_ = value.header_?.let(CompositeText.ADAPTER::redact),
              packages = value.packages.redactElements(SelectablePackage.ADAPTER),
              footer_buttons = value.footer_buttons.redactElements(IDSButton.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
