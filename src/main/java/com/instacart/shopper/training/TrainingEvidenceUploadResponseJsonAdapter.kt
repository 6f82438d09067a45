/*
 * Reads and writes TrainingEvidenceUploadResponse as a JSON object with a single id field. Both
 * directions delegate to the nullable Int adapter taken from the Moshi instance given to the
 * constructor, and options holds the one name that fromJson matches keys against.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [TrainingEvidenceUploadResponse].
 */
class TrainingEvidenceUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingEvidenceUploadResponse>() {
    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("id")

    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "id")

    override fun fromJson(reader: JsonReader): TrainingEvidenceUploadResponse {
        // Stays null when the object has no id key, so a missing key and an explicit JSON null
        // give the same response.
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "id" and -1 for any other name, so extra keys are skipped
            // rather than rejected.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrainingEvidenceUploadResponse(
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainingEvidenceUploadResponse?) {
        // A null response is rejected instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder; the text is
     * GeneratedJsonAdapter(TrainingEvidenceUploadResponse).
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TrainingEvidenceUploadResponse").append(')')
    }
}
