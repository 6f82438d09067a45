/*
 * Translates a UnitInfo to and from a JSON object whose only known member is the optional status
 * string. fromJson reads status when it is present and discards any other member. If the key never
 * appears, it returns a UnitInfo with status still null. toJson writes status back under the same
 * name.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BeansApiData_UnitInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BeansApiData.UnitInfo>() {
    val options: JsonReader.Options = JsonReader.Options.of("status")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    override fun fromJson(reader: JsonReader): BeansApiData.UnitInfo {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BeansApiData.UnitInfo(
                status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: BeansApiData.UnitInfo?) {
        // A caller that may hold a null UnitInfo must wrap this adapter with nullSafe(); otherwise
        // writing one throws here.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.UnitInfo)"
}
