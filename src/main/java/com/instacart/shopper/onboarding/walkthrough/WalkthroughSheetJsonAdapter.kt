/*
 * Reads and writes WalkthroughSheet as a JSON object with four required keys: title, message and
 * cta_title as strings, and position as a WalkthroughSheetPosition. fromJson scans the keys by
 * their index in options, stores the values and flags any key that held null, then reports keys
 * that were never seen. All messages gather in one set and surface in a single JsonDataException.
 * The position is handled by an enum adapter from moshi, so the strings it accepts come from the
 * enum's JSON names. toJson writes the four keys in a fixed order.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

// Adds the error for a property whose JSON value was null.
private fun Set<String>.reportMissing(propertyName: String, jsonName: String, reader: JsonReader): Set<String> =
    this + Util.unexpectedNull(propertyName, jsonName, reader).message.orEmpty()

// Adds the error for a required property that never appeared in the JSON.
private fun Set<String>.reportUnset(propertyName: String, jsonName: String, reader: JsonReader): Set<String> =
    this + Util.missingProperty(propertyName, jsonName, reader).message.orEmpty()

internal class WalkthroughSheetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalkthroughSheet>() {

    // The when branches below depend on this index order: 0 is title, 1 is message, 2 is cta_title
    // and 3 is position.
    val options: JsonReader.Options = JsonReader.Options.of("title", "message", "cta_title", "position")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    // An unrecognised position string fails inside this enum adapter's fromJson, before the error
    // set is reached.
    val walkthroughSheetPositionAdapter: JsonAdapter<WalkthroughSheetPosition> = moshi.adapter(WalkthroughSheetPosition::class.java, emptySet(), "position")

    override fun fromJson(reader: JsonReader): WalkthroughSheet {
        reader.beginObject()

        var title: String? = null
        var message: String? = null
        var cta: String? = null
        var position: WalkthroughSheetPosition? = null

        var error: Set<String> = emptySet()

        // These flags keep a key that held null from also being reported as missing after the
        // loop.
        var title_error = false
        var message_error = false
        var cta_error = false
        var position_error = false

        // A repeated key overwrites the earlier value, but a null seen first leaves its flag and
        // error in place, so {"title":null,"title":"t",...} still throws.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: run {
                        title_error = true
                        error = error.reportMissing("title", "title", reader)
                        null
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: run {
                        message_error = true
                        error = error.reportMissing("message", "message", reader)
                        null
                    }
                }
                2 -> {
                    cta = stringAdapter.fromJson(reader) ?: run {
                        cta_error = true
                        error = error.reportMissing("cta", "cta_title", reader)
                        null
                    }
                }
                3 -> {
                    position = walkthroughSheetPositionAdapter.fromJson(reader) ?: run {
                        position_error = true
                        error = error.reportMissing("position", "position", reader)
                        null
                    }
                }
                -1 -> {
                    // Unknown names and their values are skipped so that parsing continues at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field is reported as missing only if it never appeared and was not already reported as
        // null.
        if (!title_error && title == null) {
            error = error.reportUnset("title", "title", reader)
        }
        if (!message_error && message == null) {
            error = error.reportUnset("message", "message", reader)
        }
        if (!cta_error && cta == null) {
            error = error.reportUnset("cta", "cta_title", reader)
        }
        if (!position_error && position == null) {
            error = error.reportUnset("position", "position", reader)
        }
        // The set keeps one copy of identical messages, and all the messages are joined by
        // newlines into one exception.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        // Each !! holds because any field left null has added an error, and a non-empty error
        // threw above.
        return WalkthroughSheet(
            title = title!!,
            message = message!!,
            cta = cta!!,
            position = position!!
        )
    }

    // A null value throws instead of writing JSON null; wrap with nullSafe() to allow it.
    override fun toJson(writer: JsonWriter, value: WalkthroughSheet?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("cta_title")
        stringAdapter.toJson(writer, value.cta)

        writer.name("position")
        walkthroughSheetPositionAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WalkthroughSheet)"
}
