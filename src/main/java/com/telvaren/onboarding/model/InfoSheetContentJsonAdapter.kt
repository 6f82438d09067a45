/*
 * Reads and writes InfoSheetContent as a JSON object with four string keys, all of which must be
 * present and non-null. fromJson reads every key through one shared String adapter and notes which
 * keys came as explicit null. After the object closes, it adds a missing-property message for each
 * key that never appeared. All messages go into one JsonDataException, so a caller sees every
 * problem at once rather than only the first.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoSheetContentJsonAdapter(moshi: Moshi) : JsonAdapter<InfoSheetContent>() {
    /**
     * The index of each name is the branch number in fromJson, so reordering this list means
     * reordering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "primary_action_title", "background_image_url")
    /**
     * One adapter serves all four properties for both reading and writing.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(InfoSheetContent)"

    override fun fromJson(reader: JsonReader): InfoSheetContent {
        var title: String? = null
        var subtitle: String? = null
        var primaryActionTitle: String? = null
        var backgroundImageURL: String? = null

        // Set once an explicit null for the property has been reported
        var titleNull = false
        var subtitleNull = false
        var primaryActionTitleNull = false
        var backgroundImageURLNull = false

        // Problems are collected and reported together after the whole object is read
        var errors: Set<String?> = setOf()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so it is skipped before its
                    // value; unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val parsedValue = stringAdapter.fromJson(reader)
                    // An explicit null is recorded as an error and sets the flag, and the loop
                    // keeps reading the remaining keys.
                    if (parsedValue == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleNull = true
                    } else {
                        title = parsedValue
                    }
                }
                1 -> {
                    val parsedValue = stringAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader).message
                        subtitleNull = true
                    } else {
                        subtitle = parsedValue
                    }
                }
                2 -> {
                    val parsedValue = stringAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        errors = errors + Util.unexpectedNull("primaryActionTitle", "primary_action_title", reader).message
                        primaryActionTitleNull = true
                    } else {
                        primaryActionTitle = parsedValue
                    }
                }
                3 -> {
                    val parsedValue = stringAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        errors = errors + Util.unexpectedNull("backgroundImageURL", "background_image_url", reader).message
                        backgroundImageURLNull = true
                    } else {
                        backgroundImageURL = parsedValue
                    }
                }
            }
        }
        reader.endObject()

        // Handle missing required properties
        if (!titleNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!subtitleNull && subtitle == null) {
            errors = errors + Util.missingProperty("subtitle", "subtitle", reader).message
        }
        if (!primaryActionTitleNull && primaryActionTitle == null) {
            errors = errors + Util.missingProperty("primaryActionTitle", "primary_action_title", reader).message
        }
        if (!backgroundImageURLNull && backgroundImageURL == null) {
            errors = errors + Util.missingProperty("backgroundImageURL", "background_image_url", reader).message
        }

        // For {"title": null, "subtitle": "a"} the set holds three messages: an unexpected null
        // for title, and missing-property messages for primaryActionTitle and backgroundImageURL.
        // Title is not counted as missing because titleNull is set.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reaching here means no errors were collected, so each local holds a non-null string and
        // the !! casts cannot fail.
        return InfoSheetContent(
            title = title!!,
            subtitle = subtitle!!,
            primaryActionTitle = primaryActionTitle!!,
            backgroundImageURL = backgroundImageURL!!
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoSheetContent?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the four keys in the same order as options.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("primary_action_title")
        stringAdapter.toJson(writer, value.primaryActionTitle)

        writer.name("background_image_url")
        stringAdapter.toJson(writer, value.backgroundImageURL)

        writer.endObject()
    }
}
