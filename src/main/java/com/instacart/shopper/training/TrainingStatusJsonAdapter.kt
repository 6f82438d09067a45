/*
 * Converts TrainingStatus, keyed title, title_color, message and locked, to and from JSON with
 * Moshi. fromJson matches keys by index and clears a mask bit for each key it sees. It collects
 * null title, message or locked values as errors and throws them together once the object ends.
 * Missing keys are then filled from a TrainingStatus built with no arguments. toJson writes all
 * four keys in a fixed order.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class TrainingStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainingStatus>() {
    /**
     * selectName returns 0 to 3 in this order and -1 for any other name; the branches in fromJson
     * depend on that order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "title_color",
            "message", "locked")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "titleColor")

    /**
     * locked is non-null, so a JSON null here is collected as an error rather than accepted.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "locked")

    override fun fromJson(reader: JsonReader): TrainingStatus {
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var titleColor: String? = null
        var message: String? = null
        // false is only a placeholder: when the key is absent, the value used comes from defaults
        // instead.
        var locked = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                    }
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    titleColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        errors = errors + Util.unexpectedNull("message", "message", reader).message
                    }
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    // The value is read into a nullable local because locked itself is non-null.
                    // On null, the placeholder stays, but the collected error stops construction.
                    val lockedValue = booleanAdapter.fromJson(reader)
                    if (lockedValue == null) {
                        errors = errors + Util.unexpectedNull("locked", "locked", reader).message
                    } else {
                        locked = lockedValue
                    }
                    mask = mask and 0b00001000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -16 means the low four bits are all clear. Example: {"title":"A","message":"B"} clears
        // bits 0x1 and 0x4 and leaves -6, so titleColor and locked come from defaults.
        val result = if (mask == -16) {
            // All parameters present, we can call the constructor.
            TrainingStatus(
                    title = title as String,
                    titleColor = titleColor,
                    message = message as String,
                    locked = locked
            )
        } else {
            // At least one parameter is not present, the mask tells the constructor which ones
            // take their default values.
            val defaults = TrainingStatus()
            // A bit that is still set marks an absent key, and that field is copied from defaults.
            // A clear bit means the key was read, and for title and message it was already checked
            // as non-null.
            TrainingStatus(
                    title = if (mask and 0b00000001 == 0) title as String else defaults.title,
                    titleColor = if (mask and 0b00000010 == 0) titleColor else defaults.titleColor,
                    message = if (mask and 0b00000100 == 0) message as String else defaults.message,
                    locked = if (mask and 0b00001000 == 0) locked else defaults.locked
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: TrainingStatus?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are always written, including a null title_color, in the same order as
        // options.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("title_color")
        nullableStringAdapter.toJson(writer, value.titleColor)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("locked")
        booleanAdapter.toJson(writer, value.locked)
        writer.endObject()
    }

    /**
     * This label identifies the adapter when it is printed, for example in Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TrainingStatus)"
}
