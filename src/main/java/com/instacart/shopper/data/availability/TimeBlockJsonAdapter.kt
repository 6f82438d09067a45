/*
 * Converts TimeBlock to and from a JSON object with two required date fields, "starts_at" and
 * "ends_at". Both fields go through the same Moshi Date adapter. fromJson reads the whole object
 * first and skips unknown names. Each field gets a flag that separates an explicit null from an
 * absent key. All problems are then joined with newlines into one JsonDataException.
 */
package com.instacart.shopper.data.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TimeBlockJsonAdapter(moshi: Moshi) : JsonAdapter<TimeBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("starts_at", "ends_at")

    /**
     * A single Date adapter with no qualifier annotations serves both fields. Both are therefore
     * parsed and written in the same format.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "startsAt")

    override fun fromJson(reader: JsonReader): TimeBlock? {
        // Problems are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        var startsAt: Date? = null
        // When this flag is set, the field is reported only as unexpected null, not also as
        // missing.
        var startsAtNull = false
        var endsAt: Date? = null
        var endsAtNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = dateAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("startsAt", "starts_at", reader).message
                        startsAtNull = true
                    } else {
                        startsAt = result
                    }
                }
                // A repeated key overwrites the earlier value, just as for "starts_at".
                1 -> {
                    val result = dateAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("endsAt", "ends_at", reader).message
                        endsAtNull = true
                    } else {
                        endsAt = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"starts_at":null} produces two messages, unexpected null for startsAt and
        // missing for endsAt.
        if (startsAt == null && !startsAtNull) {
            errors = errors + Util.missingProperty("startsAt", "starts_at", reader).message
        }
        if (endsAt == null && !endsAtNull) {
            errors = errors + Util.missingProperty("endsAt", "ends_at", reader).message
        }
        if (errors.isNotEmpty()) {
            // Errors are kept in a set, so identical messages collapse into one.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both assertions hold at this point, because an empty error set means both fields were
        // assigned.
        return TimeBlock(
            startsAt = startsAt!!,
            endsAt = endsAt!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeBlock?) {
        if (value == null) {
            // Callers writing a nullable TimeBlock must wrap this adapter with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("starts_at")
        // Fields are always written in the fixed order "starts_at", then "ends_at".
        dateAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        dateAdapter.toJson(writer, value.endsAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TimeBlock").append(')')
    }
}
