/*
 * Reads and writes a StopPointData as a JSON object holding a single optional type string.
 * fromJson keeps the last type value it meets, skips every other key, and leaves type null when
 * the key is absent. toJson passes type, null or not, to the string adapter under the same key.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BeansApiData_StopPointDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<BeansApiData.StopPointData>() {
    val options: JsonReader.Options = JsonReader.Options.of("type")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): BeansApiData.StopPointData {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so an unexpected
                    // structured value does not derail the loop.
                    reader.skipValue()
                }
            }
        }
        // endObject checks that every member was consumed before the result is built.
        reader.endObject()
        return BeansApiData.StopPointData(
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: BeansApiData.StopPointData?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.StopPointData)"
}
