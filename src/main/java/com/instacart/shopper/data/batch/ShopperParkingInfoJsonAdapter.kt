/*
 * Maps a ShopperParkingInfo to and from a JSON object with car_model_and_color and
 * parking_spot_number, reading and writing both through one nullable String adapter. Because the
 * class has no defaults, no mask is kept: any key absent from the JSON simply leaves its local
 * null.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ShopperParkingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShopperParkingInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("car_model_and_color", "parking_spot_number")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "carInfoString")

    override fun fromJson(reader: JsonReader): ShopperParkingInfo {
        val errors: Set<String> = emptySet()
        var carInfoString: String? = null
        var parkingInfoString: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            // With two options, selectName yields only -1, 0 or 1, so this when needs no else
            // branch.
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> carInfoString = nullableStringAdapter.fromJson(reader)

                1 -> parkingInfoString = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The arguments are positional, so the car string must stay first and the parking string
        // second to match the constructor.
        return ShopperParkingInfo(carInfoString, parkingInfoString)
    }

    override fun toJson(writer: JsonWriter, value: ShopperParkingInfo?) {
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car_model_and_color")
        nullableStringAdapter.toJson(writer, value.carInfoString)
        writer.name("parking_spot_number")
        nullableStringAdapter.toJson(writer, value.parkingInfoString)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopperParkingInfo)"
    }
}
