/*
 * Converts PastShiftsResponse to and from a JSON object with required date and shifts keys,
 * delegating each value to a Moshi adapter for its type. Reading scans keys in any order and
 * collects problems in an error set instead of stopping at the first one. It then throws one
 * JsonDataException listing all of them. Writing emits both keys in a fixed order.
 */
package com.instacart.shopper.schedule.models.pastshifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PastShiftsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PastShiftsResponse>() {

    /**
     * Key order fixes the indices selectName returns: 0 for date, 1 for shifts.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "shifts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    private val listOfNullableEAdapter: JsonAdapter<List<Shift>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Shift::class.java),
        emptySet(),
        "shifts"
    )

    override fun fromJson(reader: JsonReader): PastShiftsResponse {
        var date: String? = null
        var shifts: List<Shift>? = null
        var errors: Set<String> = emptySet()
        var hasDate = false
        var hasShifts = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped together with their values, so extra fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val t = stringAdapter.fromJson(reader)
                    if (t == null) {
                        errors = errors + Util.unexpectedNull("date", "date", reader).message.orEmpty()
                        // The flag records that the key was present but null, so the missing-key
                        // check below adds no second error for it.
                        hasDate = true
                    } else {
                        date = t
                    }
                }
                1 -> {
                    val t = listOfNullableEAdapter.fromJson(reader)
                    if (t == null) {
                        errors = errors + Util.unexpectedNull("shifts", "shifts", reader).message.orEmpty()
                        hasShifts = true
                    } else {
                        shifts = t
                    }
                }
            }
        }
        reader.endObject()

        // Only a key never seen reaches here; for example, an object with just shifts gains a
        // missing date error.
        if (date == null && !hasDate) {
            errors = errors + Util.missingProperty("date", "date", reader).message.orEmpty()
        }
        if (shifts == null && !hasShifts) {
            errors = errors + Util.missingProperty("shifts", "shifts", reader).message.orEmpty()
        }

        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // The not-null assertions cannot fail here, because any null field left an error and the
        // throw above ran.
        return PastShiftsResponse(
            date = date!!,
            shifts = shifts!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PastShiftsResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)

        writer.name("shifts")
        listOfNullableEAdapter.toJson(writer, value.shifts)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PastShiftsResponse)"
    }
}
