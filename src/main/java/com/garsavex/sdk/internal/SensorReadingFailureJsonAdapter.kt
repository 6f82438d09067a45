/*
 * Converts SensorReadingFailure to and from a JSON object that holds a fixed "name" tag and a
 * "payload" object, passing the payload to the adapter Moshi provides for its type. Reading
 * requires a payload, and the name value is consumed but not checked.
 */
package com.garsavex.sdk.internal

import com.squareup.moshi.JsonAdapter as JsonAdapter2
import com.squareup.moshi.JsonDataException as JsonDataException2
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter as JsonWriter2
import com.squareup.moshi.Moshi as Moshi2
import java.io.IOException

internal class SensorReadingFailureJsonAdapter(moshi: Moshi2) : NamedJsonAdapter2<SensorReadingFailure>("KotshiJsonAdapter(SensorReadingFailure)") {
    private val payloadAdapter: JsonAdapter2<SensorReadingFailure.SensorReadingPayload> = moshi.adapter(
        SensorReadingFailure.SensorReadingPayload::class.java
    )

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, value: SensorReadingFailure?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The tag is always written as this constant, whatever the value holds.
        writer.name("name").value("sensor_reading_failure")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    /**
     * The indices 0 and 1 that selectName returns follow this order, so it must match the when
     * branches below.
     */
    private val options: JsonReader2.Options = JsonReader2.Options.of("payload", "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader2): SensorReadingFailure? {
        if (reader.peek() == JsonReader2.Token.NULL) {
            return reader.nextNull<SensorReadingFailure>()
        }
        reader.beginObject()
        var payload_Value: SensorReadingFailure.SensorReadingPayload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If payload appears more than once, the last value wins.
                    payload_Value = payloadAdapter.fromJson(reader)
                }
                // The tag is read and discarded, so any string name is accepted.
                1 -> reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var missingPropertyBuilder: StringBuilder? = null
        // A missing payload key, or one that decodes to null, ends in a JsonDataException that
        // names the property and the reader path, before the !! below is reached.
        if (payload_Value == null) {
            missingPropertyBuilder = missingPropertyBuilder.appendMissingProperty("payload")
        }
        if (missingPropertyBuilder != null) {
            missingPropertyBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException2(missingPropertyBuilder.toString())
        }
        return SensorReadingFailure(
            payload_Value!!
        )
    }
}
