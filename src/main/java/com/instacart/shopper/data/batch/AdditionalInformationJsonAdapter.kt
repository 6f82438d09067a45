/*
 * Reads and writes AdditionalInformation, which has no properties: fromJson consumes whatever JSON
 * value comes next and returns a new empty instance, and toJson writes an empty object.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalInformationJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    JsonAdapter<AdditionalInformation>() {

    override fun toString(): String = "GeneratedJsonAdapter(AdditionalInformation)"

    /**
     * The whole value is skipped; every key is unknown to the app.
     */
    override fun fromJson(reader: JsonReader): AdditionalInformation {
        // skipValue consumes the whole value, including nested content, so the reader is left just
        // past it for the enclosing parser.
        reader.skipValue()
        return AdditionalInformation()
    }

    override fun toJson(writer: JsonWriter, value: AdditionalInformation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
