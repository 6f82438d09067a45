/*
 * Reads and writes ChecklistAction as a JSON object with the keys type, step_name and url, all
 * nullable strings handled by one shared string adapter. fromJson fills local variables while
 * walking the object and builds the model only once the object is closed, while toJson writes the
 * three keys in a fixed order.
 */
package com.telvaren.onboarding.ui.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ChecklistActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistAction>() {
    /**
     * The position of each name in this list is its case number in fromJson, so reordering the
     * list needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "step_name", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.
            adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ChecklistAction? {
        var result: ChecklistAction? = null
        var type: String? = null
        var stepName: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Absent keys leave their field null, and a repeated key overwrites the earlier value,
            // so {"url":"a","url":"b"} yields url "b".
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> stepName = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        result = ChecklistAction(
            type = type,
            stepName = stepName,
            url = url
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: ChecklistAction?) {
        // A null action is rejected rather than written, and callers that need nulls must wrap the
        // adapter with nullSafe as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("step_name")
        nullableStringAdapter.toJson(writer, value.stepName)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChecklistAction)"
    }
}
