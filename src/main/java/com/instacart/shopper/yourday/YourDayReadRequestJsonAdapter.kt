/*
 * Moshi adapter that converts YourDayReadRequest to and from a JSON object with an optional "date"
 * string and "shift_id" integer. fromJson reads the names in any order and skips unknown ones. It
 * marks each field it sees in a bitmask. toJson writes both names in a fixed order and throws on a
 * null value, so nullable callers wrap it with nullSafe().
 */
package com.instacart.shopper.yourday

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YourDayReadRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<YourDayReadRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date",
            "shift_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "date")

    /**
     * The boxed Int type lets a JSON null decode to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "shiftId")

    override fun fromJson(reader: JsonReader): YourDayReadRequest {
        var result0: String? = null
        var result1: Int? = null
        // Bit 0 tracks date and bit 1 tracks shift_id, and the mask only chooses between the
        // branches below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    result1 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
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
            // 0xfffffffc means both names were seen. The else branch builds the same object
            // because both constructor defaults are null, so an absent field and an explicit null
            // give the same result.
            0xfffffffc.toInt() -> YourDayReadRequest(
                    date = result0,
                    shiftId = result1
            )
            else -> YourDayReadRequest(
                    date = result0,
                    shiftId = result1
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: YourDayReadRequest?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("shift_id")
        nullableIntAdapter.toJson(writer, value_.shiftId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(YourDayReadRequest)"
}
