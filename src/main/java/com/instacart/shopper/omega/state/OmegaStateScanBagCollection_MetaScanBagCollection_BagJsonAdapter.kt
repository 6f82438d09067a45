/*
 * Converts a Bag to and from a JSON object keyed location_name, location_type and
 * was_stored_by_user. All three properties are required and none has a default, so fromJson needs
 * no bitmask. It reads keys in any order, skips unknown ones, and throws one JsonDataException
 * listing every null or missing property before building the Bag. toJson writes the three keys in
 * a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateScanBagCollection_MetaScanBagCollection_BagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateScanBagCollection.MetaScanBagCollection.Bag>() {
    val options: JsonReader.Options = JsonReader.Options.of("location_name", "location_type", "was_stored_by_user")

    /**
     * One string adapter serves both location_name and location_type.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locationName")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "wasStoredByUser")

    override fun fromJson(reader: JsonReader): OmegaStateScanBagCollection.MetaScanBagCollection.Bag? {
        var errors: Set<String?> = emptySet()
        var locationName: String? = null
        var locationType: String? = null
        var wasStoredByUser: Boolean? = null
        reader.beginObject()
        // Set once a null value has been reported for the property, so it is not also reported as missing
        var locationNameSet = false
        var locationTypeSet = false
        var wasStoredByUserSet = false
        // A repeated key overwrites the earlier value, since each branch assigns the latest
        // result; a null seen earlier still leaves its error recorded.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        // Null and absent are told apart: a null records an unexpected-null
                        // message and sets the flag so the missing check after the loop stays
                        // silent for this key.
                        errors = errors + Util.unexpectedNull("locationName", "location_name", reader).message
                        locationNameSet = true
                    } else {
                        locationName = result
                    }
                }
                1 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("locationType", "location_type", reader).message
                        locationTypeSet = true
                    } else {
                        locationType = result
                    }
                }
                2 -> {
                    val result = this.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("wasStoredByUser", "was_stored_by_user", reader).message
                        wasStoredByUserSet = true
                    } else {
                        wasStoredByUser = result
                    }
                }
            }
        }
        reader.endObject()
        if (!locationNameSet && locationName == null) {
            errors = errors + Util.missingProperty("locationName", "location_name", reader).message
        }
        // For input with location_name and was_stored_by_user but no location_type, only this
        // check fires, and the exception carries that single message.
        if (!locationTypeSet && locationType == null) {
            errors = errors + Util.missingProperty("locationType", "location_type", reader).message
        }
        if (!wasStoredByUserSet && wasStoredByUser == null) {
            errors = errors + Util.missingProperty("wasStoredByUser", "was_stored_by_user", reader).message
        }
        // Every failure throws here, so the three non-null assertions in the return cannot fail.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return OmegaStateScanBagCollection.MetaScanBagCollection.Bag(locationName!!, locationType!!, wasStoredByUser!!)
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateScanBagCollection.MetaScanBagCollection.Bag?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, though fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("location_name")
        this.stringAdapter.toJson(writer, value.locationName)
        writer.name("location_type")
        this.stringAdapter.toJson(writer, value.locationType)
        writer.name("was_stored_by_user")
        this.booleanAdapter.toJson(writer, value.wasStoredByUser)
        writer.endObject()
    }

    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("OmegaStateScanBagCollection.MetaScanBagCollection.Bag").append(')')
    }
}
