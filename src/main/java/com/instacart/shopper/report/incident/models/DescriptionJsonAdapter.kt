/*
 * Turns the three text fields of Description (prompt, placeholder and footnote) into a JSON object
 * and back, all through one shared Moshi String adapter. fromJson reads keys in whatever order
 * they arrive, skips unknown keys, and adds a message for every field that is null or absent. The
 * messages are thrown together as one JsonDataException, and the Description is built only if
 * there were none. toJson always emits all three keys in declaration order.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Description>() {
        public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Description").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("prompt", "placeholder",
        "footnote")

    /**
     * One String adapter serves all three fields; Moshi's string reading also accepts a JSON
     * number, so "footnote": 3 becomes the string "3".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "prompt")

    public override fun fromJson(reader: JsonReader): Description? {
        // Collects all errors so they can be reported together
        var errors: Set<String?> = emptySet()
        var promptValue: String? = null
        var placeholderValue: String? = null
        var footnoteValue: String? = null
        // Each flag turns true only when its field arrived as JSON null, which keeps the later
        // missing-key check from reporting the same field twice.
        var _set__0: Boolean = false
        var _set__1: Boolean = false
        var _set__2: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("prompt", "prompt", reader).message
                        _set__0 = true
                    } else {
                        promptValue = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("placeholder", "placeholder", reader).message
                        _set__1 = true
                    } else {
                        placeholderValue = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("footnote", "footnote", reader).message
                        _set__2 = true
                    } else {
                        footnoteValue = result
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
        if (!_set__0 && promptValue == null) {
            errors = errors + Util.missingProperty("prompt", "prompt", reader).message
        }
        if (!_set__1 && placeholderValue == null) {
            errors = errors + Util.missingProperty("placeholder", "placeholder", reader).message
        }
        if (!_set__2 && footnoteValue == null) {
            errors = errors + Util.missingProperty("footnote", "footnote", reader).message
        }
        // For example, {"prompt": "What happened?", "footnote": null} produces two messages, an
        // unexpected null for footnote and a missing placeholder, joined by a newline.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // A key repeated with a valid value overwrites the earlier one; the non-null assertions
        // hold because an empty error set means every field was assigned.
        return Description(
            prompt = promptValue!!,
            placeholder = placeholderValue!!,
            footnote = footnoteValue!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Description?): Unit {
        // Null is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt")
        stringAdapter.toJson(writer, value_.prompt)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value_.placeholder)
        writer.name("footnote")
        stringAdapter.toJson(writer, value_.footnote)
        writer.endObject()
    }
}
