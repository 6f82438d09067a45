/*
 * Converts NavigationRow objects to and from JSON objects with keys label, value and on_click. The
 * label and value objects both go through one nested adapter for NavigationRow.Text, and on_click
 * goes through a string adapter. fromJson tracks whether each required key was read, null or
 * absent, and gathers errors for the last two cases. It throws those errors together before
 * building the row; toJson writes the three keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationRowJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationRow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "on_click")

    /**
     * Used for both label and value; the Kotlin names leading and trailing differ from these JSON
     * keys.
     */
    private val textAdapter: JsonAdapter<NavigationRow.Text> =
            moshi.adapter(NavigationRow.Text::class.java, emptySet(), "leading")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deeplink")

    override fun toString(): String = "GeneratedJsonAdapter(NavigationRow)"

    override fun fromJson(reader: JsonReader): NavigationRow {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String> = emptySet()
        var leading: NavigationRow.Text? = null
        var trailing: NavigationRow.Text? = null
        var deeplink: String? = null
        // These flags separate an explicit null from an absent key, so each key adds at most one
        // error.
        var leadingSetToNull = false
        var trailingSetToNull = false
        var deeplinkSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = textAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("leading", "label", reader).message.orEmpty()
                        leadingSetToNull = true
                    } else {
                        leading = value
                    }
                }
                1 -> {
                    val value = textAdapter.fromJson(reader)
                    if (value == null) {
                        // Errors name both the property and the JSON key, so a null under the key
                        // value reports trailing and value.
                        errors = errors + Util.unexpectedNull("trailing", "value", reader).message.orEmpty()
                        trailingSetToNull = true
                    } else {
                        trailing = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("deeplink", "on_click", reader).message.orEmpty()
                        deeplinkSetToNull = true
                    } else {
                        deeplink = value
                    }
                }
            }
        }
        reader.endObject()
        // For {"label":{...},"on_click":null}, this pass adds a missing error for trailing, while
        // deeplink already has its null error.
        if (!leadingSetToNull && leading == null) {
            errors = errors + Util.missingProperty("leading", "label", reader).message.orEmpty()
        }
        if (!trailingSetToNull && trailing == null) {
            errors = errors + Util.missingProperty("trailing", "value", reader).message.orEmpty()
        }
        if (!deeplinkSetToNull && deeplink == null) {
            errors = errors + Util.missingProperty("deeplink", "on_click", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with an empty error set, which means all three values were read as
        // non-null.
        return NavigationRow(
                leading = leading!!,
                trailing = trailing!!,
                deeplink = deeplink!!
        )
    }

    override fun toJson(writer: JsonWriter, value: NavigationRow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        textAdapter.toJson(writer, value.leading)
        writer.name("value")
        textAdapter.toJson(writer, value.trailing)
        writer.name("on_click")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
