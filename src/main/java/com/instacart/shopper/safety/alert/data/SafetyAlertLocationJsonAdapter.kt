/*
 * Converts SafetyAlertLocation to and from a JSON object with four required keys. One String
 * adapter handles the id and the title, and one double adapter handles both coordinates. fromJson
 * reads keys in any order and collects a message for each key given as null. After the object
 * closes, it also collects one for each key never given, then throws them all together as one
 * JsonDataException before building the location. toJson writes all four keys in a fixed order and
 * rejects a null value.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SafetyAlertLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SafetyAlertLocation>() {
    /**
     * selectName returns the position of a name here, so "longitude" yields 2, and unknown keys
     * yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "incident_tracking_id", "latitude", "longitude", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "incidentTrackingId")

    /**
     * Looked up by the primitive double type and shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SafetyAlertLocation" + ")"

    override fun fromJson(reader: JsonReader): SafetyAlertLocation {
        // All problems are collected and reported together in one exception
        var errors: Set<String?> = emptySet()
        var incidentTrackingId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var title: String? = null
        // Set when a key was present but null, so the same field is not also reported as missing.
        var var_incidentTrackingId = false
        var var_latitude = false
        var var_longitude = false
        var var_title = false
        reader.beginObject()

        // A repeated key overwrites the earlier value, but a null error recorded earlier stays in
        // the set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { incidentTrackingId = stringAdapter.fromJson(reader)
                    if (incidentTrackingId == null) {
                        errors = errors + Util.unexpectedNull("incidentTrackingId", "incident_tracking_id", reader).message
                        var_incidentTrackingId = true
                    }
                }
                1 -> { latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        errors = errors + Util.unexpectedNull("latitude", "latitude", reader).message
                        var_latitude = true
                    }
                }
                2 -> { longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        errors = errors + Util.unexpectedNull("longitude", "longitude", reader).message
                        var_longitude = true
                    }
                }
                3 -> { title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        var_title = true
                    }
                }
                -1 -> { reader.skipName()
                    // Together with skipName, this consumes the whole unknown entry so it is
                    // ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject; for example, {"latitude": 1.0, "longitude": 2.0} adds two lines,
        // one for incident_tracking_id and one for title.
        if (!var_incidentTrackingId && incidentTrackingId == null) {
            errors = errors + Util.missingProperty("incidentTrackingId", "incident_tracking_id", reader).message
        }
        if (!var_latitude && latitude == null) {
            errors = errors + Util.missingProperty("latitude", "latitude", reader).message
        }
        if (!var_longitude && longitude == null) {
            errors = errors + Util.missingProperty("longitude", "longitude", reader).message
        }
        if (!var_title && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        // Past this check all four locals are non-null, so the !! below cannot throw.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return SafetyAlertLocation(
            incidentTrackingId = incidentTrackingId!!,
            latitude = latitude!!,
            longitude = longitude!!,
            title = title!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SafetyAlertLocation?) {
        // JSON null is not written here; wrapping the adapter with nullSafe() handles null values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("incident_tracking_id")
        stringAdapter.toJson(writer, value.incidentTrackingId)

        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.endObject()
    }
}
