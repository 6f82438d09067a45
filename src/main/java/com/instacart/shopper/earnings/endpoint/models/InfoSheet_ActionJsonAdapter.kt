/*
 * Converts InfoSheet.Action objects to and from JSON objects holding two required strings, title
 * and url. fromJson reads the keys in any order, skips unknown ones and gathers every null-value
 * or missing-key problem. It throws them as one JsonDataException before building the object;
 * toJson writes both keys and rejects a null value.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoSheet_ActionJsonAdapter(moshi: Moshi) : JsonAdapter<InfoSheet.Action>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    /**
     * One adapter serves both title and url, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun toString(): String = "GeneratedJsonAdapter(InfoSheet.Action)"

    override fun fromJson(reader: JsonReader): InfoSheet.Action {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String> = emptySet()
        var title: String? = null
        var url: String? = null
        // These flags tell an explicit JSON null apart from an absent key, so each key yields at
        // most one error: either the null error or the missing error.
        var titleSetToNull = false
        var urlSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        titleSetToNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("url", "url", reader).message.orEmpty()
                        urlSetToNull = true
                    } else {
                        url = value
                    }
                }
            }
        }
        reader.endObject()
        if (!titleSetToNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (url == null && !urlSetToNull) {
            errors = errors + Util.missingProperty("url", "url", reader).message.orEmpty()
        }
        // For {"url":null} the exception carries two lines, one for the null url and one for the
        // missing title.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! casts hold here because a null or absent value for either key has already added
        // an error and thrown.
        return InfoSheet.Action(
                title = title!!,
                url = url!!
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoSheet.Action?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
