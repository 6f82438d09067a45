/*
 * Converts BeansApiData to and from JSON with Moshi through a single beans_api_metadata key. The
 * nested object is handed to the metadata adapter that Moshi resolves at construction, and other
 * keys are skipped.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BeansApiDataJsonAdapter(moshi: Moshi) : JsonAdapter<BeansApiData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("beans_api_metadata")

    private val nullableBeansApiMetadataAdapter: JsonAdapter<BeansApiData.BeansApiMetadata?> =
            moshi.adapter(BeansApiData.BeansApiMetadata::class.java, emptySet(),
            "beansApiMetadata")

    /**
     * No presence mask is kept: the constructor is called directly with whatever was read, so an
     * absent key and an explicit null both give null metadata.
     */
    override fun fromJson(reader: JsonReader): BeansApiData {
        var beansApiMetadata: BeansApiData.BeansApiMetadata? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> beansApiMetadata = nullableBeansApiMetadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BeansApiData(
                beansApiMetadata = beansApiMetadata
        )
    }

    /**
     * A null top-level value throws instead of writing JSON null; wrapping the adapter with
     * nullSafe() allows it.
     */
    override fun toJson(writer: JsonWriter, value: BeansApiData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beans_api_metadata")
        nullableBeansApiMetadataAdapter.toJson(writer, value.beansApiMetadata)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("BeansApiData").append(')') }
}
