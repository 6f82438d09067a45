/*
 * Holds the content of an information sheet as an immutable proto3 message and converts it to and
 * from the protobuf wire format through Wire. The message has three optional text fields and three
 * optional nested messages. Values are built through the constructor or copy, compared and hashed
 * over every field plus any retained unknown bytes, and serialized only through the ADAPTER in the
 * companion object. The adapter's size, forward encode and reverse encode all walk tags 1 to 6 and
 * the unknown bytes, so a new field has to be added to each of them and to decode and redact
 * together.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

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
 * The three text fields use the StringValue wrapper adapter, so null means the field was absent on
 * the wire while an empty string is still written. The nested message fields are null when absent.
 * unknownFields carries the bytes of tags this class does not recognize, so they survive a decode
 * followed by a re-encode.
 */
class InformationSheetContent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0,
    )
    public val title: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 1,
    )
    public val subtitle: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "linkText",
        schemaIndex = 2,
    )
    public val link_text: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Action#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "linkAction",
        schemaIndex = 3,
    )
    public val link_action: Action? = null,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Asset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    public val asset: Asset? = null,
    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Button#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "primaryButton",
        schemaIndex = 5,
    )
    public val primary_button: Button? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<InformationSheetContent, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Always throws, since this message offers no builder; create changed values with copy and
    // named arguments instead.
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value, so copy(title = "New") keeps the other five
    // fields and the unknown bytes unchanged.
    public fun copy(
        title: String? = this.title,
        subtitle: String? = this.subtitle,
        link_text: String? = this.link_text,
        link_action: Action? = this.link_action,
        asset: Asset? = this.asset,
        primary_button: Button? = this.primary_button,
        unknownFields: ByteString = this.unknownFields
    ): InformationSheetContent = InformationSheetContent(title, subtitle, link_text, link_action,
            asset, primary_button, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InformationSheetContent) return false
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (link_text != other.link_text) return false
        if (link_action != other.link_action) return false
        if (asset != other.asset) return false
        if (primary_button != other.primary_button) return false
        return true
    }

    // The hash is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed. It starts from the unknown fields' hash and folds in each field with a multiplier
    // of 37. A result that happens to be 0 is simply recomputed on each call.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + (link_text?.hashCode() ?: 0)
            // Kotlin's hashCode on a nullable reference yields 0 for null, matching the explicit
            // ?: 0 used for the strings above.
            result = result * 37 + link_action.hashCode()
            result = result * 37 + asset.hashCode()
            result = result * 37 + primary_button.hashCode()
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, and unknown fields are never printed. For example, title
    // "Hi" with everything else null prints InformationSheetContent{title=Hi}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (title != null) result += """title=$title"""
        if (subtitle != null) result += """subtitle=$subtitle"""
        if (link_text != null) result += """link_text=$link_text"""
        if (link_action != null) result += """link_action=$link_action"""
        if (asset != null) result += """asset=$asset"""
        if (primary_button != null) result += """primary_button=$primary_button"""
        return result.joinToString(prefix = "InformationSheetContent{", separator = ", ", postfix =
                "}")
    }

    // The adapter identifies the type by its type URL, declares proto3 syntax and records the
    // schema file it belongs to. The same instance is handed to the Message superclass by the
    // constructor.
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<InformationSheetContent> = object :
                ProtoAdapter<InformationSheetContent>(
            FieldEncoding.LENGTH_DELIMITED, 
            InformationSheetContent::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.InformationSheetContent", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/onboarding/shared/v1/sheets.proto"
        ) {
            // The size is the unknown bytes plus each field's tagged size. Wire's
            // encodedSizeWithTag counts a null value as zero bytes, so absent fields add nothing.
            public override fun encodedSize(`value`: InformationSheetContent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.subtitle)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.link_text)
                size += Action.ADAPTER.encodedSizeWithTag(4, value.link_action)
                size += Asset.ADAPTER.encodedSizeWithTag(5, value.asset)
                size += Button.ADAPTER.encodedSizeWithTag(6, value.primary_button)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: InformationSheetContent): Unit {
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.link_text)
                Action.ADAPTER.encodeWithTag(writer, 4, value.link_action)
                Asset.ADAPTER.encodeWithTag(writer, 5, value.asset)
                Button.ADAPTER.encodeWithTag(writer, 6, value.primary_button)
                // Unknown fields are appended after the known ones and preserved byte for byte for
                // a later reader.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so fields are written
            // here in the opposite order. That yields the same byte layout as the forward encode:
            // known tags 1 to 6, then the unknown fields.
            public override fun encode(writer: ReverseProtoWriter, `value`: InformationSheetContent):
                    Unit {
                writer.writeBytes(value.unknownFields)
                Button.ADAPTER.encodeWithTag(writer, 6, value.primary_button)
                Asset.ADAPTER.encodeWithTag(writer, 5, value.asset)
                Action.ADAPTER.encodeWithTag(writer, 4, value.link_action)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.link_text)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
            }

            public override fun decode(reader: ProtoReader): InformationSheetContent {
                var title: String? = null
                var subtitle: String? = null
                var link_text: String? = null
                var link_action: Action? = null
                var asset: Asset? = null
                var primary_button: Button? = null
                // forEachTag runs the block for every tag in the input and returns the bytes
                // collected by readUnknownField. If a tag repeats, the later value replaces the
                // earlier one, because each branch simply reassigns its variable.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> link_text = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> link_action = Action.ADAPTER.decode(reader)
                        5 -> asset = Asset.ADAPTER.decode(reader)
                        6 -> primary_button = Button.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InformationSheetContent(
                    title = title,
                    subtitle = subtitle,
                    link_text = link_text,
                    link_action = link_action,
                    asset = asset,
                    primary_button = primary_button,
                    unknownFields = unknownFields
                )
            }

            // Each present field is passed through its own adapter's redact, and null fields stay
            // null. Unknown bytes are always dropped.
            public override fun redact(`value`: InformationSheetContent): InformationSheetContent =
                    value.copy(
                title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
                subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
                link_text = value.link_text?.let(ProtoAdapter.STRING_VALUE::redact),
                link_action = value.link_action?.let(Action.ADAPTER::redact),
                asset = value.asset?.let(Asset.ADAPTER::redact),
                primary_button = value.primary_button?.let(Button.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
