/*
 * Reads and writes WalkthroughPostData as an object with one optional boolean key, completed. An
 * absent key gives completed = true, so {} and {"completed":true} parse the same. A key whose
 * value reads as null is reported instead of defaulted. Unknown keys are skipped, and toJson
 * always writes the key.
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

internal class WalkthroughPostDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalkthroughPostData>() {

    val options: JsonReader.Options = JsonReader.Options.of("completed")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "completed")

    override fun fromJson(reader: JsonReader): WalkthroughPostData {
        reader.beginObject()

        var completed: Boolean? = null

        var error: Set<String> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Only a value the adapter returns as null lands here. There is no unset
                    // check, because a missing key falls back to true below.
                    completed = booleanAdapter.fromJson(reader) ?: run {
                        error = error.reportMissing("completed", "completed", reader)
                        null
                    }
                }
                -1 -> {
                    // Unrecognised names and their values are consumed so the loop stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        // The literal true repeats the class default, so changing the default in
        // WalkthroughPostData alone would not change what parsing yields.
        return WalkthroughPostData(
            completed = completed ?: true
        )
    }

    // A null value throws instead of writing JSON null; wrap with nullSafe() to allow it.
    override fun toJson(writer: JsonWriter, value: WalkthroughPostData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WalkthroughPostData)"
}
