/*
 * Reads a JSON object into Banner by matching each name against a fixed option list, keeping the
 * last value seen for each name. Writes the four names back in declaration order. Missing required
 * values are detected only after the whole object has been read.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes Banner; title and description are required, unknown names are skipped.
 */
class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    /**
     * Each name's position here is the index selectName returns, which the when in fromJson relies
     * on; -1 marks a name not in the list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "callout", "icon_resource")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(Banner)"

    override fun fromJson(reader: JsonReader): Banner {
        var title: String? = null
        var description: String? = null
        var callout: String? = null
        var iconResource: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is accepted here, but it still counts as missing for title
                // and description.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> callout = nullableStringAdapter.fromJson(reader)
                3 -> iconResource = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A","description":"B","extra":1} gives Banner("A", "B", null, null);
        // leaving out description throws JsonDataException with the reader's path.
        return Banner(
            title = title ?: throw JsonDataException("Required value 'title' missing at ${reader.path}"),
            description = description
                ?: throw JsonDataException("Required value 'description' missing at ${reader.path}"),
            callout = callout,
            iconResource = iconResource
        )
    }

    override fun toJson(writer: JsonWriter, value: Banner?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("callout")
        nullableStringAdapter.toJson(writer, value.callout)
        writer.name("icon_resource")
        nullableStringAdapter.toJson(writer, value.iconResource)
        writer.endObject()
    }
}
