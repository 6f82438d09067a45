/*
 * Converts ISRetailerLmdConfig to and from JSON. fromJson reads notify_retailer_method through a
 * nullable enum adapter and wait_in_the_car through a Boolean adapter, and skips any other names.
 * The flag is a non-null Boolean with no default, so a missing or null value is collected as an
 * error. That error is thrown as a JsonDataException after the object ends. An absent or null
 * notify method is simply left null.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISRetailerLmdConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISRetailerLmdConfig>() {

    /**
     * Index 0 is the notify method and index 1 is the wait flag, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("notify_retailer_method",
            "wait_in_the_car")

    private val nullableNotifyRetailerMethodAdapter:
            JsonAdapter<NotifyRetailerMethod?> =
        moshi.adapter(
            NotifyRetailerMethod::class.java,
            emptySet(),
            "notifyRetailerMethod")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "shouldWaitInCar")

    override fun fromJson(reader: JsonReader): ISRetailerLmdConfig {
        var notifyRetailerMethod: NotifyRetailerMethod? = null
        var shouldWaitInCar: Boolean? = null
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        // Tells a key present with null apart from an absent key. Example:
        // {"wait_in_the_car":null} records an unexpected-null message and sets this, so the later
        // missing-property check adds nothing more.
        var shouldWaitInCarNullReported = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> notifyRetailerMethod =
                    nullableNotifyRetailerMethodAdapter.fromJson(reader)
                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + com.squareup.moshi.internal.Util.unexpectedNull(
                            "shouldWaitInCar", "wait_in_the_car",
                            reader).message
                        shouldWaitInCarNullReported = true
                    } else {
                        shouldWaitInCar = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: an object holding only notify_retailer_method leaves the flag unset with
        // nothing reported, so a missing-property message is added here.
        if (shouldWaitInCar == null && !shouldWaitInCarNullReported) {
            errors = errors + com.squareup.moshi.internal.Util.missingProperty(
                "shouldWaitInCar", "wait_in_the_car", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only when no error was collected, which means the flag was read as non-null, so
        // the assertion holds.
        return ISRetailerLmdConfig(
            notifyRetailerMethod = notifyRetailerMethod,
            shouldWaitInCar = shouldWaitInCar!!)
    }

    override fun toJson(writer: JsonWriter, value: ISRetailerLmdConfig?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("notify_retailer_method")
        nullableNotifyRetailerMethodAdapter.toJson(writer,
            value.notifyRetailerMethod)
        writer.name("wait_in_the_car")
        // The flag is always written, because the property cannot be null.
        booleanAdapter.toJson(writer, value.shouldWaitInCar)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ISRetailerLmdConfig").append(')')
    }
}
