/*
 * Holds one chart entry as an immutable proto3 message: a label, a numeric value and two display
 * flags, plus unrecognized field bytes. The companion Wire ProtoAdapter sizes, encodes, decodes
 * and redacts the entry, and Chart's adapter calls it once per element of chart_values. Every
 * field has a non-null default ("", 0.0, false), and the adapter leaves a field off the wire when
 * it holds that default. Decoding starts from the same defaults, so an omitted field comes back
 * unchanged. Equality and hashing cover all five parts, and the hash is cached after its first
 * use.
 */
package instacart.fulfillment.public_apis.lfw.shared.v1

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
 * OMIT_IDENTITY marks fields that are skipped on the wire at their default value, so an omitted
 * field and one sent at its default decode the same way.
 */
class ChartValue(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val label: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "chartValue",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val chart_value: Double = 0.0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val muted: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val bolded: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChartValue, Nothing>(ADAPTER, unknownFields) {
    /**
     * redact uses this to clear only unknownFields.
     */
    fun copy(
        label: String = this.label,
        chart_value: Double = this.chart_value,
        muted: Boolean = this.muted,
        bolded: Boolean = this.bolded,
        unknownFields: ByteString = this.unknownFields,
    ): ChartValue = ChartValue(label, chart_value, muted, bolded, unknownFields)

    /**
     * chart_value is compared numerically. A copy holding NaN therefore does not equal the
     * original, although the identity check still makes an instance equal to itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChartValue) return false
        if (unknownFields != other.unknownFields) return false
        if (label != other.label) return false
        if (chart_value != other.chart_value) return false
        if (muted != other.muted) return false
        if (bolded != other.bolded) return false
        return true
    }

    /**
     * This uses the same cache rule as Chart, with 0 meaning not yet computed. The parts are mixed
     * in the order unknownFields, label, chart_value, muted, bolded, and each step computes result
     * * 37 plus the next part's hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + label.hashCode()
            result = result * 37 + chart_value.hashCode()
            result = result * 37 + muted.hashCode()
            result = result * 37 + bolded.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Unlike Chart, every field is printed, defaults included, and label passes through sanitize
     * first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """label=${sanitize(label)}"""
        result += """chart_value=$chart_value"""
        result += """muted=$muted"""
        result += """bolded=$bolded"""
        return result.joinToString(prefix = "ChartValue{", separator = ", ", postfix = "}")
    }

    /**
     * Builders are unavailable here, so this always throws AssertionError.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChartValue> = object : ProtoAdapter<ChartValue>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChartValue::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.ChartValue", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/shared/v1/chart.proto"
        ) {
            // This mirrors the checks in both encode methods, so a ChartValue at its defaults with
            // no unknown fields sizes to 0. For example, label "a" alone costs one key byte, one
            // length byte and one data byte, 3 in total. muted = true alone costs 2, and any
            // written chart_value costs 9.
            override fun encodedSize(value: ChartValue): Int {
                var size = value.unknownFields.size
                if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
                // equals tells -0.0 apart from 0.0, so -0.0 is still written and keeps its sign,
                // while 0.0 is left out.
                if (!value.chart_value.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.chart_value)
                if (value.muted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.muted)
                if (value.bolded != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.bolded)
                return size
            }

            // Fields are written in ascending tag order, and the unknownFields bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, value: ChartValue) {
                if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                if (!value.chart_value.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.chart_value)
                if (value.muted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.muted)
                if (value.bolded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.bolded)
                writer.writeBytes(value.unknownFields)
            }

            // Because the writer works back to front, this runs in reverse: unknownFields first
            // and label last, which yields the same bytes as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ChartValue) {
                writer.writeBytes(value.unknownFields)
                if (value.bolded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.bolded)
                if (value.muted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.muted)
                if (!value.chart_value.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.chart_value)
                if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
            }

            // A tag that appears twice keeps its last value, and unrecognized tags are collected
            // into unknownFields.
            override fun decode(reader: ProtoReader): ChartValue {
                var label: String = ""
                var chart_value: Double = 0.0
                var muted: Boolean = false
                var bolded: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> label = ProtoAdapter.STRING.decode(reader)
                        2 -> chart_value = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> muted = ProtoAdapter.BOOL.decode(reader)
                        4 -> bolded = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChartValue(
                    label = label,
                    chart_value = chart_value,
                    muted = muted,
                    bolded = bolded,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared. label, chart_value and both flags come back
            // unchanged, because none of their annotations marks them as redacted.
            override fun redact(value: ChartValue): ChartValue = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
