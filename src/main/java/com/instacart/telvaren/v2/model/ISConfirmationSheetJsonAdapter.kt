/*
 * Converts ISConfirmationSheet to and from a JSON object with five required keys, using one String
 * adapter for the four text fields and a Boolean adapter for the flag. fromJson reads the whole
 * object and notes an unexpected-null message for each null value. After the object closes, it
 * adds a missing-property message for each key never seen, then throws one JsonDataException
 * joining them with newlines. The sheet is built through its primary constructor only when there
 * are no errors. toJson writes the five keys in a fixed order.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ISConfirmationSheetJsonAdapter(moshi: Moshi) : JsonAdapter<ISConfirmationSheet>() {
    /**
     * selectName returns the position of the matched key here, or -1 when none matches, so this
     * order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "primary_button_title",
        "secondary_button_title",
        "is_primary_button_detrimental"
    )

    /**
     * Shared by all four String fields, although the "title" argument names only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPrimaryButtonDetrimental")

    override fun fromJson(reader: JsonReader): ISConfirmationSheet? {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        // Every field starts null and has a WasNull flag, so after reading, the code can tell
        // three cases apart: a value arrived, an explicit null arrived, or the key never appeared.
        var title: String? = null
        var titleWasNull = false
        var description: String? = null
        var descriptionWasNull = false
        var primaryButtonTitle: String? = null
        var primaryButtonTitleWasNull = false
        var secondaryButtonTitle: String? = null
        var secondaryButtonTitleWasNull = false
        // Boolean? rather than false, so that an absent key is detected instead of silently
        // reading as false.
        var isPrimaryButtonDetrimental: Boolean? = null
        var isPrimaryButtonDetrimentalWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name, nested objects included, so extra
                    // keys do not fail the read.
                    reader.skipValue()
                }
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        // Setting the flag keeps the later missing-property check from reporting
                        // this key again. Example: {"title": null} with the other four keys
                        // present yields exactly one message, the unexpected null for title.
                        titleWasNull = true
                    } else {
                        title = _value
                    }
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader).message
                        descriptionWasNull = true
                    } else {
                        description = _value
                    }
                }
                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("primaryButtonTitle", "primary_button_title", reader).message
                        primaryButtonTitleWasNull = true
                    } else {
                        primaryButtonTitle = _value
                    }
                }
                3 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("secondaryButtonTitle", "secondary_button_title", reader).message
                        secondaryButtonTitleWasNull = true
                    } else {
                        secondaryButtonTitle = _value
                    }
                }
                4 -> {
                    val _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("isPrimaryButtonDetrimental", "is_primary_button_detrimental", reader).message
                        isPrimaryButtonDetrimentalWasNull = true
                    } else {
                        isPrimaryButtonDetrimental = _value
                    }
                }
            }
        }
        reader.endObject()
        // A key counts as missing only if its value is still null and no explicit null was seen
        // for it.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!descriptionWasNull && description == null) {
            errors = errors + Util.missingProperty("description", "description", reader).message
        }
        if (!primaryButtonTitleWasNull && primaryButtonTitle == null) {
            errors = errors + Util.missingProperty("primaryButtonTitle", "primary_button_title", reader).message
        }
        if (!secondaryButtonTitleWasNull && secondaryButtonTitle == null) {
            errors = errors + Util.missingProperty("secondaryButtonTitle", "secondary_button_title", reader).message
        }
        if (!isPrimaryButtonDetrimentalWasNull && isPrimaryButtonDetrimental == null) {
            errors = errors + Util.missingProperty("isPrimaryButtonDetrimental", "is_primary_button_detrimental", reader).message
        }
        // errors is a Set, so identical messages appear once, and when several keys are wrong,
        // every message is listed.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Result is non-nullable, all constructor parameters always present
        return ISConfirmationSheet(
            title = title!!,
            description = description!!,
            primaryButtonTitle = primaryButtonTitle!!,
            secondaryButtonTitle = secondaryButtonTitle!!,
            isPrimaryButtonDetrimental = isPrimaryButtonDetrimental!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ISConfirmationSheet?) {
        // Null is rejected before anything is written, so nullable output needs a wrapped adapter.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five keys are written every time, in the same order as the options list.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("primary_button_title")
        stringAdapter.toJson(writer, value.primaryButtonTitle)

        writer.name("secondary_button_title")
        stringAdapter.toJson(writer, value.secondaryButtonTitle)

        writer.name("is_primary_button_detrimental")
        booleanAdapter.toJson(writer, value.isPrimaryButtonDetrimental)

        writer.endObject()
    }

    /**
     * 41 is the exact length of GeneratedJsonAdapter(ISConfirmationSheet), so the builder never
     * grows.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ISConfirmationSheet").append(')')
    }
}
