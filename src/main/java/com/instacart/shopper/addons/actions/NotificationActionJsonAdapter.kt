/*
 * Reads and writes NotificationAction JSON by hand with Moshi. fromJson walks the object once,
 * matches keys by their index in options, and hands each value to a per-field adapter. The text
 * and action_type keys are required, while action_params may be absent or null. Errors for null or
 * missing required fields are gathered and thrown together as one JsonDataException. toJson writes
 * all three keys in a fixed order, including a null params.
 */
package com.instacart.shopper.addons.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationAction>() {
    /**
     * The key order here sets the indexes 0, 1 and 2 matched in fromJson, so reordering these
     * names means changing that when as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action_type",
            "action_params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val typeAdapter: JsonAdapter<NotificationAction.Type> =
            moshi.adapter(NotificationAction.Type::class.java, emptySet(), "type")

    private val nullableParamsAdapter: JsonAdapter<NotificationAction.Params?> =
            moshi.adapter(NotificationAction.Params::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): NotificationAction {
        // All problems are collected and reported together at the end.
        var errors: Set<String?> = emptySet()
        var text: String? = null
        var type: NotificationAction.Type? = null
        var params: NotificationAction.Params? = null
        // These flags stop a field that was an explicit JSON null from also being reported as a
        // missing property below.
        var textWasNull = false
        var typeWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options, so extra fields are skipped
            // instead of failing.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("text", "text", reader).message
                        textWasNull = true
                    } else {
                        text = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("type", "action_type", reader).message
                        typeWasNull = true
                    } else {
                        type = value
                    }
                }
                // There is no null check here: an explicit null and an absent action_params both
                // leave params null.
                2 -> params = nullableParamsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only action_type yields one missing-property error for text,
        // while "text": null yields only the unexpected-null error instead.
        if (!textWasNull && text == null) {
            errors = errors + Util.missingProperty("text", "text", reader).message
        }
        if (type == null && !typeWasNull) {
            errors = errors + Util.missingProperty("type", "action_type", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions hold because a null or missing text or type has already added an
        // error and thrown above.
        return NotificationAction(
                text = text!!,
                type = type!!,
                params = params
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationAction?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("action_type")
        typeAdapter.toJson(writer, value.type)
        writer.name("action_params")
        nullableParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NotificationAction"})"
    }
}
