/*
 * Converts ISCustomerVehicle to and from a JSON object with the keys description, color_hex and
 * icon_url. One nullable String adapter is shared by all three values. selectName maps each key to
 * its option position, 0, 1 or 2. A bitmask tracks which keys appeared, and unknown keys are
 * skipped. toJson writes the three keys in a fixed order and throws on a null vehicle.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection")
class ISCustomerVehicleJsonAdapter(moshi: Moshi) : JsonAdapter<ISCustomerVehicle>() {
    /**
     * The order of the options fixes the indexes matched below: description is 0, color_hex is 1
     * and icon_url is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "color_hex", "icon_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): ISCustomerVehicle {
        // Each key clears its own bit, 1, 2 or 4. With all three keys present the mask is -8,
        // which equals 7.inv() and takes the first branch; a missing key leaves its bit set.
        var _mask0 = -1
        reader.beginObject()
        var description: String? = null
        var colorHex: String? = null
        var iconUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    colorHex = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    // For an unexpected key such as "make", the reader skips both the name and the
                    // value so it stays in step.
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        val missingProperties = emptySet<String>()
        if (missingProperties.isNotEmpty()) {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }

        return if (_mask0 == 7.inv()) {
            ISCustomerVehicle(
                description = description,
                colorHex = colorHex,
                iconUrl = iconUrl
            )
        } else {
            ISCustomerVehicle(
                description = description,
                colorHex = colorHex,
                iconUrl = iconUrl
            ).copy()
        }
    }

    override fun toJson(writer: JsonWriter, value: ISCustomerVehicle?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are passed to nullableStringAdapter, so whether "key": null appears depends
        // on the writer's serializeNulls setting.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("color_hex")
        nullableStringAdapter.toJson(writer, value.colorHex)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISCustomerVehicle)"


}
