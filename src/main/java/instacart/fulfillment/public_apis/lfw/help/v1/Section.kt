/*
 * Defines an immutable protobuf message that groups an optional title with an ordered list of Row
 * entries, plus the ProtoAdapter that sizes, writes, reads and redacts it. Each row is written as
 * its own tag-2 entry through Row.ADAPTER, so Section's encoding nests Row's encoding, and decode
 * collects the rows back in wire order. The rows argument is stored through Wire's
 * immutableCopyOf, so the message does not hold the caller's mutable list. Unknown tags are kept
 * in unknownFields for round-tripping and count toward equality and hashing.
 */
package instacart.fulfillment.public_apis.lfw.help.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Section defines the common grouping across [Row] entries for the
 * Help Center.
 */
public class Section(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val title: IDSText? = null,
    rows: List<Row> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Section, Nothing>(ADAPTER, unknownFields) {
    /**
     * This field is declared in the body rather than the constructor so the constructor argument
     * can pass through immutableCopyOf before it is stored. REPEATED means zero or more tag-2
     * entries.
     */
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.lfw.help.v1.Row#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    public val rows: List<Row> = immutableCopyOf("rows", rows)

    /**
     * Rows are compared through List equality, element by element, so the same rows in a different
     * order make two sections unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Section) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (rows != other.rows) return false
        return true
    }

    /**
     * The hash is cached like Row's, with zero meaning not yet computed. rows.hashCode combines
     * every row's own hash, so a large list is walked only on the first call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + rows.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * A null title and an empty rows list are both omitted, so an all-default Section prints as
     * Section{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (title != null) result += """title=$title"""
        if (rows.isNotEmpty()) result += """rows=$rows"""
        return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
    }

    /**
     * The rows passed here go through the constructor again, so the new Section stores them
     * through immutableCopyOf too.
     */
    public fun copy(
        title: IDSText? = this.title,
        rows: List<Row> = this.rows,
        unknownFields: ByteString = this.unknownFields,
    ): Section = Section(title, rows, unknownFields)

    /**
     * Always throws AssertionError, so callers must use copy to derive a changed section.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
            FieldEncoding.LENGTH_DELIMITED, 
            Section::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.help.v1.Section", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/help/v1/help_content.proto"
        ) {
            // asRepeated sizes each row as a separate tag-2 field, and an empty list adds 0. For
            // example, two rows that each encode to 5 bytes add 2 × (1 key byte + 1 length byte +
            // 5) = 14.
            public override fun encodedSize(`value`: Section): Int {
                var size = value.unknownFields.size
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                size += Row.ADAPTER.asRepeated().encodedSizeWithTag(2, value.rows)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Section) {
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                // Rows are written in list order after the title, which is the order decode
                // rebuilds them in.
                Row.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rows)
                writer.writeBytes(value.unknownFields)
            }

            // The order is the reverse of the forward encode, because ReverseProtoWriter prepends:
            // unknownFields come first, then rows, then title.
            public override fun encode(writer: ReverseProtoWriter, `value`: Section) {
                writer.writeBytes(value.unknownFields)
                Row.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rows)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            public override fun decode(reader: ProtoReader): Section {
                var title: IDSText? = null
                // Each tag-2 entry is appended in the order it arrives, so rows interleaved with
                // other tags on the wire are still all collected.
                val rows = mutableListOf<Row>()
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // If tag 1 repeats, each decoded title replaces the one before it.
                    1 -> title = IDSText.ADAPTER.decode(reader)
                    2 -> rows.add(Row.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                  }
                }
                return Section(
                  title = title,
                  rows = rows,
                  unknownFields = unknownFields
                )
            }

            // Title and every row are redacted, with Row.ADAPTER redacting each row's text and
            // dropping its unknown fields. Row order is kept, and this section's unknownFields are
            // dropped.
            public override fun redact(`value`: Section): Section = value.copy(
                title = value.title?.let(IDSText.ADAPTER::redact),
                rows = value.rows.redactElements(Row.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
