/*
 * Reads and writes ISWaitlistableHours as a JSON object keyed title, subtitle, time_zone and
 * hours. fromJson reads each known key into a nullable local, skips others, then reports every
 * null or missing field together in one JsonDataException. toJson writes the keys in a fixed
 * order. The hours list goes through a list adapter from the Moshi instance, which resolves the
 * adapter for each ISWaitlistableHour element.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISWaitlistableHoursJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISWaitlistableHours>() {
    /**
     * Key order fixes selectName indices: 0 title, 1 subtitle, 2 time_zone, 3 hours, matching the
     * when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title",
            "subtitle",
            "time_zone",
            "hours")

    /**
     * One String adapter serves title, subtitle and time_zone; a null from it for any of them is
     * recorded as an error, not kept.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    /**
     * Parameterized as List<ISWaitlistableHour> so elements use that type's adapter; a JSON null
     * for the whole list is reported as unexpected null, while an empty array gives an empty list.
     */
    val listOfNullableEAdapter: JsonAdapter<List<ISWaitlistableHour>> =
            moshi.adapter<List<ISWaitlistableHour>>(Types.newParameterizedType(List::class.java,
            ISWaitlistableHour::class.java), emptySet(), "hours")

    override fun fromJson(reader: JsonReader): ISWaitlistableHours? {
        var title: String? = null
        var subtitle: String? = null
        var timeZone: String? = null
        var hours: List<ISWaitlistableHour>? = null
        // A _set flag becomes true only for a key present with a null value, which stops the later
        // missing-property check from adding a second message for it.
        var title_set = false
        var subtitle_set = false
        var timeZone_set = false
        var hours_set = false
        reader.beginObject()
        // Collects every error so they can be reported together
        var __seen: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        __seen = __seen + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        title_set = true
                    }
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        __seen = __seen + Util.unexpectedNull("subtitle", "subtitle", reader).message.orEmpty()
                        subtitle_set = true
                    }
                }
                2 -> {
                    timeZone = stringAdapter.fromJson(reader)
                    if (timeZone == null) {
                        __seen = __seen + Util.unexpectedNull("timeZone", "time_zone", reader).message.orEmpty()
                        timeZone_set = true
                    }
                }
                3 -> {
                    // An element that fails inside the list adapter throws from here at once,
                    // before the collected messages are reported.
                    hours = listOfNullableEAdapter.fromJson(reader)
                    if (hours == null) {
                        __seen = __seen + Util.unexpectedNull("hours", "hours", reader).message.orEmpty()
                        hours_set = true
                    }
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so name and value are both
                    // skipped before the loop reads on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (title_set.not() and (title == null)) {
            __seen = __seen + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (subtitle_set.not() and (subtitle == null)) {
            __seen = __seen + Util.missingProperty("subtitle", "subtitle", reader).message.orEmpty()
        }
        if (timeZone_set.not() and (timeZone == null)) {
            __seen = __seen + Util.missingProperty("timeZone", "time_zone", reader).message.orEmpty()
        }
        if (hours_set.not() and (hours == null)) {
            __seen = __seen + Util.missingProperty("hours", "hours", reader).message.orEmpty()
        }
        // Example: {"title": "a", "hours": null} gives unexpected-null for hours and
        // missing-property for subtitle and timeZone, three lines joined by newlines in one
        // exception.
        val missing = if (__seen.isEmpty()) null else __seen.joinToString("\n")
        if (missing != null) {
            throw JsonDataException(missing)
        }
        // Each !! holds because every null or absent field added a message and threw above.
        return ISWaitlistableHours(
                title = title!!,
                subtitle = subtitle!!,
                timeZone = timeZone!!,
                hours = hours!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ISWaitlistableHours?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("hours")
        listOfNullableEAdapter.toJson(writer, value.hours)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISWaitlistableHours)"
    }
}
