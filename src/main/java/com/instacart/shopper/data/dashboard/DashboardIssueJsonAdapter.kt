/*
 * Converts DashboardIssue to and from a JSON object with title and started_at keys, both read and
 * written by one shared String adapter. fromJson collects null and missing-key errors for both
 * fields before throwing once, so a caller sees every problem in the object together. Since
 * neither field has a default, no mask is kept and the result is built directly.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DashboardIssueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardIssue>() {
    /**
     * Position 0 maps to title and 1 to started_at in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "started_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun toString(): String = "GeneratedJsonAdapter(DashboardIssue)"

    override fun fromJson(reader: JsonReader): DashboardIssue {
        // Errors are collected and reported together once the object has been read.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        // titleSet records that a null title was already reported, so the missing check below
        // skips it.
        var titleSet = false
        var startedAt: String? = null
        var startedAtSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value__ = stringAdapter.fromJson(reader)
                    if (value__ == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleSet = true
                    } else {
                        title = value__
                    }
                }
                1 -> {
                    val value__ = stringAdapter.fromJson(reader)
                    if (value__ == null) {
                        // The message uses both the Kotlin name startedAt and the JSON name
                        // started_at, so either can be traced.
                        errors = errors + Util.unexpectedNull("startedAt", "started_at", reader).message
                        startedAtSet = true
                    } else {
                        startedAt = value__
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleSet && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        // For example, an object holding only title ends here with one missing-property error for
        // started_at and throws below.
        if (!startedAtSet && startedAt == null) {
            errors = errors + Util.missingProperty("startedAt", "started_at", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with no errors, so both locals are non-null and the !! cannot fail.
        return DashboardIssue(
            title = title!!,
            startedAt = startedAt!!
        )
    }

    /**
     * Writes started_at exactly as stored; no date parsing or formatting happens here.
     */
    override fun toJson(writer: JsonWriter, value: DashboardIssue?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("started_at")
        stringAdapter.toJson(writer, value.startedAt)
        writer.endObject()
    }
}
