/*
 * Converts PromoProgress to and from JSON where every key is optional, and an absent key must
 * produce the class default rather than a zero. fromJson records in one bit mask which of text,
 * current and total appeared, and collects errors for explicit nulls in the two numbers. It then
 * either passes all read values straight through or substitutes defaults for the missing ones.
 * toJson always writes all three keys.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromoProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoProgress>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "current",
        "total",
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "current",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PromoProgress)"

    override fun fromJson(reader: JsonReader): PromoProgress {
        // Field errors are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var text: String? = null
        // These zeros only fill the variables. A current that never appears is replaced by -1 at
        // the end, so a 0 here must not be treated as a read value.
        var current: Long = 0
        var total: Long = 0

        // A cleared bit marks a property that was present in the JSON
        var _mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 for text. Bit 1 is current and bit 2 is total, matching the
                    // 0x1, 0x2 and 0x4 tests at the end.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        // Unlike text, an explicit null for current is an error. The bit is still
                        // cleared below because the key was present.
                        errors = errors + Util.unexpectedNull("current", "current", reader).message
                    } else {
                        current = value
                    }
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("total", "total", reader).message
                    } else {
                        total = value
                    }
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // 0xfffffff8 means bits 0 to 2 were all cleared, so every key was present. Example:
        // {"total":5} leaves 0xfffffffb, which takes the else branch and gives text null, current
        // -1 and total 5.
        return if (_mask0 == 0xfffffff8.toInt()) {
            PromoProgress(
                text = text,
                current = current,
                total = total
            )
        } else {
            // Absent properties take the class defaults
            PromoProgress(
                text = if (_mask0 and 0x1 == 0) text else null,
                current = if (_mask0 and 0x2 == 0) current else -1L,
                total = if (_mask0 and 0x4 == 0) total else 0L
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoProgress?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("current")
        longAdapter.toJson(writer, value.current)
        writer.name("total")
        longAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
