/*
 * Converts ISEarningsAddress to and from a JSON object with lat, lon and address_type keys.
 * fromJson reads the keys in any order, skips unknown ones and records an error for a null lat or
 * lon. After the object closes it adds a missing-property message for each double that was neither
 * read nor null, then throws all messages together. Absence of the doubles is tracked by null
 * checks and flags, with one mask bit only for address_type. toJson writes all three keys back in
 * a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ISEarningsAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISEarningsAddress>() {
    /**
     * Each name's position is the index selectName returns and the when branches below match on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("lat", "lon",
        "address_type")

    /**
     * Serves both lat and lon.
     */
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "lat")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressType")

    override fun fromJson(reader: JsonReader): ISEarningsAddress {
        var lat: Double? = null
        var lon: Double? = null
        var addressType: String? = null
        // Set when the property was present but null, so it is not also reported as missing.
        var latNull = false
        var lonNull = false
        // Bit 2 stays set while address_type is absent.
        var mask = -1
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lat = this.doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        errors = errors + Util.unexpectedNull("lat", "lat", reader).message.orEmpty()
                        latNull = true
                    }
                }
                1 -> {
                    lon = this.doubleAdapter.fromJson(reader)
                    if (lon == null) {
                        errors = errors + Util.unexpectedNull("lon", "lon", reader).message.orEmpty()
                        lonNull = true
                    }
                }
                2 -> {
                    addressType = this.nullableStringAdapter.fromJson(reader)
                    // Any value, even null, marks address_type as present: -1 minus the bit of
                    // value 4 gives -5.
                    mask = -5
                }
            }
        }
        reader.endObject()
        // An absent double stays null without its flag set. For example, {"lon": 1.0} leaves lat
        // null and latNull false, so a missing-property message for lat is added.
        if (!latNull && lat == null) {
            errors = errors + Util.missingProperty(
                "lat", "lat", reader,
            ).message.orEmpty()
        }

        if (!lonNull && lon == null) {
            errors = errors + Util.missingProperty(
                "lon", "lon", reader,
            ).message.orEmpty()
        }

        // Null and missing messages are thrown in one exception, so a caller sees every fault for
        // lat and lon at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // After the error check lat and lon are both non-null, so the !! calls cannot throw.
        if (mask == -5) {
            return ISEarningsAddress(
                lat = lat!!,
                lon = lon!!,
                addressType = addressType
            )
        }
        // Reached only when address_type was absent; the bit of value 4 is then set, so
        // addressType is null, the value it started with.
        return ISEarningsAddress(
            lat = lat!!,
            lon = lon!!,
            addressType = if ((mask and 4) != 0) null else addressType
        )
    }

    /**
     * A null address is rejected with a hint to wrap the adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ISEarningsAddress?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("address_type")
        nullableStringAdapter.toJson(writer, value_.addressType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISEarningsAddress)"
    }
}
