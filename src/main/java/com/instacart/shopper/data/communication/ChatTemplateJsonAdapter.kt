/*
 * Converts a ChatTemplate to and from a JSON object with title, message and tag keys. fromJson
 * collects null or missing required values as messages and throws them together as one
 * JsonDataException. Otherwise it picks a constructor call based on whether tag appeared, so an
 * absent tag gets the class default. toJson writes the three keys in table order.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<ChatTemplate>() {
    val options: JsonReader.Options = JsonReader.Options.of("title", "message", "tag")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun fromJson(reader: JsonReader): ChatTemplate {
        // Problems are collected and reported together in a single exception
        var errors: Set<String?> = emptySet()
        // Keeps a null title from also being reported as missing.
        var titleWasNull = false
        var title: String? = null
        var message: String? = null
        var tag: String? = null
        // A set bit marks a property that did not appear in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                // message is optional: a null value and an absent key both leave it null, so it
                // needs no mask bit.
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // tag may be left out but may not be null; a null tag is an error, yet its bit
                    // is still cleared.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("tag", "tag", reader).message
                    } else {
                        tag = value
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bit 0x4 cleared is -5, so this branch means tag appeared with a string value;
        // title!! and tag!! cannot fail because nulls already threw above.
        return if (mask0 == -5) {
            ChatTemplate(
                    title = title!!,
                    message = message,
                    tag = tag!!
            )
        } else {
            // "tag" was absent, so the constructor's default applies
            ChatTemplate(
                    title = title!!,
                    message = message
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatTemplate?) {
        if (value == null) {
            // Null is refused here; wrapping this adapter with nullSafe() writes JSON null
            // instead.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.endObject()
    }

    /**
     * The capacity is only a starting size for the builder.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatTemplate").append(')')
    }
}
