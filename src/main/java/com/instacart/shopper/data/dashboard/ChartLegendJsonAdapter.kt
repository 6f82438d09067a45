/*
 * Reads and writes ChartLegend as an object with one key, entries, and hands the list to a Moshi
 * adapter for List<ChartLegendEntry>, which handles each element in turn. A present entries key
 * clears bit 0x1 of a mask. This lets fromJson tell a missing key, which yields the default empty
 * list, from a supplied one.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ChartLegendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChartLegend>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entries")

    private val listOfNullableEAdapter: JsonAdapter<List<ChartLegendEntry>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ChartLegendEntry::class.java), emptySet(), "entries")

    override fun toString(): String = "GeneratedJsonAdapter(ChartLegend)"

    override fun fromJson(reader: JsonReader): ChartLegend {
        // Errors are collected and reported together once the object has been read.
        var errors: Set<String?> = emptySet()
        var entries: List<ChartLegendEntry>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for entries is an error rather than a fallback to the
                    // empty default.
                    val value__ = listOfNullableEAdapter.fromJson(reader)
                    if (value__ == null) {
                        errors = errors + Util.unexpectedNull("entries", "entries", reader).message
                    } else {
                        entries = value__
                    }
                    // The bit is cleared even on null, but the error check below throws before the
                    // mask is ever used.
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bit 0x1 cleared is -2, meaning entries was read and is non-null at this point.
        return if (mask0 == -2) {
            ChartLegend(
                entries = entries!!
            )
        } else {
            ChartLegend()
        }
    }

    /**
     * Null input throws; an empty entries list is written as an empty JSON array.
     */
    override fun toJson(writer: JsonWriter, value: ChartLegend?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        listOfNullableEAdapter.toJson(writer, value.entries)
        writer.endObject()
    }
}
