/*
 * Reads and writes ChecklistCardStatus as a JSON object with Moshi. fromJson walks the object's
 * names and fills local fields. It collects each null-title or missing-title error into one set
 * and throws them together only after the whole object is consumed. A bit mask records whether
 * title_color appeared. toJson writes both keys in a fixed order through the same two string
 * adapters.
 */
package com.telvaren.onboarding.ui.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistCardStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistCardStatus>() {
    /**
     * selectName returns the index into this list: 0 for title, 1 for title_color, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "title_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "titleColor")

    override fun fromJson(reader: JsonReader): ChecklistCardStatus {
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var titleColor: String? = null
        reader.beginObject()
        // All bits start set; clearing bit 1 marks title_color as seen, so -1 becomes -3.
        var mask0 = -1
        var tokenIsSet_title = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        // Marks title as present so the missing-property check below doesn't add a
                        // second error for the same key.
                        tokenIsSet_title = true
                    } else {
                        title = _value
                    }
                }
                1 -> {
                    titleColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!tokenIsSet_title && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -3 means title_color was read; otherwise bit 1 is still set and titleColor stays null.
        // title is non-null here because a null or absent title would already have thrown above.
        if (mask0 == -3) {
            return ChecklistCardStatus(
                title = title!!,
                titleColor = titleColor
            )
        } else {
            return ChecklistCardStatus(
                title = title!!,
                titleColor = if (mask0 and 0x00000002 == 0) titleColor else null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: ChecklistCardStatus?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("title_color")
        nullableStringAdapter.toJson(writer, value.titleColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChecklistCardStatus").append(')')
    }
}
