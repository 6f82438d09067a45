/*
 * Converts AnswerOption to and from a JSON object with the keys prompt_text, summary_text and
 * value, using Moshi's String and Boolean adapters for the field values. fromJson walks the object
 * once and stores each recognised field. It gathers null and missing-key problems into one set, so
 * that a single JsonDataException reports all of them, and it builds the object only when that set
 * is empty. toJson writes the three keys in a fixed order and rejects a null AnswerOption
 * outright.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnswerOption>() {
        public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AnswerOption").append(')')
    }

    /**
     * Index order here drives the when branches below: prompt_text is 0, summary_text is 1, value
     * is 2, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prompt_text", "summary_text",
        "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "promptText")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): AnswerOption? {
        // Collects all errors so they can be reported together
        var errors: Set<String?> = emptySet()
        var promptTextValue: String? = null
        var summaryTextValue: String? = null
        var valueValue: Boolean? = null
        // A flag turns true only when its field arrived as JSON null, which stops the missing-key
        // check after the loop from adding a second error for the same field.
        var _set__0: Boolean = false
        var _set__1: Boolean = false
        var _set__2: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("promptText", "prompt_text", reader).message
                        _set__0 = true
                    } else {
                        promptTextValue = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("summaryText", "summary_text", reader).message
                        _set__1 = true
                    } else {
                        summaryTextValue = result
                    }
                }
                2 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        // Error messages for this field refer to the property as value_.
                        errors = errors + Util.unexpectedNull("value_", "value", reader).message
                        _set__2 = true
                    } else {
                        valueValue = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next key, so
                    // unrecognised fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!_set__0 && promptTextValue == null) {
            errors = errors + Util.missingProperty("promptText", "prompt_text", reader).message
        }
        if (!_set__1 && summaryTextValue == null) {
            errors = errors + Util.missingProperty("summaryText", "summary_text", reader).message
        }
        if (!_set__2 && valueValue == null) {
            errors = errors + Util.missingProperty("value_", "value", reader).message
        }
        // Both an empty {} and a body with all three keys set to null end here, with three
        // messages joined by newlines into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return AnswerOption(
            promptText = promptTextValue!!,
            summaryText = summaryTextValue!!,
            value = valueValue!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AnswerOption?): Unit {
        // A null AnswerOption is never written as JSON null; callers that need that must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt_text")
        stringAdapter.toJson(writer, value_.promptText)
        writer.name("summary_text")
        stringAdapter.toJson(writer, value_.summaryText)
        writer.name("value")
        booleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
