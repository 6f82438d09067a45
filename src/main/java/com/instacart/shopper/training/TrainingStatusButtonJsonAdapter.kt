/*
 * Converts TrainingStatusButton to and from a JSON object with the keys enabled, text and url.
 * fromJson records which keys it saw in a bit mask. It collects every null-value error before
 * throwing one JsonDataException, and gives absent keys the same defaults the data class declares.
 * toJson always writes all three keys.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainingStatusButtonJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingStatusButton>() {
    /**
     * The name order fixes the indexes selectName returns: 0 for enabled, 1 for text, 2 for url.
     */
    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "text", "url")

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "enabled")

    /**
     * One adapter serves both text and url.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "text")

    override fun fromJson(reader: JsonReader): TrainingStatusButton {
        var errors: Set<String?> = emptySet()
        // false is also the constructor default, so a missing enabled key needs no mask check.
        var enabled = false
        var text: String? = null
        var url: String? = null
        reader.beginObject()
        // -1 has every bit set. Bits 0, 1 and 2 are cleared when enabled, text or url is read, so
        // a bit still set means that key was absent. If a key appears twice, the later value wins.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = booleanAdapter.fromJson(reader)
                    // A JSON null is recorded instead of thrown, so all bad fields are reported
                    // together. The mask bit is still cleared, but the error stops construction
                    // below.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("enabled", "enabled", reader).message
                    } else {
                        enabled = value
                    }
                    // mask = mask and 0xfffffffe
                    mask = mask and -0x2
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("text", "text", reader).message
                    } else {
                        text = value
                    }
                    // mask = mask and 0xfffffffd
                    mask = mask and -0x3
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("url", "url", reader).message
                    } else {
                        url = value
                    }
                    // mask = mask and 0xfffffffb
                    mask = mask and -0x5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Messages are joined with newlines. Throwing here before construction means the casts
        // below run only for keys read with non-null values.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -0x8 is -1 with bits 0 to 2 cleared, meaning all three keys were present. For example,
        // {"enabled":true} leaves mask at -2, so text and url both fall back to "".
        return if (mask == -0x8) {
            // All parameters with defaults are set, invoke the constructor directly
            TrainingStatusButton(
                enabled = enabled,
                text = text as String,
                url = url as String
            )
        } else {
            // Fall back to the constructor defaults for the absent fields
            TrainingStatusButton(
                enabled = enabled,
                text = if (mask and 0x2 != 0) "" else text as String,
                url = if (mask and 0x4 != 0) "" else url as String
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TrainingStatusButton?) {
        // A null button cannot be written; to produce JSON null, the adapter must be wrapped with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.endObject()
    }

    /**
     * The capacity only presizes the builder; the result is
     * GeneratedJsonAdapter(TrainingStatusButton).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TrainingStatusButton").append(')')
    }
}
