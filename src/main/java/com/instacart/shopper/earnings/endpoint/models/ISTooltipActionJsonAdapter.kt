/*
 * Converts between a JSON object with "title" and "url" string properties and ISTooltipAction, and
 * requires both properties to be present and non-null. fromJson reads the object once, storing
 * each value or recording an error. It then checks for missing properties and either throws one
 * JsonDataException or builds the result. toJson writes both properties back, in a fixed order,
 * through the same string adapter.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISTooltipActionJsonAdapter(moshi: Moshi) : JsonAdapter<ISTooltipAction>() {
    /**
     * selectName in fromJson returns positions in this list, so 0 must stay title and 1 must stay
     * url.
     */
    private val options = JsonReader.Options.of("title", "url")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ISTooltipAction {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        var title: String? = null
        var url: String? = null
        // Set when a property arrived as JSON null, so that the missing-property check after the
        // loop does not report it a second time.
        var titleIsSet = false
        var urlIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    // For {"title":null,"url":"x"} this branch adds one unexpected-null error, and
                    // the call still throws once the loop ends.
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        titleIsSet = true
                    } else {
                        title = read
                    }
                }
                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("url", "url", reader).message.orEmpty()
                        urlIsSet = true
                    } else {
                        url = read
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
        if (!titleIsSet && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (url == null && !urlIsSet) {
            errors = errors + Util.missingProperty("url", "url", reader).message.orEmpty()
        }
        // The errors are held in a Set, so identical messages collapse into one line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This point is reached only when both values were read non-null, so the !! operators
        // cannot throw here.
        val result = ISTooltipAction(
            title = title!!,
            url = url!!
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: ISTooltipAction?) {
        // A null value is refused here; callers that need to write null go through nullSafe().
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

    override fun toString(): String = "GeneratedJsonAdapter(ISTooltipAction)"
}
