/*
 * Converts BatchDescriptionOverview to and from a JSON object with Moshi. fromJson walks the
 * object's keys once, matching each through the options table and storing its string. Only after
 * the object ends does it check which required values never arrived, then throws one
 * JsonDataException listing every problem. toJson writes both keys in a fixed order through the
 * same string adapter. The options table and the adapter are built once per instance and shared by
 * both directions.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatchDescriptionOverviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchDescriptionOverview>() {
    /**
     * selectName returns the index of the matched key in this list, so 0 is title and 1 is
     * subtitle; reordering it changes which branch of fromJson handles each key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("BatchDescriptionOverview").append(')') }

    override fun fromJson(reader: JsonReader): BatchDescriptionOverview {
        // Problems are collected and reported together after the whole object was read.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var subtitle: String? = null
        // These flags record an explicit JSON null, so the later missing-property check does not
        // add a second error for the same key.
        var title_was_null = false
        var subtitle_was_null = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null is recorded as an error but reading continues, so later keys are
                    // still checked; if a key repeats, the last non-null value wins, yet an
                    // earlier null still fails the whole read.
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("title", "title", reader).message
                        title_was_null = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("subtitle", "subtitle", reader).message
                        subtitle_was_null = true
                    } else {
                        subtitle = value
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
        var result_title = title
        var result_subtitle = subtitle
        // For example {"subtitle":"x"} leaves title null with no null flag, so a missing-title
        // error is added, while {"title":null} adds only the earlier null error.
        if (!title_was_null && result_title == null) {
            errors += Util.missingProperty("title", "title", reader).message
        }
        if (result_subtitle == null && !subtitle_was_null) {
            errors += Util.missingProperty("subtitle", "subtitle", reader).message
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions cannot fail here because any null title or subtitle already
        // produced an error and a throw above.
        return BatchDescriptionOverview(
            title = result_title!!,
            subtitle = result_subtitle!!)
    }

    override fun toJson(writer: JsonWriter, value_: BatchDescriptionOverview?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }
}
