/*
 * Represents a text label with a design color as a proto3 message and encodes it with Wire. Both
 * fields have proto3 defaults, empty text and the unknown color, which are omitted from the wire.
 * A color number that IDSColor does not define is kept as an unknown field rather than lost.
 * Equality, hashing and encoding all include the retained unknown bytes, and redaction only clears
 * those bytes.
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
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import okio.ByteString

/**
 * Neither field ever holds null; a field absent from the input decodes to its default.
 */
class Label(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val text: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Label, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, since this message offers no builder; create changed values with copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        text: String = this.text,
        color: IDSColor = this.color,
        unknownFields: ByteString = this.unknownFields
    ): Label = Label(text, color, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Label) return false
        // Unknown bytes are compared first, so labels with the same text and color but different
        // unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (color != other.color) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. Both
     * fields are non-null, so no null handling is needed.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + color.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed, even at their defaults, and the text goes through Wire's
        // sanitize helper first.
        result += """text=${sanitize(text)}"""
        result += """color=$color"""
        return result.joinToString(prefix = "Label{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Label> = object : ProtoAdapter<Label>(
            FieldEncoding.LENGTH_DELIMITED, 
            Label::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Label", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/onboarding/shared/v1/widgets.proto"
        ) {
            // A field equal to its default adds no bytes. So a Label() with no unknown fields has
            // size 0 and encodes to nothing.
            public override fun encodedSize(`value`: Label): Int {
                var size = value.unknownFields.size
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                if (value.color != IDSColor.IDS_COLOR_UNKNOWN) size +=
                        IDSColor.ADAPTER.encodedSizeWithTag(2, value.color)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Label): Unit {
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                if (value.color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2,
                        value.color)
                writer.writeBytes(value.unknownFields)
            }

            // Writes the forward encode in reverse order, because ReverseProtoWriter builds its
            // output back to front. The skip-default checks here must match encodedSize and the
            // forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: Label): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2,
                        value.color)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            }

            public override fun decode(reader: ProtoReader): Label {
                var text: String = ""
                var color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        // An enum number that IDSColor does not define throws instead of returning
                        // a constant. Catching it leaves color at IDS_COLOR_UNKNOWN and stores the
                        // raw number as a varint unknown field on tag 2. For example, a received
                        // 99 is not written by the color check on re-encode, but it comes back out
                        // as 99 through the unknown bytes.
                        2 -> try {
                            color = IDSColor.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Label(
                    text = text,
                    color = color,
                    unknownFields = unknownFields
                )
            }

            // Text and color are kept as they are; only the unknown fields are cleared.
            public override fun redact(`value`: Label): Label = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
