/*
 * Serializes a BypassInformationalHeader to and from a JSON object with title and description
 * strings. One nullable string adapter handles both members. fromJson fills whichever of the two
 * keys appear and skips all others, and toJson writes title first, then description.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BypassInformationalHeaderJsonAdapter(moshi: Moshi) :
        JsonAdapter<BypassInformationalHeader>() {
    val options: JsonReader.Options = JsonReader.Options.of("title", "description")
    /**
     * This adapter is labelled "title" but also reads and writes description; the label does not
     * limit which field it serves.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): BypassInformationalHeader {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input {"title":"A","extra":1}, index 0 sets title to A, -1 skips extra, and
            // description stays null.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BypassInformationalHeader(
                title = title,
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: BypassInformationalHeader?) {
        // Only a non-null header can be written; use nullSafe() where the header itself may be
        // null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BypassInformationalHeader)"
}
