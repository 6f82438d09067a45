/*
 * Converts RowWithInfo to and from a JSON object whose four keys are all optional. fromJson starts
 * every property at null and matches each key against a precomputed option list. It fills only the
 * keys it finds and skips unknown ones, so a missing key and a JSON null both yield null with no
 * error raised. One string adapter serves title, subtitle and end_label, while info goes through
 * the adapter Moshi resolves for InformationData.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [RowWithInfo].
 *
 * This class is intended to be used only internal.
 */
internal class RowWithInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RowWithInfo>() {
    /**
     * Option indices 0 to 3 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "end_label", "info")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String>(String::class.java, setOf(), "title")

    private val nullableInformationDataAdapter: JsonAdapter<InformationData?> =
            moshi.adapter<InformationData>(InformationData::class.java, setOf(), "info")

    override fun fromJson(reader: JsonReader): RowWithInfo {
        var title: String? = null
        var subtitle: String? = null
        var endLabel: String? = null
        var info: InformationData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> endLabel = nullableStringAdapter.fromJson(reader)
                3 -> info = nullableInformationDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RowWithInfo(title = title, subtitle = subtitle, endLabel = endLabel, info = info)
    }

    override fun toJson(writer: JsonWriter, value: RowWithInfo?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, null or not; whether null values appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("end_label")
        nullableStringAdapter.toJson(writer, value.endLabel)
        writer.name("info")
        nullableInformationDataAdapter.toJson(writer, value.info)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RowWithInfo").append(')')
    }
}
