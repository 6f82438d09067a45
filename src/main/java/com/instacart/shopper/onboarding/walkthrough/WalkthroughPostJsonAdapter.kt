/*
 * Reads and writes WalkthroughPost as an object with keys step and data, and reads or writes the
 * nested WalkthroughPostData through its own adapter from moshi. Both keys are optional. Absent
 * ones fall back to "shopper_walkthrough" and a default WalkthroughPostData, so {} parses to that
 * step with completed true. A key present with null is collected as an error, and one exception is
 * thrown after the object closes. toJson always writes both keys.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

// Adds the error for a property whose JSON value was null.
private fun Set<String>.reportMissing(propertyName: String, jsonName: String, reader: JsonReader): Set<String> =
    this + Util.unexpectedNull(propertyName, jsonName, reader).message.orEmpty()

internal class WalkthroughPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalkthroughPost>() {

    val options: JsonReader.Options = JsonReader.Options.of("step", "data")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "step")

    // This adapter comes from the same Moshi, so the inner object follows the data adapter's own
    // rules, including completed defaulting to true.
    val walkthroughPostDataAdapter: JsonAdapter<WalkthroughPostData> = moshi.adapter(WalkthroughPostData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): WalkthroughPost {
        reader.beginObject()

        var step: String? = null
        var data: WalkthroughPostData? = null

        var error: Set<String> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    step = stringAdapter.fromJson(reader) ?: run {
                        error = error.reportMissing("step", "step", reader)
                        null
                    }
                }
                1 -> {
                    // The nested adapter consumes the whole inner object, braces included, before
                    // the loop reads the next key.
                    data = walkthroughPostDataAdapter.fromJson(reader) ?: run {
                        error = error.reportMissing("data_", "data", reader)
                        null
                    }
                }
                -1 -> {
                    // Names outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        // These fallbacks repeat the literal class defaults, so a default has to be changed in
        // both places to stay consistent.
        return WalkthroughPost(
            step = step ?: "shopper_walkthrough",
            data = data ?: WalkthroughPostData()
        )
    }

    // A null value throws instead of writing JSON null.
    override fun toJson(writer: JsonWriter, value: WalkthroughPost?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step")
        stringAdapter.toJson(writer, value.step)

        writer.name("data")
        walkthroughPostDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WalkthroughPost)"
}
