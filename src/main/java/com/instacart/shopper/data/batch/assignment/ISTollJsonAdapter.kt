/*
 * Reads and writes an ISToll as a JSON object with one required string key, text. fromJson gathers
 * problems in localErrors instead of failing at once: a null value and an absent key each lead to
 * an entry. After the object is closed, any entry raises a single JsonDataException with the
 * entries joined by newlines. toJson needs a non-null value and writes the text key.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISTollJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISToll>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    override fun fromJson(reader: JsonReader): ISToll {
        var localErrors = emptySet<String>()
        reader.beginObject()
        var text: String? = null
        // textSet tells an absent key apart from one that was present with a null value. Only the
        // absent case should count as missing, because the null case is already handled inside the
        // loop.
        var textSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        localErrors = unexpectedNull("text", "text", reader, localErrors)
                    } else {
                        text = value
                    }
                    textSet = true
                }
            }
        }
        reader.endObject()
        // For example, {} leaves text null and textSet false, so missingProperty runs.
        // {"text":null} sets textSet, so this check is skipped and only the unexpectedNull result
        // is reported.
        if ((text == null).and(!textSet)) {
            localErrors = missingProperty("text", "text", reader, localErrors)
        }
        if (localErrors.isNotEmpty()) {
            throw JsonDataException(localErrors.joinToString(separator = "\n"))
        }

        // text cannot be null here. Every path that leaves it null replaces localErrors through
        // unexpectedNull or missingProperty, and a non-empty set throws above.
        return ISToll(
                text = text!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ISToll?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISToll)"
    }
}
