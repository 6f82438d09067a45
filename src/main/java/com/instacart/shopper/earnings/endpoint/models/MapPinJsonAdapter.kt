/*
 * Converts MapPin objects to and from JSON objects with keys logo_url, type, lat and lon. fromJson
 * scans the keys in any order and skips unknown ones. It stores logo_url as read, and for type,
 * lat and lon it records either the value or a null flag. After the object closes, it adds a
 * missing-key error for each required key seen neither way and throws all errors at once; only
 * then does it build the MapPin. toJson writes the four keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapPinJsonAdapter(moshi: Moshi) : JsonAdapter<MapPin>() {
    /**
     * This order fixes the branch numbers in fromJson: 0 is logo_url, 1 is type, 2 is lat and 3 is
     * lon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logo_url", "type", "lat",
            "lon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "logoUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Shared by lat and lon; javaPrimitiveType asks Moshi for its adapter for primitive double
     * values.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "latitude")

    override fun toString(): String = "GeneratedJsonAdapter(MapPin)"

    override fun fromJson(reader: JsonReader): MapPin {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String> = emptySet()
        var logoUrl: String? = null
        var type: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // Set when a required key held an explicit null, so the checks after endObject do not also
        // report that key as missing.
        var typeSetToNull = false
        var latitudeSetToNull = false
        var longitudeSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // logo_url is optional: a null or absent value leaves logoUrl null and adds no
                    // error.
                    logoUrl = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message.orEmpty()
                        typeSetToNull = true
                    } else {
                        type = value
                    }
                }
                2 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        // Error messages give both the Kotlin property name and the JSON key, here
                        // latitude and lat.
                        errors = errors + Util.unexpectedNull("latitude", "lat", reader).message.orEmpty()
                        latitudeSetToNull = true
                    } else {
                        latitude = value
                    }
                }
                3 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("longitude", "lon", reader).message.orEmpty()
                        longitudeSetToNull = true
                    } else {
                        longitude = value
                    }
                }
            }
        }
        reader.endObject()
        if (!typeSetToNull && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message.orEmpty()
        }
        if (!latitudeSetToNull && latitude == null) {
            errors = errors + Util.missingProperty("latitude", "lat", reader).message.orEmpty()
        }
        if (!longitudeSetToNull && longitude == null) {
            errors = errors + Util.missingProperty("longitude", "lon", reader).message.orEmpty()
        }
        // Because errors is a Set, identical messages are reported once; distinct problems are
        // joined one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! holds at this point, because a null or absent type, lat or lon has already added
        // an error and thrown.
        return MapPin(
                logoUrl = logoUrl,
                type = type!!,
                latitude = latitude!!,
                longitude = longitude!!
        )
    }

    override fun toJson(writer: JsonWriter, value: MapPin?) {
        // A null pin is refused rather than written as JSON null; a nullSafe wrapper around this
        // adapter has to handle nulls before this method is called.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }
}
