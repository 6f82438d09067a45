/*
 * Converts between JSON objects with the keys starts_at, ends_at, time_zone and num_ahead and
 * ISWaitlistedHour values, handing each value to an adapter obtained from the supplied Moshi
 * instance. Reading walks the object once and stores each recognised value. It records an error
 * for every explicit null and for every required key that never appeared, then throws all of them
 * together in one JsonDataException. All four properties are required, so a partial object is
 * never built.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ISWaitlistedHourJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISWaitlistedHour>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("starts_at", "ends_at",
        "time_zone", "num_ahead")

    /**
     * One date adapter serves both starts_at and ends_at, for reading and for writing.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
        emptySet(), "startsAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timeZone")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "numAhead")

    override fun fromJson(reader: JsonReader): ISWaitlistedHour {
        var startsAt: Date? = null
        var endsAt: Date? = null
        var timeZone: String? = null
        var numAhead: Int? = null
        // Each flag is raised only when its key was present with a null value, so the
        // missing-property check after the loop skips that key and reports one error for it
        // instead of two.
        var startsAtSet = false
        var endsAtSet = false
        var timeZoneSet = false
        var numAheadSet = false
        // Every problem found is collected so that all of them are reported together.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startsAt = dateAdapter.fromJson(reader)
                    if (startsAt == null) {
                        errors = errors + Util.unexpectedNull("startsAt", "starts_at", reader).message.orEmpty()
                        startsAtSet = true
                    }
                }
                1 -> {
                    endsAt = dateAdapter.fromJson(reader)
                    if (endsAt == null) {
                        errors = errors + Util.unexpectedNull("endsAt", "ends_at", reader).message.orEmpty()
                        endsAtSet = true
                    }
                }
                2 -> {
                    timeZone = stringAdapter.fromJson(reader)
                    if (timeZone == null) {
                        errors = errors + Util.unexpectedNull("timeZone", "time_zone", reader).message.orEmpty()
                        timeZoneSet = true
                    }
                }
                3 -> {
                    numAhead = intAdapter.fromJson(reader)
                    if (numAhead == null) {
                        errors = errors + Util.unexpectedNull("numAhead", "num_ahead", reader).message.orEmpty()
                        numAheadSet = true
                    }
                }
                -1 -> {
                    // Keys outside the options list are consumed, name and value together, so
                    // extra fields in the payload are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key reaches this check only if it never appeared: for example, an object without
        // num_ahead leaves numAhead null and numAheadSet false, which adds a missing-property
        // message.
        if (startsAt == null && !startsAtSet) {
            errors = errors + Util.missingProperty("startsAt", "starts_at", reader).message.orEmpty()
        }
        if (endsAt == null && !endsAtSet) {
            errors = errors + Util.missingProperty("endsAt", "ends_at", reader).message.orEmpty()
        }
        if (timeZone == null && !timeZoneSet) {
            errors = errors + Util.missingProperty("timeZone", "time_zone", reader).message.orEmpty()
        }
        if (numAhead == null && !numAheadSet) {
            errors = errors + Util.missingProperty("numAhead", "num_ahead", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These non-null assertions cannot fail, because any null property would have added an
        // error and thrown above.
        return ISWaitlistedHour(
            startsAt = startsAt!!,
            endsAt = endsAt!!,
            timeZone = timeZone!!,
            numAhead = numAhead!!
        )
    }

    /**
     * Null input is rejected rather than written as JSON null; nullable use needs the wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value: ISWaitlistedHour?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("starts_at")
        dateAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        dateAdapter.toJson(writer, value.endsAt)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("num_ahead")
        intAdapter.toJson(writer, value.numAhead)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ISWaitlistedHour").append(')')
    }
}
