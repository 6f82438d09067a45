/*
 * Reads and writes DriverVehicle as a JSON object with the keys parking_spot_number and
 * make_model_color. A single nullable String adapter handles both keys. fromJson marks each key it
 * sees in a bit mask. When both keys were seen it calls the plain constructor; otherwise it calls
 * the Kotlin defaults constructor reflectively.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class DriverVehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverVehicle>() {
    val options: JsonReader.Options = JsonReader.Options.of("parking_spot_number",
            "make_model_color")

    /**
     * One adapter serves both fields because both are String?; the last argument only names a
     * field for Moshi's error messages.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parkingSpotNumber")

    override fun toString(): String = "GeneratedJsonAdapter(DriverVehicle)"

    override fun fromJson(reader: JsonReader): DriverVehicle {
        val errors: Set<String> = emptySet()
        var parkingSpotNumber: String? = null
        var makeModelColor: String? = null
        // Bit 0 tracks parking_spot_number and bit 1 tracks make_model_color. A bit is cleared
        // whenever its key is present, even with a JSON null, so an explicit null is passed rather
        // than defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    parkingSpotNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    makeModelColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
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
        // 0xfffffffc is -4, which has both low bits cleared, so both keys appeared. Example: if
        // only make_model_color is present, the mask ends at -3 and the reflective branch runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DriverVehicle(parkingSpotNumber, makeModelColor)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructorMarkerType : Class<*> = Class.forName("kotlin.jvm.internal.DefaultConstructorMarker")
            // The parameter list matches the defaults constructor: two Strings, the int mask and
            // the marker type. It is looked up again on every call that reaches this branch.
            val localConstructor: Constructor<DriverVehicle> = DriverVehicle::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE, constructorMarkerType)
            localConstructor.setAccessible(true)
            // The mask makes the constructor apply the declared null default only to parameters
            // whose bit is still set; the trailing null fills the marker slot.
            localConstructor.newInstance(parkingSpotNumber, makeModelColor, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DriverVehicle?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parking_spot_number")
        nullableStringAdapter.toJson(writer, value.parkingSpotNumber)
        writer.name("make_model_color")
        nullableStringAdapter.toJson(writer, value.makeModelColor)
        writer.endObject()
    }
}
