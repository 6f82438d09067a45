/*
 * Defines an immutable protobuf message that holds a row's type, an optional text and an image,
 * together with the Wire ProtoAdapter that sizes, writes, reads and redacts it. Both encode paths
 * and encodedSize skip any field still at its default, so an all-default row encodes to only its
 * retained unknown bytes. decode starts from those defaults and overwrites them tag by tag.
 * Unrecognized tags and unknown enum numbers are kept in unknownFields so they survive a
 * re-encode. equals, hashCode and copy all treat unknownFields as part of the value.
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
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Represents a single row entry within the [Section]. The Row has a [RowType],
 * an optional [IDSText] and a [RowImage].
 */
public class Row(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.lfw.help.v1.RowType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rowType",
        schemaIndex = 0,
    )
    public val row_type: RowType = RowType.ROW_TYPE_UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val text: IDSText? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.lfw.help.v1.RowImage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val image: RowImage = RowImage.ROW_IMAGE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Row, Nothing>(ADAPTER, unknownFields) {
    /**
     * unknownFields is compared along with the declared fields, so two rows that differ only in
     * retained unknown bytes are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Row) return false
        if (unknownFields != other.unknownFields) return false
        if (row_type != other.row_type) return false
        if (text != other.text) return false
        if (image != other.image) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where zero means not yet computed, so
     * a row whose hash is really zero is recomputed on every call. A null text contributes 0
     * through Kotlin's nullable hashCode.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + row_type.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + image.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * text is left out when null, but row_type and image always print, even at their defaults, for
     * example Row{row_type=ROW_TYPE_UNKNOWN, image=ROW_IMAGE_UNKNOWN}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """row_type=$row_type"""
        if (text != null) result += """text=$text"""
        result += """image=$image"""
        return result.joinToString(prefix = "Row{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new Row, and any argument not passed keeps this row's value, including
     * unknownFields.
     */
    public fun copy(
        row_type: RowType = this.row_type,
        text: IDSText? = this.text,
        image: RowImage = this.image,
        unknownFields: ByteString = this.unknownFields,
    ): Row = Row(row_type, text, image, unknownFields)

    /**
     * Always throws AssertionError, so callers must use copy to derive a changed row.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Row> = object : ProtoAdapter<Row>(
            FieldEncoding.LENGTH_DELIMITED, 
            Row::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.help.v1.Row", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/help/v1/help_content.proto"
        ) {
            // Adds the retained unknown bytes to the tagged size of each non-default field. It
            // must skip exactly the fields that encode skips, or the computed size will not match
            // the bytes written.
            public override fun encodedSize(`value`: Row): Int {
                var size = value.unknownFields.size
                if (value.row_type != RowType.ROW_TYPE_UNKNOWN) size +=
                        RowType.ADAPTER.encodedSizeWithTag(1, value.row_type)
                if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
                if (value.image != RowImage.ROW_IMAGE_UNKNOWN) size +=
                        RowImage.ADAPTER.encodedSizeWithTag(3, value.image)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Row) {
                // Under proto3 identity omission, the zero enum constants are never written, and a
                // reader restores them as the default.
                if (value.row_type != RowType.ROW_TYPE_UNKNOWN) RowType.ADAPTER.encodeWithTag(writer,
                        1, value.row_type)
                if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
                if (value.image != RowImage.ROW_IMAGE_UNKNOWN) RowImage.ADAPTER.encodeWithTag(writer,
                        3, value.image)
                // Unknown fields go after the known ones, so they keep their place behind the
                // declared tags.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from back to front. Writing unknownFields first
            // and the tags in descending order therefore yields the same byte order as the forward
            // encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: Row) {
                writer.writeBytes(value.unknownFields)
                if (value.image != RowImage.ROW_IMAGE_UNKNOWN) RowImage.ADAPTER.encodeWithTag(writer,
                        3, value.image)
                if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
                if (value.row_type != RowType.ROW_TYPE_UNKNOWN) RowType.ADAPTER.encodeWithTag(writer,
                        1, value.row_type)
            }

            public override fun decode(reader: ProtoReader): Row {
                // These defaults remain for every tag that is absent from the input.
                var row_type: RowType = RowType.ROW_TYPE_UNKNOWN
                var text: IDSText? = null
                var image: RowImage = RowImage.ROW_IMAGE_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // If a number has no constant, for example row_type 7, row_type stays
                    // ROW_TYPE_UNKNOWN and 7 is stored as a varint unknown field under tag 1, so
                    // re-encoding keeps it.
                    1 -> try {
                        row_type = RowType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                    }
                    // If tag 2 appears more than once, each decoded value replaces the one before
                    // it.
                    2 -> text = IDSText.ADAPTER.decode(reader)
                    3 -> try {
                        image = RowImage.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                  }
                }
                return Row(
                  row_type = row_type,
                  text = text,
                  image = image,
                  unknownFields = unknownFields
                )
            }

            // Redaction passes text through IDSText's redact and drops unknownFields, while
            // row_type and image pass through unchanged.
            public override fun redact(`value`: Row): Row = value.copy(
                text = value.text?.let(IDSText.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
