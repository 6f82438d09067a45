/*
 * Converts BatchCancelledInfo.Action to and from a JSON object, using one String adapter for both
 * text and deeplink. fromJson stores each value it recognizes, skips any unknown name, and then
 * checks for properties that are absent or null, so it throws a single JsonDataException covering
 * every problem. toJson writes text and then deeplink.
 */
package com.instacart.shopper.data.batch_cancelled

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [BatchCancelledInfo.Action].
 */
public class BatchCancelledInfo_ActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatchCancelledInfo.Action>() {
    /**
     * selectName returns the position in this list: 0 is text, 1 is deeplink, and -1 is any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "deeplink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "text")

    public override fun fromJson(reader: JsonReader): BatchCancelledInfo.Action {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<Throwable> = emptySet()
        var text: String? = null
        var deeplink: String? = null
        // These flags mark a property that came as JSON null, so the missing-property check does
        // not report it again; {"text": null} yields unexpectedNull for text and missingProperty
        // for deeplink.
        var textNull = false
        var deeplinkNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, but a later null still adds an
                    // error, so {"text":"a","text":null} fails.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("text", "text", reader)
                        textNull = true
                    } else {
                        text = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("deeplink", "deeplink", reader)
                        deeplinkNull = true
                    } else {
                        deeplink = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!textNull && text == null) {
            errors = errors + Util.missingProperty("text", "text", reader)
        }
        if (deeplink == null && !deeplinkNull) {
            errors = errors + Util.missingProperty("deeplink", "deeplink", reader)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both values are non-null here, since a null or absent property added an error and threw
        // above.
        return BatchCancelledInfo.Action(
            text = text!!,
            deeplink = deeplink!!
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: BatchCancelledInfo.Action?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)

        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BatchCancelledInfo.Action").append(')')
    }
}
