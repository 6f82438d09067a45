/*
 * Moshi adapter that turns a JSON object into YourDayResponse and back. It hands header, footer
 * and components to adapters taken from the same Moshi instance. fromJson reads the names in any
 * order, skips unknown ones and marks each field it sees in a bitmask. Header, footer and
 * components must not be JSON null: each such null is recorded, and after the whole object is read
 * they are raised together in one JsonDataException. Missing nested fields fall back to empty
 * defaults, while date and shift_id accept null freely.
 */
package com.instacart.shopper.yourday

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class YourDayResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<YourDayResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date",
            "shift_id",
            "header",
            "footer",
            "components")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "date")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "shiftId")

    private val yourDayHeaderResponseAdapter: JsonAdapter<YourDayHeaderResponse> =
            moshi.adapter(YourDayHeaderResponse::class.java, emptySet(), "header")

    private val yourDayFooterResponseAdapter: JsonAdapter<YourDayFooterResponse> =
            moshi.adapter(YourDayFooterResponse::class.java, emptySet(), "footer")

    /**
     * The list adapter is built from the parameterized type List<YourDayComponentResponse>, and
     * element decoding is left to whatever adapter Moshi supplies for YourDayComponentResponse.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<YourDayComponentResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            YourDayComponentResponse::class.java), emptySet(), "components")

    override fun fromJson(reader: JsonReader): YourDayResponse {
        // Null values for required fields are collected and reported together after reading.
        var errors: Set<String?> = emptySet()
        var result0: String? = null
        var result1: Int? = null
        // Header, footer and components stay null until a non-null value is read, which lets the
        // fallback branch tell a missing field from a present one.
        var result2: YourDayHeaderResponse? = null
        var result3: YourDayFooterResponse? = null
        var result4: List<YourDayComponentResponse>? = null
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
                2 -> {
                    val value = yourDayHeaderResponseAdapter.fromJson(reader)
                    if (value == null) {
                        // unexpectedNull builds an exception whose message names the property, the
                        // JSON name and the reader's path. Only the message is kept here so that
                        // reading can continue. Because errors is a Set, identical messages
                        // collapse into one.
                        errors += Util.unexpectedNull("header", "header", reader).message
                    } else {
                        result2 = value
                    }
                    // The bit is cleared even when the value was null, but the error check below
                    // throws before construction, so that case never reaches the when.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    val value = yourDayFooterResponseAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("footer", "footer", reader).message
                    } else {
                        result3 = value
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("components", "components", reader).message
                    } else {
                        result4 = value
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The exception is thrown only after endObject, so the whole object has been consumed.
        // Example: a null header and a null footer yield one exception with two lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return when (mask0) {
            // 0xffffffe0 means all five names were seen. With no errors, result2 to result4 were
            // all assigned non-null values, so none of the !! can throw.
            0xffffffe0.toInt() -> YourDayResponse(
                    date = result0,
                    shiftId = result1,
                    header = result2!!,
                    footer = result3!!,
                    components = result4!!
            )
            else -> YourDayResponse(
                    date = result0,
                    shiftId = result1,
                    header = result2 ?: YourDayHeaderResponse(),
                    footer = result3 ?: YourDayFooterResponse(),
                    components = result4 ?: emptyList()
            )
        }
    }

    /**
     * Writes all five names in declaration order through the same adapters used for reading, and a
     * null value throws, so nullable callers need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: YourDayResponse?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("shift_id")
        nullableIntAdapter.toJson(writer, value_.shiftId)
        writer.name("header")
        yourDayHeaderResponseAdapter.toJson(writer, value_.header)
        writer.name("footer")
        yourDayFooterResponseAdapter.toJson(writer, value_.footer)
        writer.name("components")
        listOfNullableEAdapter.toJson(writer, value_.components)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(YourDayResponse)"
}
