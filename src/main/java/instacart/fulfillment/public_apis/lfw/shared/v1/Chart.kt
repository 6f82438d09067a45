/*
 * Holds one chart as an immutable protobuf message: an optional title, an optional alert text, an
 * ordered list of ChartValue entries, and any field bytes the schema does not recognize. The
 * companion Wire ProtoAdapter sizes, encodes, decodes and redacts the chart. It hands each list
 * entry to ChartValue.ADAPTER, so a Chart's bytes contain its values' bytes. Decoding fills local
 * variables tag by tag and builds the Chart once the input ends. Equality and hashing cover the
 * same four parts, and the hash is cached after its first use.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * title and alert_text use the string wrapper adapter, so null means the field is absent on the
 * wire, while an empty string is still sent. The list parameter is stored through immutableCopyOf
 * in the class body.
 */
class Chart(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0,
    )
    val title: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "alertText",
        schemaIndex = 1,
    )
    val alert_text: String? = null,
    chart_values: List<ChartValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Chart, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 3 is repeated: each element goes on the wire as its own tag-3 entry, and decode appends
     * the entries in the order they are read.
     */
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.ChartValue#ADAPTER",
        jsonName = "chartValues",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    val chart_values: List<ChartValue> = immutableCopyOf("chart_values", chart_values)

    /**
     * redact relies on this to replace some parts while keeping the others.
     */
    fun copy(
        title: String? = this.title,
        alert_text: String? = this.alert_text,
        chart_values: List<ChartValue> = this.chart_values,
        unknownFields: ByteString = this.unknownFields,
    ): Chart = Chart(title, alert_text, chart_values, unknownFields)

    /**
     * unknownFields are compared first, so two charts with equal known fields but different
     * unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Chart) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (alert_text != other.alert_text) return false
        if (chart_values != other.chart_values) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
     * that really is 0 is therefore recomputed on every call. Each step multiplies by 37 and adds
     * the next part, and a null string counts as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (alert_text?.hashCode() ?: 0)
            result = result * 37 + chart_values.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null strings and an empty list are left out, so Chart() prints as Chart{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (title != null) result += """title=$title"""
        if (alert_text != null) result += """alert_text=$alert_text"""
        if (chart_values.isNotEmpty()) result += """chart_values=$chart_values"""
        return result.joinToString(prefix = "Chart{", separator = ", ", postfix = "}")
    }

    /**
     * Builders are unavailable here, so this always throws AssertionError.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Chart> = object : ProtoAdapter<Chart>(
            FieldEncoding.LENGTH_DELIMITED, 
            Chart::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.Chart", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/shared/v1/chart.proto"
        ) {
            // This must count exactly what encode writes. Null strings add nothing, an empty list
            // adds 0 bytes, and the unknownFields length is added in full because encode appends
            // those bytes unchanged.
            override fun encodedSize(value: Chart): Int {
                var size = value.unknownFields.size
                if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
                if (value.alert_text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.alert_text)
                size += ChartValue.ADAPTER.asRepeated().encodedSizeWithTag(3, value.chart_values)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Chart) {
                if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
                if (value.alert_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.alert_text)
                ChartValue.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.chart_values)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backward. Parts are therefore
            // written in the opposite order, unknown bytes first and title last, which gives the
            // same bytes as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: Chart) {
                writer.writeBytes(value.unknownFields)
                ChartValue.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.chart_values)
                if (value.alert_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.alert_text)
                if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
            }

            // If tag 1 or 2 appears twice, the later value overwrites the earlier one, while tag-3
            // entries accumulate. Any other tag is kept in unknownFields rather than dropped.
            override fun decode(reader: ProtoReader): Chart {
                var title: String? = null
                var alert_text: String? = null
                val chart_values = mutableListOf<ChartValue>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> alert_text = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> chart_values.add(ChartValue.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Chart(
                    title = title,
                    alert_text = alert_text,
                    chart_values = chart_values,
                    unknownFields = unknownFields
                )
            }

            // Each string goes through the wrapper adapter's redact, and each list entry goes
            // through ChartValue.ADAPTER's redact; unknownFields are cleared.
            override fun redact(value: Chart): Chart = value.copy(
                title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
                alert_text = value.alert_text?.let(ProtoAdapter.STRING_VALUE::redact),
                chart_values = value.chart_values.redactElements(ChartValue.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
