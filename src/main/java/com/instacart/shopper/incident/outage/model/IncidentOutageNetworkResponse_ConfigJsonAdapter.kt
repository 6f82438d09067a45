/*
 * Converts a config holding two required second counts, resurfacing_interval_seconds and
 * poll_interval_seconds, between a Config object and JSON. Reading collects each problem, a null
 * value or an absent key, as a message in a set, then throws one JsonDataException listing them
 * all once the object is closed. A single primitive long adapter serves both fields for reading
 * and writing.
 */
package com.instacart.shopper.incident.outage.model

import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.Config
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IncidentOutageNetworkResponse_ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Config>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("resurfacing_interval_seconds", "poll_interval_seconds")

    /**
     * Long::class.javaPrimitiveType asks Moshi for the primitive long adapter, which both keys
     * use.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "resurfacingIntervalSeconds")

    override fun fromJson(reader: JsonReader): Config {
        var resurfacingIntervalSeconds: Long? = null
        var pollIntervalSeconds: Long? = null
        // Messages from both fields collect here so one exception can report them together; the
        // Set flags below mark a field whose null was already reported, so it is not reported
        // again as missing.
        var missingProperty: Set<*> = emptySet<String>()
        var resurfacingIntervalSecondsSet: Boolean = false
        var pollIntervalSecondsSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the adapter yields null, the message is recorded and the run block hands
                    // back the value held so far, so an earlier value from a repeated key stays
                    // while the recorded message still forces the exception later.
                    resurfacingIntervalSeconds = longAdapter.fromJson(reader) ?: run {
                        // Records an unexpected null value
                        missingProperty =
                                missingProperty + Util.unexpectedNull("resurfacingIntervalSeconds", "resurfacing_interval_seconds", reader).message
                        resurfacingIntervalSecondsSet = true
                        return@run resurfacingIntervalSeconds
                    }
                }
                1 -> {
                    pollIntervalSeconds = longAdapter.fromJson(reader) ?: run {
                        missingProperty = missingProperty + Util.unexpectedNull("pollIntervalSeconds", "poll_interval_seconds", reader).message
                        pollIntervalSecondsSet = true
                        return@run pollIntervalSeconds
                    }
                }
            }
        }
        reader.endObject()
        // A field that never appeared stays null with its flag false and gets a missing-property
        // message; JSON holding only poll_interval_seconds produces exactly one message here.
        if (resurfacingIntervalSeconds == null && !resurfacingIntervalSecondsSet) {
            // Records a missing property
            missingProperty = missingProperty + Util.missingProperty("resurfacingIntervalSeconds", "resurfacing_interval_seconds", reader).message
        }
        if (pollIntervalSeconds == null && !pollIntervalSecondsSet) {
            missingProperty = missingProperty + Util.missingProperty("pollIntervalSeconds", "poll_interval_seconds", reader).message
        }
        // Messages are joined with newlines, so when both fields are bad both problems appear in
        // one exception.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The non-null assertions hold because every null field has added a message and the throw
        // above has already happened.
        return Config(
                resurfacingIntervalSeconds = resurfacingIntervalSeconds!!,
                pollIntervalSeconds = pollIntervalSeconds!!
        )
    }

    /**
     * Throws for a null argument; otherwise writes both keys in options order.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resurfacing_interval_seconds")
        longAdapter.toJson(writer, value_.resurfacingIntervalSeconds)

        writer.name("poll_interval_seconds")
        longAdapter.toJson(writer, value_.pollIntervalSeconds)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IncidentOutageNetworkResponse.Config").append(')')
    }
}
