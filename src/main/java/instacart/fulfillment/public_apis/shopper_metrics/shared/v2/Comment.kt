/*
 * Models a proto3 message with two optional IDSText values, an IDSColor and an unsigned 32-bit
 * line count, and keeps any bytes it does not recognise as unknownFields. The companion ADAPTER
 * does all wire work: encodedSize and the two encode methods skip default values in the same way,
 * so sizes match the bytes written, and decode fills locals tag by tag before building an
 * immutable instance. A decoded message with absent fields therefore equals one built with the
 * constructor defaults. Changes go through copy, since newBuilder only throws.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

class Comment(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val text: IDSText? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val subtext: IDSText? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "backgroundColor",
        schemaIndex = 2
    )
    val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "textMaxLines",
        schemaIndex = 3
    )
    val text_max_lines: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Comment, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so callers must use copy to derive changed instances.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so two messages with identical known fields but
     * different unrecognised bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Comment) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (subtext != other.subtext) return false
        if (background_color != other.background_color) return false
        if (text_max_lines != other.text_max_lines) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in the inherited hashCode field, where 0 means not yet computed; a hash that
        // happens to be 0 is recomputed on every call. Null text or subtext contributes 0 through
        // Kotlin's nullable hashCode.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + subtext.hashCode()
            result = result * 37 + background_color.hashCode()
            result = result * 37 + text_max_lines.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null IDSText fields are left out, the enum and count are always listed, and unknownFields
     * never appear. For example, a default instance prints
     * Comment{background_color=IDS_COLOR_UNKNOWN, text_max_lines=0}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (text != null) result += """text=$text"""
        if (subtext != null) result += """subtext=$subtext"""
        result += """background_color=$background_color"""
        result += """text_max_lines=$text_max_lines"""
        return result.joinToString(prefix = "Comment{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, including unknownFields, so unrecognised
     * bytes survive a copy unless replaced.
     */
    public fun copy(
        text: IDSText? = this.text,
        subtext: IDSText? = this.subtext,
        background_color: IDSColor = this.background_color,
        text_max_lines: Int = this.text_max_lines,
        unknownFields: ByteString = this.unknownFields
    ): Comment = Comment(text, subtext, background_color, text_max_lines, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Comment> = object : ProtoAdapter<Comment>(
            FieldEncoding.LENGTH_DELIMITED, 
            Comment::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_metrics/shared/v2/comment.proto"
        ) {
            // Must agree byte for byte with encode, because callers use it for length prefixes. A
            // null IDSText adds nothing, and IDS_COLOR_UNKNOWN and 0 are skipped as proto3
            // defaults. For example, text_max_lines = 3 adds one tag byte and one varint byte.
            public override fun encodedSize(value: Comment): Int {
                var size = value.unknownFields.size
                size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
                size += IDSText.ADAPTER.encodedSizeWithTag(2, value.subtext)
                if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(3, value.background_color)
                if (value.text_max_lines != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.text_max_lines)
                return size
            }

            // Writes fields in tag order 1 to 4, then appends the unknown bytes last.
            public override fun encode(writer: ProtoWriter, value: Comment) {
                IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
                IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtext)
                if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3, value.background_color)
                if (value.text_max_lines != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.text_max_lines)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter builds output from the end backwards, so the steps run in the
            // opposite order to produce the same layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: Comment) {
                writer.writeBytes(value.unknownFields)
                if (value.text_max_lines != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.text_max_lines)
                if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3, value.background_color)
                IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtext)
                IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
            }

            // Locals start at the proto3 defaults so that tags missing from the input yield
            // default values. If a tag repeats, the last occurrence wins.
            public override fun decode(reader: ProtoReader): Comment {
                var text: IDSText? = null
                var subtext: IDSText? = null
                var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
                var text_max_lines: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = IDSText.ADAPTER.decode(reader)
                        2 -> subtext = IDSText.ADAPTER.decode(reader)
                        // An enum number that IDSColor does not define is stored as an unknown
                        // VARINT field holding the raw number. background_color then stays
                        // IDS_COLOR_UNKNOWN, but re-encoding still writes the original number back
                        // through unknownFields.
                        3 -> try {
                            background_color = IDSColor.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> text_max_lines = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // forEachTag returns the unknown bytes it collected, and they are passed on so
                // that they round-trip.
                return Comment(
                    text = text,
                    subtext = subtext,
                    background_color = background_color,
                    text_max_lines = text_max_lines,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested IDSText values and drops unknownFields. The color and the line
            // count are kept as they are.
            public override fun redact(value: Comment): Comment = value.copy(
                text = value.text?.let(IDSText.ADAPTER::redact),
                subtext = value.subtext?.let(IDSText.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

}
