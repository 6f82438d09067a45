/*
 * Reads and writes BatchEarningsOverview as a JSON object through Moshi. fromJson makes a single
 * pass over the object's keys, dispatching by index from the options table into one of three
 * string slots, and skips keys it does not know. After endObject it adds a missing-property error
 * for each slot that is still null and was not set to JSON null, then throws once if any error was
 * collected. toJson emits header, title and subtitle in that order with the one string adapter.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatchEarningsOverviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchEarningsOverview>() {
    /**
     * Indices 0, 1 and 2 from selectName map to header, title and subtitle in the when below, so
     * this order and the branch numbers must change together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("header", "title", "subtitle")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "header")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BatchEarningsOverview").append(')')
    }

    override fun fromJson(reader: JsonReader): BatchEarningsOverview {
        // Problems are collected and reported together after the whole object was read.
        var errors: Set<String?> = emptySet()
        var header: String? = null
        var title: String? = null
        var subtitle: String? = null
        // Set when a key was present with JSON null, so that key gets only the null error and not
        // also a missing-property one.
        var header_was_null = false
        var title_was_null = false
        var subtitle_was_null = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("header", "header", reader).message
                        header_was_null = true
                    } else {
                        header = value
                    }
                }
                1 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("title", "title", reader).message
                        title_was_null = true
                    } else {
                        title = value
                    }
                }
                2 -> {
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
                    // skipName has already consumed the unknown key, so this drops its value of
                    // any shape, including nested objects or arrays, and leaves the reader on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result_header = header
        var result_title = title
        var result_subtitle = subtitle
        // Example: {"header":null,"title":"a"} skips this header check because of its null flag
        // but fails the subtitle check, so the exception message has two lines.
        if (!header_was_null && result_header == null) {
            errors += Util.missingProperty("header", "header", reader).message
        }
        if (!title_was_null && result_title == null) {
            errors += Util.missingProperty("title", "title", reader).message
        }
        if (result_subtitle == null && !subtitle_was_null) {
            errors += Util.missingProperty("subtitle", "subtitle", reader).message
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return BatchEarningsOverview(
            header = result_header!!,
            title = result_title!!,
            subtitle = result_subtitle!!)
    }

    override fun toJson(writer: JsonWriter, value_: BatchEarningsOverview?) {
        // Writing a null value directly throws; wrapping the adapter with nullSafe emits JSON null
        // instead.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        this.stringAdapter.toJson(writer, value_.header)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }
}
