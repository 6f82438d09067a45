/*
 * Converts a Marker to and from a JSON object with the keys data, location and type. Reading walks
 * the object once and hands each known key's value to the Moshi adapter for that field's type. It
 * skips every other key and builds the Marker from what it saw, so keys that never appear stay
 * null. Writing emits the three keys in a fixed order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BeansApiData_MarkerJsonAdapter(moshi: Moshi) : JsonAdapter<BeansApiData.Marker>() {
    /**
     * The index of each name here is the number matched in fromJson's when, so adding or
     * reordering names means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("data", "location", "type")
    val nullableDataAdapter: JsonAdapter<BeansApiData.Data?> =
            moshi.adapter(BeansApiData.Data::class.java, emptySet(), "data")
    val nullableLocationAdapter: JsonAdapter<BeansApiData.Location?> =
            moshi.adapter(BeansApiData.Location::class.java, emptySet(), "location")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): BeansApiData.Marker {
        var data: BeansApiData.Data? = null
        var location: BeansApiData.Location? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> data = nullableDataAdapter.fromJson(reader)
                1 -> location = nullableLocationAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BeansApiData.Marker(
                data = data,
                location = location,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: BeansApiData.Marker?) {
        if (value_ == null) {
            // Only a non-null Marker can be written; a caller that may pass null has to go through
            // the nullSafe() wrapper named in the message.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.Marker)"
}
