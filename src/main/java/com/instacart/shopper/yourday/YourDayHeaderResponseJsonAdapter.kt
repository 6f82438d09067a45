/*
 * Moshi adapter that reads and writes YourDayHeaderResponse as a JSON object with three nullable
 * string fields: "title", "date_string" and "illustration". fromJson accepts the names in any
 * order and skips unknown ones. It records in a bitmask which names were present. Names that were
 * present keep their read value, even a JSON null. Absent names take the value from a default
 * instance. toJson writes the three names in a fixed order and rejects a null value.
 */
package com.instacart.shopper.yourday

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YourDayHeaderResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<YourDayHeaderResponse>() {

    /**
     * Each name's index in this list is the number selectName returns in fromJson, and -1 means
     * the name is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "date_string",
            "illustration")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): YourDayHeaderResponse {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        // mask0 starts with all 32 bits set, and reading a field clears its bit: title bit 0,
        // date_string bit 1, illustration bit 2. A repeated name overwrites its result and clears
        // the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when (mask0) {
            // 0xfffffff8 is -1 with the low three bits cleared, so all three names were seen and
            // the read values, nulls included, are used as they are.
            0xfffffff8.toInt() -> YourDayHeaderResponse(
                    title = result0,
                    dateString = result1,
                    illustration = result2
            )
            else -> {
                // Absent fields keep their constructor defaults.
                val defaults = YourDayHeaderResponse()
                // Example: {"title":null} leaves mask 0xfffffffe, so title is the JSON null while
                // dateString and illustration are copied from the default instance.
                YourDayHeaderResponse(
                        title = if ((mask0 and 0x00000001) != 0) defaults.title else result0,
                        dateString = if ((mask0 and 0x00000002) != 0) defaults.dateString else result1,
                        illustration = if ((mask0 and 0x00000004) != 0) defaults.illustration else result2
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: YourDayHeaderResponse?) {
        // The adapter itself is not null-safe, so callers with nullable values must use
        // nullSafe().
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("date_string")
        nullableStringAdapter.toJson(writer, value_.dateString)
        writer.name("illustration")
        nullableStringAdapter.toJson(writer, value_.illustration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(YourDayHeaderResponse)"
}
