/*
 * Converts ScannedLocation to and from a JSON object with a single key, locationCode, and hands
 * the string itself to an adapter obtained from the Moshi instance. When reading, every problem is
 * gathered into a set of messages, and all of them are thrown together once the object is closed.
 * When writing, a null value is rejected outright.
 */
package com.instacart.shopper.data.wms.stowage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScannedLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ScannedLocation>() {

    /**
     * selectName returns 0 when the key matches locationCode and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationCode")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ScannedLocation {
        var code: String? = null
        reader.beginObject()
        // Set when locationCode appears with a JSON null, so the absent-key message at the end is
        // not added as well.
        var hasJsonMissing: Boolean = false
        var _missingProperties: kotlin.collections.Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        _missingProperties += Util.unexpectedNull("code", "locationCode", reader).message.orEmpty()
                        hasJsonMissing = true
                    } else code = value
                }
                -1 -> {
                    // An unknown key and its value, nested content included, are consumed and
                    // dropped.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (code == null && (!hasJsonMissing)) {
            _missingProperties += Util.missingProperty("code", "locationCode", reader).message.orEmpty()
        }
        // All collected messages go into one exception, one per line; a duplicated key that was
        // null even once still fails here.
        if (_missingProperties.size != 0) throw JsonDataException(_missingProperties.joinToString("\n"))
        return ScannedLocation(code = code!!)
    }

    override fun toJson(writer: JsonWriter, value: ScannedLocation?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("locationCode")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScannedLocation)"
}
