/*
 * Reads and writes TimeInterval as a JSON object with "startTime" and "endTime" through a shared
 * Long adapter. fromJson walks the object's keys and skips unknown ones. A null value for a known
 * key is recorded and reported after the object ends. A bitmask notes which keys appeared, so an
 * absent key falls back to the constructor default: the current time for the start, or 0 for the
 * end.
 */
package com.instacart.shopper.data.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeIntervalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeInterval>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")
    /**
     * One Long adapter serves both fields in both directions.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): TimeInterval {
        var startTime = 0L
        var endTime = 0L
        // Every bit starts set. Bit 0 is cleared once "startTime" is read, and bit 1 once
        // "endTime" is read.
        var set0 = -1

        reader.beginObject()
        var __missing: Set<String> = emptySet()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    // A null value is recorded instead of thrown at once, so every null field is
                    // reported together in one JsonDataException.
                    if (value == null) {
                        __missing = __missing.addMissingProperty("startTime", "startTime", reader)
                    } else {
                        startTime = value
                    }
                    // Reading "startTime" takes the mask from -1 to -2.
                    set0 = set0 and 1.inv()
                }
                1 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        __missing = __missing.addMissingProperty("endTime", "endTime", reader)
                    } else {
                        endTime = value
                    }
                    set0 = set0 and 2.inv()
                }
            }
        }
        reader.endObject()
        if (__missing.isNotEmpty()) {
            throw JsonDataException(__missing.joinToString("\n"))
        }
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present.
        if (set0 == -4) {
            return TimeInterval(
                startTime = startTime,
                endTime = endTime
            )
        } else {
            // A bit that is still set means that key was absent. For example, {"startTime":5}
            // leaves the mask at -3, which gives a start of 5 and an end of 0.
            return TimeInterval(
                startTime = if (set0 and 1 != 0) System.currentTimeMillis() else startTime,
                endTime = if (set0 and 2 != 0) 0L else endTime
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TimeInterval?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        longAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        longAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TimeInterval)"
    }
}
