/*
 * Reads and writes Action JSON by hand. The reader matches names against an options table,
 * collects every null or missing-field message in one set, and throws them together as a single
 * JsonDataException. The writer always emits title, then url.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action>() {
    /**
     * The order here sets the indexes that selectName returns: 0 for title, 1 for url, -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    /**
     * A single String adapter decodes both fields, because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    public override fun toString(): String = "GeneratedJsonAdapter(Action)"

    public override fun fromJson(reader: JsonReader): Action {
        // collected error messages, reported together at the end
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var url: String? = null
        // set when a null value was already reported, so it is not reported again as missing
        var titleWasNull = false
        var urlWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, the later value replaces the earlier one, but a null seen
            // earlier has already added its error.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // An explicit null is recorded here. For example, {"title": null, "url":
                        // "u"} fails with this one message.
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("url", "url", reader).message
                        urlWasNull = true
                    } else {
                        url = result
                    }
                }
            }
        }
        reader.endObject()
        // A field that was reported as null is not reported a second time as missing. For example,
        // {} yields two missing-property messages, one per field.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (url == null && !urlWasNull) {
            errors = errors + Util.missingProperty("url", "url", reader).message
        }
        // Messages are joined with newlines, so one exception reports every problem found.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both values are non-null at this point, because any null or missing field added an error
        // and the code threw above.
        return Action(
            title = title as String,
            url = url as String
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Action?) {
        // A null Action is rejected; callers wanting null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
