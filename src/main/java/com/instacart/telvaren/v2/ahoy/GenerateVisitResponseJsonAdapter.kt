/*
 * Moshi adapter for GenerateVisitResponse. fromJson reads a JSON object, keeps only visit_id and
 * skips every other key. toJson writes an object holding that single key, including a null
 * visitId.
 */
package com.instacart.telvaren.v2.ahoy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GenerateVisitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GenerateVisitResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visit_id")

    /**
     * Delegates the string value to Moshi's String adapter, so a JSON null becomes a null visitId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "visitId")

    override fun toString(): String = "GeneratedJsonAdapter(GenerateVisitResponse)"

    override fun fromJson(reader: JsonReader): GenerateVisitResponse {
        var result0: String? = null
        // Bit 0 is cleared once visit_id is read, so -1 means the key never appeared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the name in options, 0 for visit_id, or -1 for any
            // other name, whose value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For {"visit_id":"a"} the mask becomes -2 and visitId is "a". For {} the mask stays -1
        // and the default constructor sets visitId to null.
        return if (mask0 == 0xfffffffe.toInt()) {
            GenerateVisitResponse(
                visitId = result0,
            )
        } else {
            GenerateVisitResponse()
        }
    }

    override fun toJson(writer: JsonWriter, value: GenerateVisitResponse?) {
        if (value == null) {
            // A null response object cannot be written directly; the message points callers to
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visit_id")
        nullableStringAdapter.toJson(writer, value.visitId)
        writer.endObject()
    }
}
