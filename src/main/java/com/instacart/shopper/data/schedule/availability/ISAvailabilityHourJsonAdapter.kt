/*
 * Converts ISAvailabilityHour to and from a JSON object with six keys. Reading makes one pass over
 * the object. Each recognised key is dispatched by its options index to either the shared Date
 * adapter or the shared Boolean adapter, and unknown keys are skipped. starts_at and ends_at are
 * required: each null or missing one adds a message, and all messages are thrown together in one
 * JsonDataException. The four boolean keys are optional and fall back to the constructor's
 * defaults, but an explicit null for any of them is still an error. Writing emits all six keys in
 * the options order.
 */
package com.instacart.shopper.data.schedule.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class ISAvailabilityHourJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ISAvailabilityHour>() {
    /**
     * Indices 0 to 5 here match the when branches in fromJson, so reordering the names without
     * reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("starts_at", "ends_at",
        "available", "busy_hour", "available_as_start", "available_as_end")

    /**
     * One Date adapter serves both starts_at and ends_at, and the text format it accepts is
     * whatever Date adapter the Moshi instance supplies.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "startsAt")

    /**
     * One Boolean adapter is shared by all four flag fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "available")

    public override fun fromJson(reader: JsonReader): ISAvailabilityHour {
        var startsAt: Date? = null
        var endsAt: Date? = null
        // The flags stay null when absent so the constructor call below can substitute their
        // defaults.
        var available: Boolean? = null
        var busyHour: Boolean? = null
        var availableAsStart: Boolean? = null
        var availableAsEnd: Boolean? = null
        // Set when a date was present but null, so it is not reported as missing as well
        var startsAtWasNull = false
        var endsAtWasNull = false
        // All problems are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                val value = dateAdapter.fromJson(reader)
                if (value == null) {
                    errors += Util.unexpectedNull("startsAt", "starts_at", reader).message
                    startsAtWasNull = true
                } else {
                    startsAt = value
                }
              }

              1 -> {
                val value = dateAdapter.fromJson(reader)
                if (value == null) {
                    errors += Util.unexpectedNull("endsAt", "ends_at", reader).message
                    endsAtWasNull = true
                } else {
                    endsAt = value
                }
              }

              // A null flag gets no WasNull marker, since an absent flag is not an error and only
              // the explicit null itself is reported.
              2 -> {
                val value = booleanAdapter.fromJson(reader)
                if (value == null) {
                    errors += Util.unexpectedNull("available", "available", reader).message
                } else {
                    available = value
                }
              }

              3 -> {
                val value = booleanAdapter.fromJson(reader)
                if (value == null) {
                    errors += Util.unexpectedNull("busyHour", "busy_hour", reader).message
                } else {
                    busyHour = value
                }
              }

              4 -> {
                val value = booleanAdapter.fromJson(reader)
                if (value == null) {
                    errors += Util.unexpectedNull("availableAsStart", "available_as_start", reader).message
                } else {
                    availableAsStart = value
                }
              }

              5 -> {
                val value = booleanAdapter.fromJson(reader)
                if (value == null) {
                    errors += Util.unexpectedNull("availableAsEnd", "available_as_end", reader).message
                } else {
                    availableAsEnd = value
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
        // Only the two dates are checked for absence. For example, {"available": true} fails with
        // two missing-property messages, while an object holding just both dates succeeds with
        // every flag at its default.
        if (!startsAtWasNull && startsAt == null) {
            errors += Util.missingProperty("startsAt", "starts_at", reader).message
        }
        if (!endsAtWasNull && endsAt == null) {
            errors += Util.missingProperty("endsAt", "ends_at", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These fallbacks match the constructor's defaults: available and busyHour false,
        // availableAsStart and availableAsEnd true.
        return ISAvailabilityHour(
            startsAt = startsAt!!,
            endsAt = endsAt!!,
            available = available ?: false,
            busyHour = busyHour ?: false,
            availableAsStart = availableAsStart ?: true,
            availableAsEnd = availableAsEnd ?: true,
        )
    }

    /**
     * Flags are written even when they equal their defaults, so the output always carries all six
     * keys.
     */
    public override fun toJson(writer: JsonWriter, value: ISAvailabilityHour?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("starts_at")
        dateAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        dateAdapter.toJson(writer, value.endsAt)
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.name("busy_hour")
        booleanAdapter.toJson(writer, value.busyHour)
        writer.name("available_as_start")
        booleanAdapter.toJson(writer, value.availableAsStart)
        writer.name("available_as_end")
        booleanAdapter.toJson(writer, value.availableAsEnd)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ISAvailabilityHour").append(')')
    }
}
