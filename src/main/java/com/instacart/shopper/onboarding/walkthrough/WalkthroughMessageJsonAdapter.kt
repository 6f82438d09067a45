/*
 * Reads and writes a WalkthroughMessage as a JSON object with four required string keys: title,
 * description, image_url and cta_title. fromJson makes one pass over the object and matches each
 * key by its index in options. It then reports any key that never appeared, gathering every
 * problem into one set before throwing a single JsonDataException. toJson writes the four keys
 * back in a fixed order through the same string adapter. The two private extensions turn Moshi's
 * null and missing-property errors into message strings, so problems can be gathered instead of
 * thrown one at a time.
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

internal class WalkthroughMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalkthroughMessage>() {

    // The when branches 0 to 3 in fromJson rely on this index order, so reordering these names
    // without reordering the branches would put values into the wrong fields.
    val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "image_url", "cta_title")

    // The last argument names one field, but this single adapter reads and writes all four string
    // fields.
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): WalkthroughMessage {
        reader.beginObject()

        var title: String? = null
        var description: String? = null
        var image: String? = null
        var cta: String? = null

        var error: Set<String> = emptySet()

        // Each flag marks a key that was present but held null, so the unset checks after the loop
        // add no second error for that field.
        var title_error = false
        var description_error = false
        var image_error = false
        var cta_error = false

        // Example: {"title":null,"description":"d","image_url":"u"} yields two messages, a null
        // error for title and a missing error for cta_title, joined by a newline.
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
                    description = stringAdapter.fromJson(reader) ?: run {
                        description_error = true
                        error = error.reportMissing("description", "description", reader)
                        null
                    }
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: run {
                        image_error = true
                        error = error.reportMissing("image", "image_url", reader)
                        null
                    }
                }
                3 -> {
                    cta = stringAdapter.fromJson(reader) ?: run {
                        cta_error = true
                        error = error.reportMissing("cta", "cta_title", reader)
                        null
                    }
                }
                -1 -> {
                    // selectName gives -1 for a name not in options and leaves that name unread,
                    // so both the name and its value are skipped to keep the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only fields that were absent reach this report, because a field that held null already
        // added its error and set its flag.
        if (!title_error && title == null) {
            error = error.reportUnset("title", "title", reader)
        }
        if (!description_error && description == null) {
            error = error.reportUnset("description", "description", reader)
        }
        if (!image_error && image == null) {
            error = error.reportUnset("image", "image_url", reader)
        }
        if (!cta_error && cta == null) {
            error = error.reportUnset("cta", "cta_title", reader)
        }
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        // The !! assertions hold because every null field added to error, and a non-empty error
        // threw above.
        return WalkthroughMessage(
            title = title!!,
            description = description!!,
            image = image!!,
            cta = cta!!
        )
    }

    // A null value throws instead of writing JSON null, so callers that need null output wrap this
    // adapter with nullSafe().
    override fun toJson(writer: JsonWriter, value: WalkthroughMessage?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("image_url")
        stringAdapter.toJson(writer, value.image)

        writer.name("cta_title")
        stringAdapter.toJson(writer, value.cta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WalkthroughMessage)"
}
