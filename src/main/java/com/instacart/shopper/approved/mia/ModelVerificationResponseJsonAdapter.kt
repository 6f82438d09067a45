/*
 * Converts ModelVerificationResponse to and from JSON. fromJson walks the object's keys, reads
 * only "passed" and skips every other key. toJson writes that single field. Both directions go
 * through Moshi's adapter for the boxed Boolean.
 */
package com.instacart.shopper.approved.mia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The adapter Moshi looks up for [ModelVerificationResponse] (written in the form of the generated
 * ones, as DropOffLocationJsonAdapter is).
 */
internal class ModelVerificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ModelVerificationResponse>() {
    private val options = JsonReader.Options.of("passed")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null becomes Kotlin null here instead
     * of failing as it would for a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "passed")

    override fun fromJson(reader: JsonReader): ModelVerificationResponse {
        var passed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "passed" and -1 for any other key. For
            // {"passed":true,"score":3}, passed is set and score is skipped. If "passed" appears
            // twice, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> passed = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing or null "passed" ends up as false.
        return ModelVerificationResponse(passed = passed ?: false)
    }

    override fun toJson(writer: JsonWriter, value: ModelVerificationResponse?) {
        if (value == null) {
            // A null value is rejected here; only an adapter wrapped with nullSafe writes null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passed")
        nullableBooleanAdapter.toJson(writer, value.passed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ModelVerificationResponse)"
}
