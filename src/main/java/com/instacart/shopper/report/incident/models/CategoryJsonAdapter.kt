/*
 * Reads and writes Category as a JSON object holding a prompt string and an options array. Each
 * array goes to a Moshi list adapter whose elements pass through CategoryOption's own adapter.
 * fromJson uses the same collect-then-throw scheme as the other model adapters: nulls and missing
 * keys become messages in one set, and the object is built only when no message was added.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Category>() {
        public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("prompt", "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "prompt")

    /**
     * Built from a parameterized List<CategoryOption> type, so Moshi returns a collection adapter;
     * an empty JSON array yields an empty list and passes validation.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<CategoryOption>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, CategoryOption::class.java),
        emptySet(), "options")

    public override fun fromJson(reader: JsonReader): Category? {
        // Collects all errors so they can be reported together
        var errors: Set<String?> = emptySet()
        var promptValue: String? = null
        var optionsValue: List<CategoryOption>? = null
        var _set__0: Boolean = false
        var _set__1: Boolean = false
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
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("options", "options", reader).message
                        _set__1 = true
                    } else {
                        optionsValue = result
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
        // Only an absent options key triggers this message; an explicit null was already reported
        // above.
        if (!_set__1 && optionsValue == null) {
            errors = errors + Util.missingProperty("options", "options", reader).message
        }
        // For the input {"prompt": null}, errors holds an unexpected-null message for prompt and a
        // missing-property message for options, and both are thrown together.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return Category(
            prompt = promptValue!!,
            options = optionsValue!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Category?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt")
        stringAdapter.toJson(writer, value_.prompt)
        writer.name("options")
        // Writes options through the same list adapter, so each element is emitted in list order
        // through CategoryOption's adapter.
        listOfNullableEAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
