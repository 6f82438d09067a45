/*
 * Converts OrientationPrompt to and from a JSON object with the keys orientationIdentifier,
 * orientationScreens and analyticsEventName. fromJson accepts the keys in any order and passes
 * each value to a string adapter or a list adapter that Moshi supplies at construction; it skips
 * unknown keys. Errors are collected instead of thrown at once, so a single JsonDataException
 * lists every null or absent property, one message per line. toJson writes the three keys in a
 * fixed order and rejects a null object.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OrientationPromptJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrientationPrompt>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
     * rely on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("orientationIdentifier", "orientationScreens",
            "analyticsEventName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orientationIdentifier")

    /**
     * Moshi resolves the adapter for each OrientationScreen element from the registered adapters;
     * the list adapter itself may return null for a JSON null.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<OrientationPrompt.OrientationScreen>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrientationPrompt.OrientationScreen::class.java),
            emptySet(), "orientationScreens")

    override fun fromJson(reader: JsonReader): OrientationPrompt {
        var orientationIdentifier: String? = null
        var orientationScreens: List<OrientationPrompt.OrientationScreen>? = null
        var analyticsEventName: String? = null
        var missingProperty: Set<String?> = emptySet()
        // Each flag becomes true only when its key carried an explicit null. A key that appears
        // twice, first null and then valid, still leaves its error message in missingProperty, so
        // parsing fails. A valid value followed by a null also fails, even though the field keeps
        // the earlier value.
        var isOrientationIdentifierSet = false
        var isOrientationScreensSet = false
        var isAnalyticsEventNameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later non-null value overwrites the earlier one.
                    val _orientationIdentifier = stringAdapter.fromJson(reader)

                    if (_orientationIdentifier == null) {
                        // Only the message of the exception is kept, and it includes the reader's
                        // current path, so the throw can be delayed until all keys have been seen.
                        missingProperty = missingProperty + Util.unexpectedNull("orientationIdentifier",
                            "orientationIdentifier", reader).message
                        isOrientationIdentifierSet = true
                    } else {
                        orientationIdentifier = _orientationIdentifier
                    }
                }
                1 -> {
                    val _orientationScreens = listOfNullableEAdapter.fromJson(reader)

                    if (_orientationScreens == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("orientationScreens",
                            "orientationScreens", reader).message
                        isOrientationScreensSet = true
                    } else {
                        orientationScreens = _orientationScreens
                    }
                }
                2 -> {
                    val _analyticsEventName = stringAdapter.fromJson(reader)

                    if (_analyticsEventName == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("analyticsEventName",
                            "analyticsEventName", reader).message
                        isAnalyticsEventNameSet = true
                    } else {
                        analyticsEventName = _analyticsEventName
                    }
                }
                -1 -> {
                    // Unknown names are dropped together with their whole value, including any
                    // nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties already reported as explicit nulls are not reported again as missing
        if (!isOrientationIdentifierSet && orientationIdentifier == null) {
            missingProperty = missingProperty + Util.missingProperty("orientationIdentifier",
                "orientationIdentifier", reader).message
        }
        if (!isOrientationScreensSet && orientationScreens == null) {
            missingProperty = missingProperty + Util.missingProperty("orientationScreens",
                "orientationScreens", reader).message
        }
        if (!isAnalyticsEventNameSet && analyticsEventName == null) {
            missingProperty = missingProperty + Util.missingProperty("analyticsEventName",
                "analyticsEventName", reader).message
        }
        // Example: {"orientationIdentifier": null} yields one unexpected-null message and two
        // missing-property messages, so the exception text has three lines.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // These !! cannot fail, because an empty missingProperty means that each of the three
        // fields was assigned a non-null value.
        return OrientationPrompt(
            orientationIdentifier = orientationIdentifier!!,
            orientationScreens = orientationScreens!!,
            analyticsEventName = analyticsEventName!!
        )
    }

    override fun toJson(writer: JsonWriter, obj: OrientationPrompt?) {
        if (obj == null) {
            // A null prompt can only be written by wrapping this adapter with nullSafe(), as the
            // message says.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are always written in this order, whatever order they had in the input.
        writer.beginObject()
        writer.name("orientationIdentifier")
        stringAdapter.toJson(writer, obj.orientationIdentifier)
        writer.name("orientationScreens")
        listOfNullableEAdapter.toJson(writer, obj.orientationScreens)
        writer.name("analyticsEventName")
        stringAdapter.toJson(writer, obj.analyticsEventName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrientationPrompt)"
}
