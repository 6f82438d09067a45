/*
 * Reads any JSON object as an Unknown surface by skipping every key and value, and writes an
 * Unknown back as an empty object. Because Unknown is built with no arguments, nothing read from
 * the input reaches the result.
 */
package com.instacart.shopper.incident.outage.model

import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.Surface.Unknown
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IncidentOutageNetworkResponse_Surface_UnknownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Unknown>() {
    /**
     * With an empty option list selectName matches no name, so every key goes to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    /**
     * Needs the reader at the start of an object; any other token fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): Unknown {
        var missingProperty: Set<String> = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        return Unknown()
    }

    /**
     * A null argument throws; otherwise writes an empty object whatever the instance.
     */
    override fun toJson(writer: JsonWriter, value_: Unknown?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IncidentOutageNetworkResponse.Surface.Unknown").append(')')
    }
}
