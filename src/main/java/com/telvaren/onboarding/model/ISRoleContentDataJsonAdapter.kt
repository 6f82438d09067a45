/*
 * Reads and writes ISRoleContentData with the keys label, button and on_waitlist, using value
 * adapters taken from the Moshi instance at construction. label and button just keep whatever the
 * adapter returns, and stay null when the key is absent. on_waitlist falls back to false when it
 * is absent, but a null read for it becomes an error message that is thrown after the object
 * closes. Unknown keys are skipped.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [ISRoleContentData].
 * Handles: label, button, on_waitlist
 */
class ISRoleContentDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISRoleContentData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("label", "button", "on_waitlist")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val nullableButtonDataAdapter: JsonAdapter<ButtonData?> =
        moshi.adapter(ButtonData::class.java, emptySet(), "button")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "onWaitlist")

    override fun fromJson(reader: JsonReader): ISRoleContentData {
        var missingProps: Set<String?> = emptySet()
        reader.beginObject()
        var label: String? = null
        var button: ButtonData? = null
        // Starts at the constructor default, so an object without on_waitlist, such as {}, yields
        // ISRoleContentData(null, null, false).
        var onWaitlist = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> button = nullableButtonDataAdapter.fromJson(reader)
                2 -> {
                    val v = booleanAdapter.fromJson(reader)
                    // Only this field can record an error; a null from the adapter becomes an
                    // unexpected-null message and does not overwrite the false default.
                    if (v == null) {
                        missingProps += Util.unexpectedNull("onWaitlist", "on_waitlist", reader).message
                    } else {
                        onWaitlist = v
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (missingProps.isNotEmpty()) {
            throw JsonDataException(missingProps.joinToString("\n"))
        }

        return ISRoleContentData(
            label = label,
            button = button,
            onWaitlist = onWaitlist
        )
    }

    /**
     * Writes all three keys in the order the options table lists them, and a null value is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value: ISRoleContentData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("button")
        nullableButtonDataAdapter.toJson(writer, value.button)
        writer.name("on_waitlist")
        booleanAdapter.toJson(writer, value.onWaitlist)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISRoleContentData)"
}
