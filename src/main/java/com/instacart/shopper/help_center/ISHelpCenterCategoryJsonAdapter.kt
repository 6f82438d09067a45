/*
 * Converts ISHelpCenterCategory to and from JSON through Moshi, using one String adapter for both
 * fields. fromJson reads keys in one pass and skips unknown ones. It records null values and a
 * missing id as errors, then throws them together in one JsonDataException after the object
 * closes. A missing title is not an error: a bit mask tracks whether title appeared, and an absent
 * title becomes an empty string.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISHelpCenterCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ISHelpCenterCategory>() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "title")
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ISHelpCenterCategory {
        // Problems are collected and reported together once the object has been read
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var title: String? = null
        // Cleared bits mark properties that were present in the JSON
        var mask = -1
        // Set once a null "id" has been reported, so it is not reported as missing too
        var idWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "id" and 1 is "title", following the order of names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                    } else {
                        title = value
                    }

                    // Clears bit 2 of the all-ones mask to record that title appeared; -1 with bit
                    // 2 cleared is -3.
                    mask = -3
                }
            }
        }
        reader.endObject()

        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Mask -3 means title was present, so title holds a parsed value; a present but null title
        // has already thrown above.
        if (mask == -3) {
            return ISHelpCenterCategory(id!!, title!!)
        } else {
            // Bit 2 still set means title never appeared, so {"id": "7"} yields a category with id
            // "7" and title "".
            val titleOrDefault = if ((mask and 2) != 0) "" else title
            return ISHelpCenterCategory(id!!, titleOrDefault!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: ISHelpCenterCategory?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISHelpCenterCategory)"
    }
}
