/*
 * Reads and writes PartnerPickMetricsAssociateMetric as a JSON object through Moshi. fromJson
 * matches each key against an options table by index and decodes values with one shared String
 * adapter. It gathers every explicit-null error and throws them together once the object is
 * consumed; toJson writes the three fields in a fixed order.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerPickMetricsAssociateMetricJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PartnerPickMetricsAssociateMetric>() {

    /**
     * selectName returns the position in this list, so the when branches 0, 1, 2 depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metric_name", "team_average",
            "current_value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "metricName")

    override fun fromJson(reader: JsonReader): PartnerPickMetricsAssociateMetric {
        // Messages are collected rather than thrown at once; as a Set, duplicate messages
        // collapse. For example, {"metric_name":null,"team_average":null} yields two messages
        // joined by a newline.
        var errors: Set<String> = emptySet()
        var metricName: String? = null
        var teamAverage: String? = null
        var currentValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys give -1; for example, {"metric_name":"Pick rate","extra":1} skips
            // "extra" and returns ("Pick rate", "", "").
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    // Only a JSON null is an error here; a key that is simply missing leaves the
                    // local null and falls back to the default.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("metricName", "metric_name", reader).message.orEmpty()
                    } else {
                        // If a key repeats, the last non-null value wins.
                        metricName = result
                    }
                }

                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("teamAverage", "team_average", reader).message.orEmpty()
                    } else {
                        teamAverage = result
                    }
                }

                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("currentValue", "current_value", reader).message.orEmpty()
                    } else {
                        currentValue = result
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole value, including nested objects or arrays, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so the reader has consumed the full object before the exception
        // is thrown.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Absent fields take the class defaults.
        return PartnerPickMetricsAssociateMetric(metricName ?: "",
                teamAverage ?: "",
                currentValue ?: "")
    }

    override fun toJson(writer: JsonWriter, value: PartnerPickMetricsAssociateMetric?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is always metric_name, team_average, current_value, regardless of the order
        // read.
        writer.beginObject()
        writer.name("metric_name")
        stringAdapter.toJson(writer, value.metricName)
        writer.name("team_average")
        stringAdapter.toJson(writer, value.teamAverage)
        writer.name("current_value")
        stringAdapter.toJson(writer, value.currentValue)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(" + "PartnerPickMetricsAssociateMetric" + ")")
        }
    }
}
