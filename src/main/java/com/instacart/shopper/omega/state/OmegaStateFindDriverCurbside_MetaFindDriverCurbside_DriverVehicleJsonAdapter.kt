/*
 * Converts DriverVehicle to and from a JSON object with two optional string keys,
 * parking_spot_number and make_model_color. Either may be absent or null; both cases give null in
 * the result. Unknown keys are skipped, and toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateFindDriverCurbside.MetaFindDriverCurbside.DriverVehicle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OmegaStateFindDriverCurbside_MetaFindDriverCurbside_DriverVehicleJsonAdapter(moshi: Moshi) : JsonAdapter<DriverVehicle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("parking_spot_number",
        "make_model_color")

    /**
     * One nullable String adapter serves both keys; the property name passed is used only for
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "parkingSpotNumber")

    override fun fromJson(reader: JsonReader): DriverVehicle {
        var parkingSpotNumber: String? = null
        var makeModelColor: String? = null

        var errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the last value read wins.
                0 -> parkingSpotNumber = nullableStringAdapter.fromJson(reader)
                1 -> makeModelColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Each field is passed as read: null when the key was absent or null. Example:
        // {"make_model_color": "x"} gives a null parkingSpotNumber.
        return DriverVehicle(
                parkingSpotNumber = parkingSpotNumber,
                makeModelColor = makeModelColor,
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DriverVehicle?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parking_spot_number")
        nullableStringAdapter.toJson(writer, value_.parkingSpotNumber)
        writer.name("make_model_color")
        nullableStringAdapter.toJson(writer, value_.makeModelColor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateFindDriverCurbside.MetaFindDriverCurbside.DriverVehicle)"
    }
}
