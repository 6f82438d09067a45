/*
 * Converts ISScheduledAvailabilities to and from a JSON object with six snake_case keys, using one
 * Moshi adapter per property type. fromJson reads the keys in any order and skips unknown ones. It
 * collects null-value errors so it can throw them together, and it records in a bitmask which keys
 * appeared. That mask chooses between the primary constructor, used when all six keys appeared,
 * and the Kotlin default-argument constructor, which fills in the absent properties. toJson always
 * writes all six keys, in the same order as the options list.
 */
package com.instacart.shopper.data.schedule.availability

import com.instacart.shopper.data.schedule.ISSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISScheduledAvailabilitiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISScheduledAvailabilities>() {
    /**
     * The position of each name is the index selectName returns, so the numbered branches in
     * fromJson must follow this order; a name not listed here gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "days",
        "settings",
        "current_total_hours",
        "required_total_hours",
        "current_weekend_hours",
        "required_weekend_hours",
    )

    private val listOfNullableEAdapter: JsonAdapter<List<ISScheduledAvailabilityDay>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ISScheduledAvailabilityDay::class.java
            ), emptySet(), "days"
        )

    private val nullableISSettingsAdapter: JsonAdapter<ISSettings?> = moshi.adapter(
        ISSettings::class.java, emptySet(),
        "settings"
    )

    /**
     * One Int adapter serves all four hour fields, since each is read and written as a plain Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "currentTotalHours"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISScheduledAvailabilities)"
    }

    override fun fromJson(reader: JsonReader): ISScheduledAvailabilities {
        // Errors are gathered rather than thrown at once, so one failed read reports every bad
        // key, joined by newlines.
        var errors = emptySet<JsonDataException>()
        var localDays: List<ISScheduledAvailabilityDay>? = null
        var localSettings: ISSettings? = null
        var currentTotalHours = 0
        var requiredTotalHours = 0
        var currentWeekendHours = 0
        var requiredWeekendHours = 0
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra keys never
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val days = listOfNullableEAdapter.fromJson(reader)
                    if (days == null) {
                        errors = errors + Util.unexpectedNull("days", "days", reader)
                    } else {
                        localDays = days
                    }
                    // A JSON null for days adds an error but still clears this bit; that does no
                    // harm, because gathered errors are thrown before the mask is used.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    // settings is the only property that accepts a JSON null, so a null here is
                    // stored as is with no error and still counts as present.
                    localSettings = nullableISSettingsAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                // The four hour keys follow the days pattern: a null adds an error and leaves the
                // local at 0, and the key's bit is cleared either way.
                2 -> {
                    val hours = intAdapter.fromJson(reader)
                    if (hours == null) {
                        errors = errors + Util.unexpectedNull(
                            "currentTotalHours", "current_total_hours", reader
                        )
                    } else {
                        currentTotalHours = hours
                    }
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    val hours = intAdapter.fromJson(reader)
                    if (hours == null) {
                        errors = errors + Util.unexpectedNull(
                            "requiredTotalHours", "required_total_hours", reader
                        )
                    } else {
                        requiredTotalHours = hours
                    }
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    val hours = intAdapter.fromJson(reader)
                    if (hours == null) {
                        errors = errors + Util.unexpectedNull(
                            "currentWeekendHours", "current_weekend_hours", reader
                        )
                    } else {
                        currentWeekendHours = hours
                    }
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    val hours = intAdapter.fromJson(reader)
                    if (hours == null) {
                        errors = errors + Util.unexpectedNull(
                            "requiredWeekendHours", "required_weekend_hours", reader
                        )
                    } else {
                        requiredWeekendHours = hours
                    }
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Errors are thrown only after endObject, so the reader has consumed the whole object
        // before failing.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -64 is -1 with the six low bits 0x1 through 0x20 cleared, so this branch runs only when
        // every key appeared; localDays is then non-null, because a null days would already have
        // thrown above.
        return when (mask) {
            -64 -> ISScheduledAvailabilities(
                days = localDays!!,
                settings = localSettings,
                currentTotalHours = currentTotalHours,
                requiredTotalHours = requiredTotalHours,
                currentWeekendHours = currentWeekendHours,
                requiredWeekendHours = requiredWeekendHours
            )
            else -> {
                // Missing properties fall back to their defaults through the synthetic constructor
                val constructor = ISScheduledAvailabilities::class.java.getDeclaredConstructor(
                    List::class.java,
                    ISSettings::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Lets the reflective call below go through whatever the constructor's declared
                // access is.
                constructor.isAccessible = true
                // The mask travels after the four hours and the null fills the marker slot; e.g.
                // JSON with only days and current_total_hours gives -1 & ~0x1 & ~0x4 = -6, so bits
                // 0x2, 0x8, 0x10 and 0x20 stay set and settings and the other three hours take
                // their defaults.
                constructor.newInstance(
                    localDays,
                    localSettings,
                    currentTotalHours,
                    requiredTotalHours,
                    currentWeekendHours,
                    requiredWeekendHours,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ISScheduledAvailabilities?) {
        // A null value is refused rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in options order, so output from here never relies on
        // defaults when read back by fromJson.
        writer.beginObject()
        writer.name("days")
        listOfNullableEAdapter.toJson(writer, value.days)
        writer.name("settings")
        nullableISSettingsAdapter.toJson(writer, value.settings)
        writer.name("current_total_hours")
        intAdapter.toJson(writer, value.currentTotalHours)
        writer.name("required_total_hours")
        intAdapter.toJson(writer, value.requiredTotalHours)
        writer.name("current_weekend_hours")
        intAdapter.toJson(writer, value.currentWeekendHours)
        writer.name("required_weekend_hours")
        intAdapter.toJson(writer, value.requiredWeekendHours)
        writer.endObject()
    }
}
