/*
 * Reads and writes ReportIncidentFormResponse as a JSON object with Moshi. It delegates each field
 * to Moshi's adapters for ReportForm and Summary. Reading gathers every null or missing required
 * field into one error set and throws once at the end. Writing always emits both keys. Unknown
 * keys are skipped on read.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReportIncidentFormResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportIncidentFormResponse>() {
    /**
     * The order of names sets the indexes 0 and 1 that the when branches below match on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("report_form", "report_summary")

    private val reportFormAdapter: JsonAdapter<ReportForm> =
        moshi.adapter(ReportForm::class.java, emptySet(), "reportForm")

    private val summaryAdapter: JsonAdapter<Summary> =
        moshi.adapter(Summary::class.java, emptySet(), "reportSummary")

    override fun fromJson(reader: JsonReader): ReportIncidentFormResponse {
        // Errors are collected rather than thrown at once, so a single exception reports every bad
        // field.
        var errors: Set<String?> = emptySet()
        var reportForm: ReportForm? = null
        var reportSummary: Summary? = null
        // Set when the JSON holds an explicit null for the property.
        var reportFormNull = false
        var reportSummaryNull = false
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value replaces the earlier one.
                    val value = reportFormAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("reportForm", "report_form", reader).message
                        reportFormNull = true
                        continue@loop
                    }
                    reportForm = value
                }
                1 -> {
                    val value = summaryAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("reportSummary", "report_summary", reader).message
                        reportSummaryNull = true
                        continue@loop
                    }
                    reportSummary = value
                }
            }
        }
        reader.endObject()
        if (!reportFormNull && reportForm == null) {
            errors = errors + Util.missingProperty("reportForm", "report_form", reader).message
        }
        if (reportSummary == null && !reportSummaryNull) {
            errors = errors + Util.missingProperty("reportSummary", "report_summary", reader).message
        }
        if (errors.isNotEmpty()) {
            // Messages are joined with newlines into one exception message.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both values are non-null here, because a null or missing field would already have thrown
        // above.
        return ReportIncidentFormResponse(
            reportForm = reportForm!!,
            reportSummary = reportSummary!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportIncidentFormResponse?) {
        // A null value is rejected, so callers must wrap the adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("report_form")
        reportFormAdapter.toJson(writer, value.reportForm)
        writer.name("report_summary")
        summaryAdapter.toJson(writer, value.reportSummary)
        writer.endObject()
    }

    /**
     * 52 is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ReportIncidentFormResponse").append(')')
    }
}
