/*
 * Converts RawChatMessage to and from JSON objects through Moshi. fromJson walks the object's keys
 * once, matches them against options, and hands each value to the Date or nullable String adapter
 * taken from the Moshi passed in. It collects every problem before throwing a single
 * JsonDataException. toJson writes created_at, then body, with the same delegate adapters.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * ```
 * // used by Moshi as it is marked as generateAdapter = true
 * ```
 */
class RawChatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawChatMessage>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 is created_at, 1 is body,
     * and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "created_at",
        "body")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
        "createdAt")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): RawChatMessage {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String?> = emptySet()
        var createdAt: Date? = null
        // Marks an explicit JSON null, so the check after the loop does not add a second,
        // missing-property error for the same key.
        var createdAtSetToNull = false
        var body: String? = null
        // Starts with every bit set; the 2 bit is cleared once a body key is seen, even when its
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = dateAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("createdAt", "created_at", reader).message
                        createdAtSetToNull = true
                    } else {
                        createdAt = value
                    }
                }
                1 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (2.inv())
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when created_at never appeared, for example {"body":"hi"}, which yields a
        // missing-property error.
        if (!createdAtSetToNull && createdAt == null) {
            errors = errors + Util.missingProperty("createdAt", "created_at", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // If body was seen, mask0 is exactly 0xfffffffd and the body that was read, possibly null,
        // is passed on. If body was absent, mask0 stays -1, its 2 bit is set, and body becomes
        // null. createdAt!! cannot throw here, because every other case threw above.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RawChatMessage(
                createdAt = createdAt!!,
                body = body)
        } else {
            // body was not present, fall back to its default
            return RawChatMessage(
                createdAt = createdAt!!,
                body = if ((mask0 and 0x2) == 0) body else null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RawChatMessage?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RawChatMessage)"
    }
}
