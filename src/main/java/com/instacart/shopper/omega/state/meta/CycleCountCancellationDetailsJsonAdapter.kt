/*
 * Converts CycleCountCancellationDetails to and from JSON objects with two required string keys,
 * title and message. Moshi finds this class by its <Type>JsonAdapter name and passes itself in,
 * and both fields share one String adapter taken from it. fromJson walks the object once and keeps
 * the last value seen per key. It collects every null or absent key as a JsonDataException and
 * throws them together before building the object. toJson writes the keys in a fixed order.
 */
package com.instacart.shopper.omega.state.meta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CycleCountCancellationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CycleCountCancellationDetails>() {
    /**
     * selectName returns the index of a matching key in this list, so 0 is title and 1 is message;
     * this order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CycleCountCancellationDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): CycleCountCancellationDetails {
        var title: String? = null
        var message: String? = null
        // Problems are gathered rather than thrown at once, so {"title": null} with no message
        // yields one exception listing both the unexpected null and the missing message.
        var missingProperty: Set<JsonDataException> = emptySet()
        // Set when a property was present but null, so it is not reported again as missing.
        var titleMissing = false
        var messageMissing = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("title", "title", reader)
                        titleMissing = true
                    } else {
                        title = temp
                    }
                }
                1 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("message", "message", reader)
                        messageMissing = true
                    } else {
                        message = temp
                    }
                }
            }
        }
        reader.endObject()
        if (!titleMissing && title == null) {
            missingProperty = missingProperty + Util.missingProperty("title", "title", reader)
        }
        if (!messageMissing && message == null) {
            missingProperty = missingProperty + Util.missingProperty("message", "message", reader)
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        // The !! assertions hold because each null case above added an error and threw.
        return CycleCountCancellationDetails(
            title = title!!,
            message = message!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CycleCountCancellationDetails?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
