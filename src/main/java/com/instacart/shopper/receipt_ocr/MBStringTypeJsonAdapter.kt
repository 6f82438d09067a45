package com.instacart.shopper.receipt_ocr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MBStringTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MBStringType>() {
    /**
     * selectName returns an index into this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "confidence")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "value")

    private val nullableFloatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "confidence")

    override fun toString(): String = "GeneratedJsonAdapter(MBStringType)"

    override fun fromJson(reader: JsonReader): MBStringType {
        val errors = emptySet<String>()
        var value: String? = null
        var confidence: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys missing from the object leave the field null. A repeated key overwrites the
            // earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                1 -> confidence = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return MBStringType(
                value = value,
                confidence = confidence
        )
    }

    override fun toJson(writer: JsonWriter, value_: MBStringType?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written for every object, with null properties handed to their adapters
        // as null.
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("confidence")
        nullableFloatAdapter.toJson(writer, value_.confidence)
        writer.endObject()
    }
}
