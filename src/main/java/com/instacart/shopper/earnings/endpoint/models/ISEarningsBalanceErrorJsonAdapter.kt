/*
 * Converts ISEarningsBalanceError to and from JSON, using the keys message, title and url.
 * fromJson reads the object once and matches each key by its position in options. It records a
 * problem for a null or absent message and throws all problems together after the object is
 * closed. toJson writes the three keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISEarningsBalanceErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ISEarningsBalanceError>() {
    /**
     * selectName returns a key's index in this list, so the order must match the when branches in
     * fromJson: message is 0, title 1, url 2, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "title", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "message")
    /**
     * title and url store whatever this adapter returns, including null. message goes through
     * stringAdapter instead, and fromJson checks it for null itself.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "title")

    override fun fromJson(reader: JsonReader): ISEarningsBalanceError {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String?> = emptySet()
        var message: String? = null
        // Tells an explicit null message apart from a missing one, so one field never gets both an
        // unexpected-null and a missing-property error.
        var messageWasNull = false
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val parsed = this.stringAdapter.fromJson(reader)
                    if (parsed == null) {
                        errors = errors + Util.unexpectedNull("message", "message", reader).message
                        messageWasNull = true
                    } else {
                        message = parsed
                    }
                }
                1 ->
                    title = this.nullableStringAdapter.fromJson(reader)
                2 ->
                    url = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name and then its value are
                    // both skipped to put the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after the whole object is read, because message may appear anywhere. For
        // example, {"title":"x"} ends with message null and the flag false, which adds a
        // missing-property error.
        if (message == null && !messageWasNull) {
            errors = errors + Util.missingProperty("message", "message", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // message is non-null here because a null or absent message has already thrown above;
        // title and url may still be null.
        return ISEarningsBalanceError(
            message!!,
            title,
            url
        )
    }

    override fun toJson(writer: JsonWriter, value: ISEarningsBalanceError?) {
        if (value == null) {
            // A null value is rejected rather than written; a caller that must emit JSON null
            // wraps this adapter with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the target type.
        return "GeneratedJsonAdapter(ISEarningsBalanceError)"
    }
}
