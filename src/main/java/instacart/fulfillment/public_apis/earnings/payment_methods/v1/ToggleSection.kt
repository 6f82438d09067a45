/*
 * Holds two flags and two optional IDSText values, and converts them to and from the protobuf wire
 * format. ToggleResponse embeds this message at tag 2 and calls ToggleSection.ADAPTER to size,
 * write, read and redact it. The adapter hands both texts to IDSText.ADAPTER. encodedSize and both
 * encode methods must apply the same skip rules, or the length prefix the parent writes would be
 * wrong. decode keeps unrecognised tags in unknownFields so they survive a decode and re-encode
 * round trip.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Toggle section message.
 *
 * Attributes:
 *      is_enabled: Whether the toggle is enabled.
 *      is_checked: Whether the toggle is on or off.
 *      title: Title text of the toggle.
 *      subtitle: Subtitle text of the toggle.
 */
public class ToggleSection(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isEnabled",
        schemaIndex = 0
    )
    public val is_enabled: Boolean = false,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isChecked",
        schemaIndex = 1
    )
    public val is_checked: Boolean = false,
    @WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    public val title: IDSText? = null,
    @WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    public val subtitle: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleSection, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; create instances with the constructor or with copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Checks unknownFields first, then both flags and both texts. title and subtitle are compared
     * through IDSText's own equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ToggleSection) return false
        if(unknownFields != other.unknownFields) return false
        if(is_enabled != other.is_enabled) return false
        if(is_checked != other.is_checked) return false
        if(title != other.title) return false
        if(subtitle != other.subtitle) return false
        return true
    }

    /**
     * Computes the hash lazily and caches it in the hashCode property from Message, with 0 meaning
     * "not computed". A true hash of 0 is therefore recomputed on each call. A null text adds 0
     * after the multiply by 37.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + is_enabled.hashCode()
            result = result * 37 + is_checked.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Both flags always appear, and the texts appear only when non-null. With neither text set,
     * the output is ToggleSection{is_enabled=true, is_checked=false}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """is_enabled=$is_enabled"""
        result += """is_checked=$is_checked"""
        if(title != null) result += """title=$title"""
        if(subtitle != null) result += """subtitle=$subtitle"""
        return result.joinToString(
            separator = ", ",
            prefix = "ToggleSection{",
            postfix = "}"
        )
    }

    /**
     * Parameters default to the current values, so copy(is_checked = !is_checked) flips only the
     * checked flag and keeps the texts and unknown fields.
     */
    public fun copy(
        is_enabled: Boolean = this.is_enabled,
        is_checked: Boolean = this.is_checked,
        title: IDSText? = this.title,
        subtitle: IDSText? = this.subtitle,
        unknownFields: ByteString = this.unknownFields,
    ): ToggleSection = ToggleSection(is_enabled, is_checked, title, subtitle, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ToggleSection> = object : ProtoAdapter<ToggleSection>(
            FieldEncoding.LENGTH_DELIMITED, 
            ToggleSection::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleSection", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
        ) {
            // Adds the unknown-field bytes plus each field that will be written; false flags and
            // null texts add nothing. A section with both flags false and no texts sizes to just
            // its unknown fields.
            public override fun encodedSize(`value`: ToggleSection): Int {
                var size = value.unknownFields.size
                // A true BOOL field with a small tag takes two bytes: one byte for the tag and one
                // for the varint value.
                if(value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                        value.is_enabled)
                if(value.is_checked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                        value.is_checked)
                if(value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.title)
                if(value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(4,
                        value.subtitle)
                return size
            }

            // Writes forward in tag order using exactly the skip rules of encodedSize, then writes
            // the unknown fields.
            public override fun encode(writer: ProtoWriter, `value`: ToggleSection): Unit {
                if(value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.is_enabled)
                if(value.is_checked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.is_checked)
                if(value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
                if(value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.subtitle)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse, writing unknown fields first and tag 1 last, so the final byte
            // layout equals the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: ToggleSection): Unit {
                writer.writeBytes(value.unknownFields)
                if(value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.subtitle)
                if(value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
                if(value.is_checked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.is_checked)
                if(value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.is_enabled)
            }

            // A missing tag leaves its default. A repeated tag overwrites, so a second title
            // replaces the first rather than merging with it.
            public override fun decode(reader: ProtoReader): ToggleSection {
                var is_enabled: Boolean = false
                var is_checked: Boolean = false
                var title: IDSText? = null
                var subtitle: IDSText? = null
                // Unrecognised tags go to readUnknownField, and their bytes become the result's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                        2 -> is_checked = ProtoAdapter.BOOL.decode(reader)
                        3 -> title = IDSText.ADAPTER.decode(reader)
                        4 -> subtitle = IDSText.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ToggleSection(
                  is_enabled = is_enabled,
                  is_checked = is_checked,
                  title = title,
                  subtitle = subtitle,
                  unknownFields = unknownFields
                )
            }

            // Keeps both flags and redacts each non-null text through IDSText.ADAPTER. It also
            // drops the unknown fields, so no unrecognised data remains in the redacted copy.
            public override fun redact(`value`: ToggleSection): ToggleSection = value.copy(
                title = value.title?.let(IDSText.ADAPTER::redact),
                subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
