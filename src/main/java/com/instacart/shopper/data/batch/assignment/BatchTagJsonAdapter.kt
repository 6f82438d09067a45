/*
 * Converts a BatchTag to and from a JSON object with four optional string keys: title,
 * title_color, background_color and icon. fromJson reads the object's names in one pass. It
 * matches each name against the options table and reads the value with one shared nullable string
 * adapter, then builds the tag. toJson writes the same four names in a fixed order. Every property
 * is nullable, so an absent key and a JSON null both leave that property null.
 */
package com.instacart.shopper.data.batch.assignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BatchTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchTag>() {
    /**
     * The position of each name in this list is the index that selectName returns. The branches 0
     * to 3 in fromJson must follow this order, or values land in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "title_color",
            "background_color",
            "icon")

    /**
     * One adapter serves all four properties because they share the type String?. The "title"
     * argument is only the field name given to this Moshi lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): BatchTag {
        var localErrors = emptySet<String>()
        reader.beginObject()
        var title: String? = null
        var titleColor: String? = null
        var backgroundColor: String? = null
        var icon: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed. Unknown
            // names are skipped together with their whole value, nested or not, so extra keys are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> titleColor = nullableStringAdapter.fromJson(reader)
                2 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                3 -> icon = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (localErrors.isNotEmpty()) {
            throw JsonDataException(localErrors.joinToString(separator = "\n"))
        }

        return BatchTag(
                title = title,
                titleColor = titleColor,
                backgroundColor = backgroundColor,
                icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value: BatchTag?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("title_color")
        nullableStringAdapter.toJson(writer, value.titleColor)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BatchTag)"
    }
}
