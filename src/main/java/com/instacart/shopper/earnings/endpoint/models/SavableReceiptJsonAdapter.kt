/*
 * Converts SavableReceipt to and from a JSON object with three required string keys: title,
 * filename and content. One String adapter from Moshi serves all three values in both directions.
 * fromJson reads keys in any order, ignores unknown ones, and gathers a message for each key that
 * was null or absent. If any messages exist it throws a single JsonDataException, otherwise it
 * builds the receipt. toJson writes the keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavableReceiptJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavableReceipt>() {

    /**
     * selectName maps these names to 0, 1 and 2, which the when branches in fromJson rely on.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "filename",
        "content",
    )

    /**
     * Shared by title, filename and content, since all three have the same type.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SavableReceipt)"

    override fun fromJson(reader: JsonReader): SavableReceipt {
        // Field errors are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var title: String? = null
        var filename: String? = null
        var content: String? = null
        // These flags keep a key sent as JSON null from also being counted as missing once the
        // object has been read.
        var titleWasNull = false
        var filenameWasNull = false
        var contentWasNull = false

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
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("filename", "filename", reader).message
                        filenameWasNull = true
                    } else {
                        filename = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("content", "content", reader).message
                        contentWasNull = true
                    } else {
                        content = value
                    }
                }
                -1 -> {
                    // A key not in options has both its name and its value skipped, leaving the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing checks run only after endObject, so a key is judged absent only after the whole
        // object has been seen.
        if (title == null && !titleWasNull) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (filename == null && !filenameWasNull) {
            errors = errors + Util.missingProperty("filename", "filename", reader).message
        }
        if (content == null && !contentWasNull) {
            errors = errors + Util.missingProperty("content", "content", reader).message
        }
        // Example: {"title":"T","filename":null} yields one unexpected-null line for filename and
        // one missing line for content, joined by a newline in one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Each !! is safe to assume at this point, because a null property always adds an error
        // and the method has already thrown.
        return SavableReceipt(
            title = title!!,
            filename = filename!!,
            content = content!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: SavableReceipt?): Unit {
        // A null receipt is rejected, so nullable writes need the adapter wrapped with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("filename")
        stringAdapter.toJson(writer, value.filename)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
