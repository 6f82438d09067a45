/*
 * Converts Availability to and from a JSON object whose only required field is the "days" array.
 * Each element is handled by Moshi's adapter for AvailabilityDay. fromJson reads every name and
 * skips unknown ones. It collects errors for a missing or null "days" and throws them together as
 * one JsonDataException. toJson writes the single field back and rejects a null value.
 */
package com.instacart.shopper.data.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<Availability>() {
    private val options: JsonReader.Options = JsonReader.Options.of("days")

    /**
     * Looked up once per adapter instance and reused for both reading and writing the list.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<AvailabilityDay>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AvailabilityDay::class.java),
            emptySet(), "days")

    override fun fromJson(reader: JsonReader): Availability? {
        // Problems are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        var days: List<AvailabilityDay>? = null
        // Tells an explicit null apart from an absent key, so that only one message is reported
        // for "days".
        var daysNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("days", "days", reader).message
                        daysNull = true
                    } else {
                        // If "days" appears more than once, the last non-null value wins. Any null
                        // occurrence still fails the whole read.
                        days = result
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
        // For example, {} adds a missing-property message, while {"days":null} adds only the
        // unexpected-null message.
        if (days == null && !daysNull) {
            errors = errors + Util.missingProperty("days", "days", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The assertion cannot throw here: an empty error set means days was assigned.
        return Availability(
            days = days!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Availability?) {
        if (value == null) {
            // A nullable Availability must be written through nullSafe(), which handles null
            // before this method is reached.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days")
        listOfNullableEAdapter.toJson(writer, value.days)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Availability").append(')')
    }
}
