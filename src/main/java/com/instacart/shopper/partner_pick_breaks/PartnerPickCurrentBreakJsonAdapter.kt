/*
 * Reads and writes PartnerPickCurrentBreak as a JSON object. fromJson matches each key against a
 * fixed option list by index. It hands values to a Boolean adapter and to one Date adapter shared
 * by both timestamps, and records every null or missing property as an error message. All messages
 * are gathered before a single JsonDataException is thrown, so a payload with several problems
 * reports them together. toJson writes the three fields in a fixed order and rejects a null value.
 */
package com.instacart.shopper.partner_pick_breaks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PartnerPickCurrentBreakJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerPickCurrentBreak>() {
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PartnerPickCurrentBreak").append(')')
    }

    /**
     * This order fixes the indices that selectName returns: 0 for handoffs_enabled, 1 for
     * starts_at, 2 for ends_at. Reordering it means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("handoffs_enabled",
            "starts_at", "ends_at")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "handoffsEnabled")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "startsAt")

    override fun fromJson(reader: JsonReader): PartnerPickCurrentBreak {
        var _reader = reader
        var errors: Set<String> = emptySet()
        var handoffsEnabled: Boolean? = null
        // Each Set flag marks a property that arrived as an explicit null. This way the
        // missing-property check after the loop does not add a second error for the same key.
        var handoffsEnabledSet = false
        var startsAt: Date? = null
        var startsAtSet = false
        var endsAt: Date? = null
        var endsAtSet = false

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    val value = booleanAdapter.fromJson(_reader)
                    if (value == null) {
                        // Explicit null for a non-null property.
                        errors = errors + Util.unexpectedNull("handoffsEnabled", "handoffs_enabled",
                                _reader).message.orEmpty()
                        handoffsEnabledSet = true
                    } else {
                        handoffsEnabled = value
                    }
                }
                1 -> {
                    val value = dateAdapter.fromJson(_reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("startsAt", "starts_at",
                                _reader).message.orEmpty()
                        startsAtSet = true
                    } else {
                        startsAt = value
                    }
                }
                2 -> {
                    val value = dateAdapter.fromJson(_reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("endsAt", "ends_at",
                                _reader).message.orEmpty()
                        endsAtSet = true
                    } else {
                        endsAt = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        if (!handoffsEnabledSet && handoffsEnabled == null) {
            errors = errors + Util.missingProperty("handoffsEnabled", "handoffs_enabled",
                    _reader).message.orEmpty()
        }
        if (!startsAtSet && startsAt == null) {
            errors = errors + Util.missingProperty("startsAt", "starts_at",
                    _reader).message.orEmpty()
        }
        if (!endsAtSet && endsAt == null) {
            errors = errors + Util.missingProperty("endsAt", "ends_at",
                    _reader).message.orEmpty()
        }
        // For example, a body holding only handoffs_enabled: true yields two messages, one for
        // startsAt and one for endsAt, joined by a newline into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // These !! assertions cannot fail here, because every property that stayed null produced
        // an error above.
        return PartnerPickCurrentBreak(
            handoffsEnabled = handoffsEnabled!!,
            startsAt = startsAt!!,
            endsAt = endsAt!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PartnerPickCurrentBreak?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer = writer
        _writer.beginObject()
        _writer.name("handoffs_enabled")
        booleanAdapter.toJson(_writer, value.handoffsEnabled)
        _writer.name("starts_at")
        dateAdapter.toJson(_writer, value.startsAt)
        _writer.name("ends_at")
        dateAdapter.toJson(_writer, value.endsAt)
        _writer.endObject()
    }
}
