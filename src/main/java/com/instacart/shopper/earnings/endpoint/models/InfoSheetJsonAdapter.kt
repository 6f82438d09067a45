/*
 * Converts InfoSheet objects to and from JSON objects with keys title, description and action.
 * fromJson records in a bitmask which of title and description were read, and collects errors for
 * a null title and for a null or absent action. If any errors were found, it throws them together
 * in one JsonDataException; otherwise it builds the InfoSheet, using an empty title or a null
 * description for a key that was absent. toJson writes all three keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoSheetJsonAdapter(moshi: Moshi) : JsonAdapter<InfoSheet>() {
    /**
     * selectName returns an index into this list, so this order fixes the branch numbers 0, 1 and
     * 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val actionAdapter: JsonAdapter<InfoSheet.Action> = moshi.adapter(InfoSheet.Action::class.java,
            emptySet(), "action")

    override fun toString(): String = "GeneratedJsonAdapter(InfoSheet)"

    override fun fromJson(reader: JsonReader): InfoSheet {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String> = emptySet()
        var title: String? = null
        var description: String? = null
        var action: InfoSheet.Action? = null
        var actionSetToNull = false
        // All bits start set; reading title clears bit 0 and reading description clears bit 1,
        // whatever values they hold.
        var mask0 = -1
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
                    } else {
                        title = value
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val value = actionAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("action", "action", reader).message.orEmpty()
                        // Keeps the missing-property check below from adding a second error for an
                        // action key that was present but null.
                        actionSetToNull = true
                    } else {
                        action = value
                    }
                }
            }
        }
        reader.endObject()
        if (!actionSetToNull && action == null) {
            errors = errors + Util.missingProperty("action", "action", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // When both keys were read, -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc, so both fields come
        // straight from the JSON.
        return if (mask0 == 0xfffffffc.toInt()) {
            InfoSheet(
                    title = title!!,
                    description = description,
                    action = action!!
            )
        } else {
            // For {"action":{...}} alone, mask0 stays -1, giving title "" and description null; a
            // null title never reaches here because it already threw above.
            InfoSheet(
                    title = if ((mask0 and 0x1) == 0) title!! else "",
                    description = if ((mask0 and 0x2) == 0) description else null,
                    action = action!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InfoSheet?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
