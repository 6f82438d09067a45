/*
 * Reads and writes ISParkingSpotInformation as a JSON object with the keys parking_spot_number and
 * parking_spot_description, both handled by one String adapter from the Moshi instance. fromJson
 * skips unknown keys and marks each key it sees in a bit mask. With both keys seen it calls the
 * constructor directly; otherwise it calls the defaults constructor by reflection. toJson always
 * writes both keys.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ISParkingSpotInformationJsonAdapter(moshi: Moshi) :
        JsonAdapter<ISParkingSpotInformation>() {
    val options: JsonReader.Options = JsonReader.Options.of("parking_spot_number",
            "parking_spot_description")

    /**
     * Serves both properties, although the name passed belongs only to the first.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "parkingSpotNumber")

    public override fun fromJson(reader: JsonReader): ISParkingSpotInformation {
        var parkingSpotNumber: String? = null
        var parkingSpotDescription: String? = null
        val errors: Set<Throwable> = emptySet()
        reader.beginObject()
        // Bit 0 tracks parking_spot_number and bit 1 parking_spot_description; a bit still set
        // means that key never appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // parking_spot_number
                    parkingSpotNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // parking_spot_description
                    parkingSpotDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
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
        // Example: {"parking_spot_number":"12"} clears only bit 0, giving 0xfffffffe, so the
        // reflective constructor runs and parkingSpotDescription takes its default null. With both
        // keys present the mask is 0xfffffffc and the direct call runs.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ISParkingSpotInformation(parkingSpotNumber, parkingSpotDescription)
        } else {
            // Reflectively invoke the synthetic defaults constructor (slow)
            return ISParkingSpotInformation::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(parkingSpotNumber, 
                    parkingSpotDescription, mask0, null)
        }
    }

    /**
     * Null input throws; nullSafe() is needed to write a null value.
     */
    public override fun toJson(writer: JsonWriter, value: ISParkingSpotInformation?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("parking_spot_number")
        nullableStringAdapter.toJson(writer, value.parkingSpotNumber)
        writer.name("parking_spot_description")
        nullableStringAdapter.toJson(writer, value.parkingSpotDescription)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(ISParkingSpotInformation); 45 is just the builder's initial
     * capacity.
     */
    public override fun toString(): String =
            buildString(45) {
                append("GeneratedJsonAdapter(").append("ISParkingSpotInformation").append(')')
            }
}
