/*
 * Converts Message to and from a JSON object with one "message" key. Reading walks the object's
 * keys and matches each against a precomputed option list. A match hands the value to a shared
 * string adapter, and any other key is skipped. Writing always emits the key, even when its value
 * is null, and a null Message is rejected with the error text shown in toJson.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [Message].
 *
 * This class is intended to be used only internal.
 */
internal class MessageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Message>() {
    /**
     * Index order here must match the when branches in fromJson, so "message" is index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String>(String::class.java, setOf(), "message")

    override fun fromJson(reader: JsonReader): Message {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for an unknown name without consuming it, so skipName must run before
            // skipValue.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Message(message = message)
    }

    override fun toJson(writer: JsonWriter, value: Message?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Message").append(')')
    }
}
