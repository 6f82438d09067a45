/*
 * Converts HistoricalSummaries to and from a JSON object with the keys "title" and "summaries"
 * through Moshi, using a String adapter and a List<Summary> adapter built once in the constructor.
 * Reading collects every problem before throwing one combined exception, and writing a non-null
 * value emits both keys in order.
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class HistoricalSummariesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoricalSummaries>() {
    /**
     * selectName returns an index into this list, so 0 is title and 1 is summaries, and the when
     * branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "summaries")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfNullableEAdapter: JsonAdapter<List<Summary>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Summary::class.java), emptySet(),
            "summaries")

    override fun fromJson(reader: JsonReader): HistoricalSummaries {
        // Problems are collected and reported together after the whole object is read
        var errors: Set<String> = emptySet()
        var title: String? = null
        // Marks an explicit JSON null so the missing-title check below does not add a second error
        // for the same key.
        var titleWasNull = false
        var summaries: List<Summary>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("summaries", "summaries", reader).message.orEmpty()
                    } else {
                        summaries = value
                    }
                }
                -1 -> {
                    // Unknown names and their values are skipped, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (title == null && !titleWasNull) {
            errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        // For example, {"summaries": null} yields two messages, one for the null summaries and one
        // for the missing title, thrown together joined by newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // title cannot be null here because a null or absent title has already thrown, and absent
        // summaries become an empty list.
        return HistoricalSummaries(
            title = title!!,
            summaries = summaries ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: HistoricalSummaries?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("summaries")
        listOfNullableEAdapter.toJson(writer, value.summaries)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HistoricalSummaries)"
}
