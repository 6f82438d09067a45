/*
 * Converts BodyData to and from a JSON object with a single "data" key, and hands the nested value
 * to the Moshi adapter for ChangePhoneStepPostData. Reading gathers every problem before failing,
 * so one JsonDataException lists them all. Writing refuses a null BodyData.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BodyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BodyData>() {
    /**
     * selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val changePhoneStepPostDataAdapter: JsonAdapter<ChangePhoneStepPostData> =
        moshi.adapter(ChangePhoneStepPostData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): BodyData {
        // Errors are collected and reported together once the object has been read.
        var errors: Set<String?> = emptySet()
        // Set on an explicit null, so that the missing-key check after the loop does not add a
        // second error for the same field.
        var dataWasNull = false
        var data: ChangePhoneStepPostData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = changePhoneStepPostDataAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("data_", "data", reader).message
                        dataWasNull = true
                    } else {
                        // If "data" appears twice, the last non-null value wins.
                        data = value
                    }
                }
            }
        }
        reader.endObject()
        // For the input {}, the loop never reached branch 0, so the key is reported missing.
        if (data == null && !dataWasNull) {
            errors += Util.missingProperty("data_", "data", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this line means no error was recorded, so data is non-null and the cast holds.
        return BodyData(
            data = data as ChangePhoneStepPostData
        )
    }

    override fun toJson(writer: JsonWriter, value: BodyData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        changePhoneStepPostDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BodyData").append(')')
    }
}
