/*
 * Reads and writes BatchListCardBanner as a JSON object with snake_case keys. fromJson matches
 * each key to a branch by index, reads every value through one shared string adapter, and for each
 * property records whether it arrived as an explicit null so that it can tell a null from a
 * missing key afterwards. All problems are gathered into a single JsonDataException, and only when
 * none remain are the five values passed to the constructor.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class BatchListCardBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchListCardBanner>() {
    /**
     * Positions here are the branch numbers in fromJson; the names are JSON keys, not the Kotlin
     * property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "text_color", "icon",
        "icon_color", "background_color")

    /**
     * One adapter reads and writes all five properties, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "text")

    override fun toString(): String = "GeneratedJsonAdapter($CLASS_NAME)"

    override fun fromJson(reader: JsonReader): BatchListCardBanner {
        // Null and missing values are collected and reported together once the object has been read.
        var errors: Set<String> = emptySet()
        var text: String? = null
        var textColor: String? = null
        var icon: String? = null
        var iconColor: String? = null
        var backgroundColor: String? = null
        // These flags separate a key given as null from a key that never appeared: both leave the
        // value null, but only the second is later reported as a missing property.
        var textWasNull = false
        var textColorWasNull = false
        var iconWasNull = false
        var iconColorWasNull = false
        var backgroundColorWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value skipped so the loop can move on to the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("text", "text", reader).message.orEmpty()
                        textWasNull = true
                    } else {
                        text = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // Messages name the Kotlin property first and the JSON key second.
                        errors = errors + Util.unexpectedNull("textColor", "text_color", reader).message.orEmpty()
                        textColorWasNull = true
                    } else {
                        textColor = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("icon", "icon", reader).message.orEmpty()
                        iconWasNull = true
                    } else {
                        icon = result
                    }
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("iconColor", "icon_color", reader).message.orEmpty()
                        iconColorWasNull = true
                    } else {
                        iconColor = result
                    }
                }
                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("backgroundColor", "background_color", reader).message.orEmpty()
                        backgroundColorWasNull = true
                    } else {
                        backgroundColor = result
                    }
                }
            }
        }
        reader.endObject()
        // Example: input {"text": null} sets textWasNull, so text reports only an unexpected null
        // while the other four each add a missing-property message, giving five lines in the
        // exception.
        if (!textWasNull && text == null) {
            errors = errors + Util.missingProperty("text", "text", reader).message.orEmpty()
        }
        if (!textColorWasNull && textColor == null) {
            errors = errors + Util.missingProperty("textColor", "text_color", reader).message.orEmpty()
        }
        if (!iconWasNull && icon == null) {
            errors = errors + Util.missingProperty("icon", "icon", reader).message.orEmpty()
        }
        if (!iconColorWasNull && iconColor == null) {
            errors = errors + Util.missingProperty("iconColor", "icon_color", reader).message.orEmpty()
        }
        if (!backgroundColorWasNull && backgroundColor == null) {
            errors = errors + Util.missingProperty("backgroundColor", "background_color", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with no errors, meaning every local was assigned a non-null value, so none
        // of the !! can throw.
        return BatchListCardBanner(text!!, textColor!!, icon!!, iconColor!!, backgroundColor!!)
    }

    override fun toJson(writer: JsonWriter, value: BatchListCardBanner?) {
        // Null input is rejected instead of writing a JSON null; the message points to nullSafe
        // for callers that need null support.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order using the same snake_case names that fromJson
        // accepts.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("text_color")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("icon_color")
        stringAdapter.toJson(writer, value.iconColor)
        writer.name("background_color")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    companion object {
        private const val CLASS_NAME: String = "BatchListCardBanner"
    }
}
