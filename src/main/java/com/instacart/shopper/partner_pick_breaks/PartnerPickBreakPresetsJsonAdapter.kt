/*
 * Converts between PartnerPickBreakPresets and its JSON object by the same scheme as the
 * single-preset adapter. fromJson matches five required keys in any order, skips all others, and
 * throws one JsonDataException that lists every null or absent field. toJson writes all five keys
 * in declaration order. Each break element is read and written through the adapter Moshi supplies
 * for PartnerPickBreakPreset.
 */
package com.instacart.shopper.partner_pick_breaks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartnerPickBreakPresetsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerPickBreakPresets>() {
    /**
     * Each name's position here is the index selectName returns, so this list must stay aligned
     * with branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("handoffs_enabled",
        "min_duration_mins", "max_duration_mins", "duration_mins_interval", "breaks")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "handoffsEnabled")

    /**
     * One Int adapter serves the minimum, the maximum and the interval alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "minDurationMins")

    /**
     * Built for List<PartnerPickBreakPreset>, so each element goes to Moshi's adapter for
     * PartnerPickBreakPreset.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<PartnerPickBreakPreset>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PartnerPickBreakPreset::class.java),
        emptySet(), "breaks")

    override fun fromJson(reader: JsonReader): PartnerPickBreakPresets {
        // Each field starts as null, so the checks after endObject can tell which keys never
        // arrived.
        var handoffsEnabled: Boolean? = null
        var minDurationMins: Int? = null
        var maxDurationMins: Int? = null
        var durationMinsInterval: Int? = null
        var breaks: List<PartnerPickBreakPreset>? = null
        // Set when the JSON held an explicit null, so the field is not also reported as absent
        var handoffsEnabledWasNull = false
        var minDurationMinsWasNull = false
        var maxDurationMinsWasNull = false
        var durationMinsIntervalWasNull = false
        var breaksWasNull = false
        // Messages from every failed field collect here and are joined with newlines into a single
        // exception after the whole object is read.
        var missingProperty: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, but a
            // null at any occurrence records a message and still fails the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys and their whole values are consumed, so the reader is
                    // positioned at the next name.
                    reader.skipValue()
                }
                0 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("handoffsEnabled",
                            "handoffs_enabled", reader).message
                        handoffsEnabledWasNull = true
                    } else {
                        handoffsEnabled = value
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty +
                                Util.unexpectedNull("minDurationMins", "min_duration_mins", reader).message
                        minDurationMinsWasNull = true
                    } else {
                        minDurationMins = value
                    }
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty +
                                Util.unexpectedNull("maxDurationMins", "max_duration_mins", reader).message
                        maxDurationMinsWasNull = true
                    } else {
                        maxDurationMins = value
                    }
                }
                3 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty +
                                Util.unexpectedNull("durationMinsInterval", "duration_mins_interval", reader).message
                        durationMinsIntervalWasNull = true
                    } else {
                        durationMinsInterval = value
                    }
                }
                4 -> {
                    // The list itself must be non-null. An empty JSON array is accepted and gives
                    // an empty breaks list.
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty +
                                Util.unexpectedNull("breaks", "breaks", reader).message
                        breaksWasNull = true
                    } else {
                        breaks = value
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only for keys that never appeared, because a key that held null already
        // has its unexpected-null message.
        if (!handoffsEnabledWasNull && handoffsEnabled == null) missingProperty = missingProperty +
            Util.missingProperty("handoffsEnabled", "handoffs_enabled", reader).message
        if (!minDurationMinsWasNull && minDurationMins == null) missingProperty = missingProperty +
            Util.missingProperty("minDurationMins", "min_duration_mins", reader).message
        if (!maxDurationMinsWasNull && maxDurationMins == null) missingProperty = missingProperty +
            Util.missingProperty("maxDurationMins", "max_duration_mins", reader).message
        if (!durationMinsIntervalWasNull && durationMinsInterval == null) missingProperty = missingProperty +
            Util.missingProperty("durationMinsInterval", "duration_mins_interval", reader).message
        if (!breaksWasNull && breaks == null) missingProperty = missingProperty +
            Util.missingProperty("breaks", "breaks", reader).message
        // Example: if min_duration_mins is null and breaks is absent, the exception has two lines,
        // one unexpected null and one missing property. An empty set means every field was
        // assigned, so none of the !! calls can throw. No check relates min, max and interval to
        // one another.
        if (missingProperty.isNotEmpty()) throw JsonDataException(missingProperty.joinToString("\n")) else return PartnerPickBreakPresets(handoffsEnabled!!, minDurationMins!!, maxDurationMins!!, durationMinsInterval!!, breaks!!)
    }

    override fun toJson(writer: JsonWriter, value: PartnerPickBreakPresets?) {
        // Null input throws instead of writing JSON null, so wrap with nullSafe() where null must
        // be written.
        val nonNullValue = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("handoffs_enabled")
        // Keys are written in this fixed order, whatever order they were read in.
        booleanAdapter.toJson(writer, nonNullValue.handoffsEnabled)
        writer.name("min_duration_mins")
        intAdapter.toJson(writer, nonNullValue.minDurationMins)
        writer.name("max_duration_mins")
        intAdapter.toJson(writer, nonNullValue.maxDurationMins)
        writer.name("duration_mins_interval")
        intAdapter.toJson(writer, nonNullValue.durationMinsInterval)
        writer.name("breaks")
        listOfNullableEAdapter.toJson(writer, nonNullValue.breaks)
        writer.endObject()
    }

    /**
     * The capacity argument only presizes the builder, and the returned text is the fixed label.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(PartnerPickBreakPresets)") }
}
