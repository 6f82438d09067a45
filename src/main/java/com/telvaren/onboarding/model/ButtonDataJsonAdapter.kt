/*
 * Turns a JSON object into ButtonData and back, with no required field, so an empty object yields
 * all three values null. Names are matched by position in options, and any other name is skipped
 * along with its value.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes ButtonData; both fields are optional and unknown names are skipped.
 */
class ButtonDataJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonData>() {
    /**
     * Indexes 0 to 2 here must line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action", "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, so a JSON null can be read into
     * enabled.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    override fun toString(): String = "GeneratedJsonAdapter(ButtonData)"

    override fun fromJson(reader: JsonReader): ButtonData {
        var text: String? = null
        var action: String? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated names overwrite: {"text":"A","text":"B"} leaves text as B.
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                2 -> enabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ButtonData(text = text, action = action, enabled = enabled)
    }

    /**
     * A null ButtonData is rejected outright, while a null field inside one is handed to that
     * field's adapter.
     */
    override fun toJson(writer: JsonWriter, value: ButtonData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
}
