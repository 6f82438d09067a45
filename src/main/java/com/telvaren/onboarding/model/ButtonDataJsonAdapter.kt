package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes ButtonData; both fields are optional and unknown names are skipped.
 */
class ButtonDataJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(ButtonData)"

    override fun fromJson(reader: JsonReader): ButtonData {
        var text: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ButtonData(text = text, action = action)
    }

    override fun toJson(writer: JsonWriter, value: ButtonData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
