/*
 * Converts a JSON object with title, description and button_text keys into an Alert and back,
 * using one String adapter for all three fields. fromJson walks the keys once and notes every null
 * or missing field instead of stopping at the first one. It then throws a single JsonDataException
 * that lists them all, so the non-null assertions in the final constructor call cannot fail.
 */
package com.instacart.shopper.data.click

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertJsonAdapter(moshi: Moshi) : JsonAdapter<Alert>() {
    /**
     * selectName returns the index of the matched key in this list, so this order must match the
     * 0, 1 and 2 branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "description",
        "button_text")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Alert").append(')') }

    override fun fromJson(reader: JsonReader): Alert {
        // Problem messages are gathered here so that one exception can report all of them. Because
        // this is a Set, identical messages appear only once.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null
        // These flags keep a field that was present but null from also being reported as missing
        // after the loop.
        var titleWasNull = false
        var descriptionWasNull = false
        var buttonTextWasNull = false
        while (reader.hasNext()) {
            // The next key is matched against options. A repeated key replaces the earlier
            // non-null value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader).message
                        descriptionWasNull = true
                    } else {
                        description = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("buttonText", "button_text", reader).message
                        buttonTextWasNull = true
                    } else {
                        buttonText = value
                    }
                }
            }
        }
        reader.endObject()
        // A field counts as missing only if it never appeared. For example, {"title":"Hi"} adds a
        // missing-property message for both description and button_text, and the join puts them on
        // separate lines.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!descriptionWasNull && description == null) {
            errors = errors + Util.missingProperty("description", "description", reader).message
        }
        if (!buttonTextWasNull && buttonText == null) {
            errors = errors + Util.missingProperty("buttonText", "button_text", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return Alert(
            title = title!!,
            description = description!!,
            buttonText = buttonText!!
        )
    }

    /**
     * Writes all three keys in a fixed order. A null Alert is rejected rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: Alert?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("button_text")
        stringAdapter.toJson(writer, value.buttonText)
        writer.endObject()
    }
}
