/*
 * Reads and writes NavigationRow.Text as a JSON object with a required string "text" and an
 * optional string "color". fromJson walks the object once and hands each value to one of two
 * String adapters obtained from the Moshi instance. Only after endObject does it decide whether to
 * throw or build the value. toJson writes both names in a fixed order and passes color to the
 * writer even when it is null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NavigationRow_TextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NavigationRow.Text>() {

    /**
     * selectName returns a key's index in this list, so 0 is text and 1 is color. Reordering these
     * names requires reordering the when branches to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "color",
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "color",
    )

    override fun toString(): String = "GeneratedJsonAdapter(NavigationRow.Text)"

    override fun fromJson(reader: JsonReader): NavigationRow.Text {
        // Field errors are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var text: String? = null
        var color: String? = null
        // Separates an explicit JSON null for text from an absent key, so each case is reported
        // once with its own message.
        var textWasNull = false

        while (reader.hasNext()) {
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
                1 -> color = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A -1 result means the key is unknown. Its name and value are both skipped,
                    // so extra fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"text":null} already added an unexpectedNull message, so the flag stops a
        // second "missing" message for the same key.
        if (text == null && !textWasNull) {
            errors = errors + Util.missingProperty("text", "text", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // text!! cannot fail here, because a null text has already added an error and thrown
        // above.
        return NavigationRow.Text(
            text = text!!,
            color = color,
        )
    }

    override fun toJson(writer: JsonWriter, value: NavigationRow.Text?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
