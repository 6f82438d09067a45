/*
 * Reads and writes ISWaitlistableHour as a JSON object keyed starts_at, ends_at, num_ahead and
 * waitlisted, using child adapters taken from the Moshi instance at construction. fromJson walks
 * the object once, keeps each known key's value in a nullable local and skips unknown keys. It
 * then gathers every null or absent field into one JsonDataException before it builds the result.
 * toJson writes the four keys in a fixed order and rejects a null value.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ISWaitlistableHourJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISWaitlistableHour>() {
    /**
     * Key order here fixes the indices selectName returns: 0 starts_at, 1 ends_at, 2 num_ahead, 3
     * waitlisted, matching the when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("starts_at",
            "ends_at",
            "num_ahead",
            "waitlisted")

    /**
     * Shared by starts_at and ends_at; the date text format comes from whichever Date adapter the
     * given Moshi resolves.
     */
    val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
            emptySet(),
            "startsAt")

    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "numAhead")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "waitlisted")

    override fun fromJson(reader: JsonReader): ISWaitlistableHour? {
        var startsAt: Date? = null
        var endsAt: Date? = null
        var numAhead: Int? = null
        var waitlisted: Boolean? = null
        // Each _set flag turns true only when its key was present with a null value, so that field
        // gets an unexpected-null message and not also a missing-property one.
        var startsAt_set = false
        var endsAt_set = false
        var numAhead_set = false
        var waitlisted_set = false
        reader.beginObject()
        // Collects every error so they can be reported together
        var __seen: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, but a null read first leaves
                    // its message in __seen, so the parse still fails.
                    startsAt = dateAdapter.fromJson(reader)
                    if (startsAt == null) {
                        __seen = __seen + Util.unexpectedNull("startsAt", "starts_at", reader).message.orEmpty()
                        startsAt_set = true
                    }
                }
                1 -> {
                    endsAt = dateAdapter.fromJson(reader)
                    if (endsAt == null) {
                        __seen = __seen + Util.unexpectedNull("endsAt", "ends_at", reader).message.orEmpty()
                        endsAt_set = true
                    }
                }
                2 -> {
                    numAhead = intAdapter.fromJson(reader)
                    if (numAhead == null) {
                        __seen = __seen + Util.unexpectedNull("numAhead", "num_ahead", reader).message.orEmpty()
                        numAhead_set = true
                    }
                }
                3 -> {
                    waitlisted = booleanAdapter.fromJson(reader)
                    if (waitlisted == null) {
                        __seen = __seen + Util.unexpectedNull("waitlisted", "waitlisted", reader).message.orEmpty()
                        waitlisted_set = true
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to keep the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (startsAt_set.not() and (startsAt == null)) {
            __seen = __seen + Util.missingProperty("startsAt", "starts_at", reader).message.orEmpty()
        }
        if (endsAt_set.not() and (endsAt == null)) {
            __seen = __seen + Util.missingProperty("endsAt", "ends_at", reader).message.orEmpty()
        }
        if (numAhead_set.not() and (numAhead == null)) {
            __seen = __seen + Util.missingProperty("numAhead", "num_ahead", reader).message.orEmpty()
        }
        if (waitlisted_set.not() and (waitlisted == null)) {
            __seen = __seen + Util.missingProperty("waitlisted", "waitlisted", reader).message.orEmpty()
        }
        // Example: {"starts_at": null} yields one unexpected-null message plus missing-property
        // messages for endsAt, numAhead and waitlisted, four lines in one exception; the Set drops
        // identical messages.
        val missing = if (__seen.isEmpty()) null else __seen.joinToString("\n")
        if (missing != null) {
            throw JsonDataException(missing)
        }
        // Each !! holds here because any null or absent field added a message above and threw.
        return ISWaitlistableHour(
                startsAt = startsAt!!,
                endsAt = endsAt!!,
                numAhead = numAhead!!,
                waitlisted = waitlisted!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ISWaitlistableHour?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("starts_at")
        dateAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        dateAdapter.toJson(writer, value.endsAt)
        writer.name("num_ahead")
        intAdapter.toJson(writer, value.numAhead)
        writer.name("waitlisted")
        booleanAdapter.toJson(writer, value.waitlisted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISWaitlistableHour)"
    }
}
