/*
 * Converts WalkthroughStep to and from a JSON object with the keys image_url, background_color and
 * sheet_data, using Moshi's String and WalkthroughSheet adapters for the values. Reading walks the
 * object once and collects a message for every required field that is null or absent, then throws
 * one JsonDataException that lists them all. Writing emits the three keys in a fixed order and
 * rejects a null step.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class WalkthroughStepJsonAdapter(moshi: Moshi) : JsonAdapter<WalkthroughStep>() {
    /**
     * The position of a name in this list is the number selectName returns below, so this order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "background_color",
            "sheet_data")

    /**
     * Shared by image_url and background_color, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "image")

    private val walkthroughSheetAdapter: JsonAdapter<WalkthroughSheet> =
            moshi.adapter(WalkthroughSheet::class.java, emptySet(), "sheet")

    override fun fromJson(reader: JsonReader): WalkthroughStep {
        var image: String? = null
        var background: String? = null
        var sheet: WalkthroughSheet? = null
        // Collects messages from the explicit-null checks in the loop and from the absence checks
        // after it; because it is a set, identical messages appear only once.
        var missingProperty: Set<String> = emptySet()
        // Set once an explicit null has been reported, so it is not reported again as missing
        var imageIsSet = false
        var backgroundIsSet = false
        var sheetIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in the list return -1 and are skipped along with their values, so extra
            // fields in the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    val value = stringAdapter.fromJson(reader)
                    // An explicit JSON null is recorded rather than thrown at once, so parsing
                    // goes on and later problems are reported too.
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull(
                                "image",
                                "image_url",
                                reader).message.orEmpty()
                        imageIsSet = true
                    } else {
                        image = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull(
                                "background",
                                "background_color",
                                reader).message.orEmpty()
                        backgroundIsSet = true
                    } else {
                        background = value
                    }
                }
                2 -> {
                    val value = walkthroughSheetAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull(
                                "sheet",
                                "sheet_data",
                                reader).message.orEmpty()
                        sheetIsSet = true
                    } else {
                        sheet = value
                    }
                }
            }
        }
        reader.endObject()
        // A key never seen leaves both the value and the flag unset and adds a missing-property
        // message. If image_url came first as null and then with a string, the earlier error still
        // makes the parse fail.
        if (!imageIsSet && image == null) {
            missingProperty = missingProperty + Util.missingProperty(
                    "image",
                    "image_url",
                    reader).message.orEmpty()
        }
        if (!backgroundIsSet && background == null) {
            missingProperty = missingProperty + Util.missingProperty(
                    "background",
                    "background_color",
                    reader).message.orEmpty()
        }
        if (!sheetIsSet && sheet == null) {
            missingProperty = missingProperty + Util.missingProperty(
                    "sheet",
                    "sheet_data",
                    reader).message.orEmpty()
        }
        // For example, a payload with neither image_url nor sheet_data fails with a two-line
        // message naming both.
        if (missingProperty.size > 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The non-null assertions hold because any field still null has added a message, which
        // makes the throw above happen.
        return WalkthroughStep(image!!, background!!, sheet!!)
    }

    override fun toJson(writer: JsonWriter, value: WalkthroughStep?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.image)
        writer.name("background_color")
        stringAdapter.toJson(writer, value.background)
        writer.name("sheet_data")
        walkthroughSheetAdapter.toJson(writer, value.sheet)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WalkthroughStep)"
}
