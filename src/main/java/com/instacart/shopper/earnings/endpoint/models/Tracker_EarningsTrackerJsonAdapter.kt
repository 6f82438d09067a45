/*
 * Reads and writes Tracker.EarningsTracker as a JSON object whose keys are type, pending,
 * pill_text, card and id. fromJson matches each key against the options list and decodes it with
 * the matching delegate adapter from Moshi. Explicit nulls for type, pending or id are gathered
 * into one error set instead of failing at once. After the object closes, the set either triggers
 * a single exception or the tracker is built with defaults for absent keys. toJson writes all five
 * keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Tracker_EarningsTrackerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Tracker.EarningsTracker>() {
    /**
     * Indexes returned by selectName follow this order and must match the when branches below: 0
     * type, 1 pending, 2 pill_text, 3 card, 4 id.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "pending",
            "pill_text",
            "card",
            "id",
        )

    val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pending")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pillText")

    val nullableCardAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java, emptySet(), "card")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Tracker.EarningsTracker {
        // Nulls for non-null properties are collected and reported together after reading.
        var errors: Set<String?> = emptySet()
        // These holders stay null only when their key is absent; the constructor call at the end
        // swaps that null for the property's default.
        var type: Type? = null
        var pending: Boolean? = null
        var pillText: String? = null
        var card: Card? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = typeAdapter.fromJson(reader)
                    // An explicit null type is an error rather than a fallback to the default,
                    // unlike a missing key.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                    } else {
                        type = value
                    }
                }

                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("pending", "pending", reader).message
                    } else {
                        pending = value
                    }
                }

                // pill_text and card are nullable, so a JSON null is simply stored and never
                // raises an error.
                2 -> pillText = nullableStringAdapter.fromJson(reader)
                3 -> card = nullableCardAdapter.fromJson(reader)
                4 -> {
                    val value = longAdapter.fromJson(reader)
                    // As with type and pending, a JSON null id is collected as an error instead of
                    // defaulting to -1.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                    } else {
                        id = value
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
        // For example {"type": null, "id": null} throws one JsonDataException whose message joins
        // both null errors with a newline.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Absent keys fall back here: {"pill_text": "x"} yields type EarningsTracker, pending
        // false, null card and id -1.
        return Tracker.EarningsTracker(
            type = type ?: Type.EarningsTracker,
            pending = pending ?: false,
            pillText = pillText,
            card = card,
            id = id ?: -1,
        )
    }

    override fun toJson(writer: JsonWriter, value: Tracker.EarningsTracker?) {
        // Null cannot be written directly; wrapping the adapter with nullSafe() handles null
        // before this check.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("pending")
        booleanAdapter.toJson(writer, value.pending)
        writer.name("pill_text")
        nullableStringAdapter.toJson(writer, value.pillText)
        writer.name("card")
        nullableCardAdapter.toJson(writer, value.card)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Tracker.EarningsTracker"})"
}
