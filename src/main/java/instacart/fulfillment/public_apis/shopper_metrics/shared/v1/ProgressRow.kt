/*
 * Models a proto3 progress row: an optional nested FlexibleRow, a uint32 progress held in an Int,
 * and filled and unfilled colors, plus the bytes of unrecognised fields. Unlike a wrapper field,
 * progress and the colors use their defaults (0 and IDS_COLOR_UNKNOWN) to mean unset. The ADAPTER
 * leaves such values off the wire, so decoding cannot tell an explicit default from absence.
 * encodedSize and both encode overloads share the same default checks, decode rebuilds the row
 * through the constructor, and redact clears only the nested row and the unknown fields.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor

import okio.ByteString

/**
 * OMIT_IDENTITY on these fields means a value equal to its default is left off the wire: null, 0
 * or IDS_COLOR_UNKNOWN.
 */
class ProgressRow(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "flexibleRow",
        schemaIndex = 0
    )
    val flexible_row: FlexibleRow? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val progress: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "unfilledColor",
        schemaIndex = 2
    )
    val unfilled_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "filledColor",
        schemaIndex = 3
    )
    val filled_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProgressRow, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; derive changed rows with copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        flexible_row: FlexibleRow? = this.flexible_row,
        progress: Int = this.progress,
        unfilled_color: IDSColor = this.unfilled_color,
        filled_color: IDSColor = this.filled_color,
        unknownFields: ByteString = this.unknownFields
    ): ProgressRow = ProgressRow(flexible_row, progress, unfilled_color, filled_color,
            unknownFields)

    /**
     * unknownFields is compared too, so an unrecognised color kept there makes two otherwise equal
     * rows differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProgressRow) return false
        if (unknownFields != other.unknownFields) return false
        if (flexible_row != other.flexible_row) return false
        if (progress != other.progress) return false
        if (unfilled_color != other.unfilled_color) return false
        if (filled_color != other.filled_color) return false
        return true
    }

    /**
     * Cached in the superclass with 0 as the not-computed marker; an Int hashes to itself, so
     * progress 5 adds 5 to the running total after that total is multiplied by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (flexible_row?.hashCode() ?: 0)
            result = result * 37 + progress.hashCode()
            result = result * 37 + unfilled_color.hashCode()
            result = result * 37 + filled_color.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only flexible_row is skipped when unset; defaults still print, so ProgressRow() shows as
     * ProgressRow{progress=0, unfilled_color=IDS_COLOR_UNKNOWN, filled_color=IDS_COLOR_UNKNOWN}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (flexible_row != null) result += "flexible_row=$flexible_row"
        result += "progress=$progress"
        result += "unfilled_color=$unfilled_color"
        result += "filled_color=$filled_color"
        return result.joinToString(prefix = "ProgressRow{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProgressRow> = object : ProtoAdapter<ProgressRow>(
            FieldEncoding.LENGTH_DELIMITED, 
            ProgressRow::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.ProgressRow", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
        ) {
            // Uses the same default checks as both encode overloads, so the size matches the bytes
            // written; a row with all defaults and no unknown fields sizes to 0.
            override fun encodedSize(value: ProgressRow): Int {
                var size = value.unknownFields.size
                size += if (value.flexible_row != null) FlexibleRow.ADAPTER.encodedSizeWithTag(1,
                        value.flexible_row) else 0
                size += if (value.progress != 0) ProtoAdapter.UINT32.encodedSizeWithTag(2,
                        value.progress) else 0
                size += if (value.unfilled_color != IDSColor.IDS_COLOR_UNKNOWN)
                        IDSColor.ADAPTER.encodedSizeWithTag(3, value.unfilled_color) else 0
                size += if (value.filled_color != IDSColor.IDS_COLOR_UNKNOWN)
                        IDSColor.ADAPTER.encodedSizeWithTag(4, value.filled_color) else 0
                return size
            }

            // Fields are written in ascending tag order, followed by the unknown fields.
            override fun encode(writer: ProtoWriter, value: ProgressRow) {
                if (value.flexible_row != null) FlexibleRow.ADAPTER.encodeWithTag(writer, 1,
                        value.flexible_row)
                if (value.progress != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.progress)
                if (value.unfilled_color != IDSColor.IDS_COLOR_UNKNOWN)
                        IDSColor.ADAPTER.encodeWithTag(writer, 3, value.unfilled_color)
                if (value.filled_color != IDSColor.IDS_COLOR_UNKNOWN)
                        IDSColor.ADAPTER.encodeWithTag(writer, 4, value.filled_color)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so this runs the forward
            // steps in reverse to give the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: ProgressRow) {
                writer.writeBytes(value.unknownFields)
                if (value.filled_color != IDSColor.IDS_COLOR_UNKNOWN)
                        IDSColor.ADAPTER.encodeWithTag(writer, 4, value.filled_color)
                if (value.unfilled_color != IDSColor.IDS_COLOR_UNKNOWN)
                        IDSColor.ADAPTER.encodeWithTag(writer, 3, value.unfilled_color)
                if (value.progress != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.progress)
                if (value.flexible_row != null) FlexibleRow.ADAPTER.encodeWithTag(writer, 1,
                        value.flexible_row)
            }

            // Locals start at the constructor defaults, so a missing tag leaves its default in
            // place, and a repeated tag overwrites the earlier value.
            override fun decode(reader: ProtoReader): ProgressRow {
                var flexible_row: FlexibleRow? = null
                var progress = 0
                var unfilled_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
                var filled_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> flexible_row = FlexibleRow.ADAPTER.decode(reader)
                        // UINT32 yields the raw 32 bits as an Int, so values above Int.MAX_VALUE
                        // read as negative numbers.
                        2 -> progress = ProtoAdapter.UINT32.decode(reader)
                        // A color number with no IDSColor constant leaves the property at its
                        // prior value and is saved as a varint unknown field under this tag, so a
                        // later encode still emits it.
                        3 -> try {
                            unfilled_color = IDSColor.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tag 4 is handled the same way: if the wire holds a number such as 99
                        // that has no constant, filled_color stays IDS_COLOR_UNKNOWN unless an
                        // earlier tag 4 set it, and 99 is kept in unknownFields.
                        4 -> try {
                            filled_color = IDSColor.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProgressRow(
                    flexible_row = flexible_row,
                    progress = progress,
                    unfilled_color = unfilled_color,
                    filled_color = filled_color,
                    unknownFields = unknownFields
                )
            }

            // Only the nested FlexibleRow goes through its adapter's redact, and unknown fields
            // are cleared; progress and both colors are returned unchanged.
            override fun redact(value: ProgressRow): ProgressRow = value.copy(
                flexible_row = value.flexible_row?.let { FlexibleRow.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
