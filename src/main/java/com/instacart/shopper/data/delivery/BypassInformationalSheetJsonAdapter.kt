/*
 * Reads and writes a BypassInformationalSheet as a JSON object with title, subtitle and a steps
 * array of strings. Title and subtitle share one string adapter, while steps goes through a list
 * adapter that Moshi builds for List<String>. fromJson collects each known member as it appears,
 * skips unknown ones and leaves absent members null. toJson writes the three members in a fixed
 * order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BypassInformationalSheetJsonAdapter(moshi: Moshi) :
        JsonAdapter<BypassInformationalSheet>() {
    val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "steps")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")
    /**
     * Built from the parameterized type List<String>, so each array element is read with Moshi's
     * string adapter. A JSON null element becomes a null entry, which matches the List<String?>
     * field type.
     */
    val nullableListOfNullableEAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "steps")

    override fun fromJson(reader: JsonReader): BypassInformationalSheet {
        var title: String? = null
        var subtitle: String? = null
        var steps: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                // For "steps": ["a", null], this yields a two-element list whose second entry is
                // null.
                2 -> steps = nullableListOfNullableEAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BypassInformationalSheet(
                title = title,
                subtitle = subtitle,
                steps = steps
        )
    }

    override fun toJson(writer: JsonWriter, value_: BypassInformationalSheet?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("steps")
        nullableListOfNullableEAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BypassInformationalSheet)"
}
