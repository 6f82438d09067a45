/*
 * Converts a JSON object into an ISAldiQrCodeConfiguration and back. fromJson walks the object key
 * by key, matches each name by its position in the options list, and fills local variables that
 * start at the class defaults; keys outside the list are skipped. A null unit_count_limit is
 * recorded as an error rather than thrown at once, and any errors are raised together after the
 * object is closed. toJson always writes all three keys, including null strings.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISAldiQrCodeConfigurationJsonAdapter(
        moshi: Moshi
): JsonAdapter<ISAldiQrCodeConfiguration>() {
    /**
     * The order here fixes the indexes selectName returns, 0, 1 and 2, which the when below relies
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
           "unit_count_limit",
            "separator",
            "terminator"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "unitCountLimit"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "separator"
    )

    override fun fromJson(reader: JsonReader): ISAldiQrCodeConfiguration? {
        // Errors are collected while reading and reported together at the end.
        var errors: Set<String> = emptySet()
        var _separator: String? = null
        var _terminator: String? = null
        // Starts at -1, so a missing key yields the same value as the constructor default.
        var _unit_count_limit:Int? = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.selectName(options)
            when (name) {
                0 -> {
                    val unitCountLimit = intAdapter.fromJson(reader)
                    if (unitCountLimit == null) {
                        // Reading continues after this, so the rest of the object is consumed
                        // before the error is thrown.
                        errors = errors + "Non-null value 'unitCountLimit' was null at ${reader.path}"
                    } else {
                        _unit_count_limit = unitCountLimit
                    }
                }
                1 -> {
                    _separator = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    _terminator = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ISAldiQrCodeConfiguration(
                _unit_count_limit?: -1,
                _separator,
                _terminator)
    }

    override fun toJson(writer: JsonWriter, value: ISAldiQrCodeConfiguration?) {
        // Null is refused here; callers that may pass null need the nullSafe wrapper named in the
        // message.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unit_count_limit")
        intAdapter.toJson(writer, value.unitCountLimit)

        writer.name("separator")
        nullableStringAdapter.toJson(writer, value.separator)

        writer.name("terminator")
        nullableStringAdapter.toJson(writer, value.terminator)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISAldiQrCodeConfiguration)"
}
