/*
 * Converts EmergencyContactRequest to and from a JSON object in one streaming pass. Only signature
 * is required: fromJson records an explicit null or an absent key as a message, then throws a
 * JsonDataException once the object is closed. The four optional strings take whatever value the
 * JSON gives, including null. toJson emits every key in a fixed order.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class EmergencyContactRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmergencyContactRequest>() {
    /**
     * Indices here drive the when below: signature is 0 and altitude is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signature", "latitude", "longitude", "uncertainty", "altitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "signature")

    /**
     * Shared by latitude, longitude, uncertainty and altitude; null values pass through without
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "latitude")

    public override fun toString(): String = "GeneratedJsonAdapter(EmergencyContactRequest)"

    public override fun fromJson(reader: JsonReader): EmergencyContactRequest {
        var errors: Set<String?> = emptySet()

        var signature: String? = null

        var latitude: String? = null

        var longitude: String? = null

        var uncertainty: String? = null

        var altitude: String? = null

        // Set once an explicit null was reported for the property
        var signature_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("signature", "signature", reader).message
                        signature_set = true
                    } else {
                        signature = value
                    }
                }
                // A repeated key overwrites the earlier value, so the last one in the object wins.
                1 -> latitude = nullableStringAdapter.fromJson(reader)
                2 -> longitude = nullableStringAdapter.fromJson(reader)
                3 -> uncertainty = nullableStringAdapter.fromJson(reader)
                4 -> altitude = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, nested or not, are dropped without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"latitude":"1"} leaves signature null and its flag false, which gives a single
        // missing-property error; {"signature":null} sets the flag, so only the unexpected-null
        // error is reported.
        if (!signature_set && signature == null) {
            errors += Util.missingProperty("signature", "signature", reader).message
        }
        // After this check signature is non-null, which the !! below relies on. Absent optional
        // fields are passed as null, which matches their declared defaults.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString(separator = "\n"))
        return EmergencyContactRequest(
            signature = signature!!,
            latitude = latitude,
            longitude = longitude,
            uncertainty = uncertainty,
            altitude = altitude
        )
    }

    public override fun toJson(writer: JsonWriter, value: EmergencyContactRequest?) {
        // A null instance is rejected rather than written as a JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("uncertainty")
        nullableStringAdapter.toJson(writer, value.uncertainty)
        writer.name("altitude")
        nullableStringAdapter.toJson(writer, value.altitude)
        writer.endObject()
    }
}
