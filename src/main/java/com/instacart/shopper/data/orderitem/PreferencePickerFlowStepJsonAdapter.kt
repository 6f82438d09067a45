/*
 * Converts PreferencePickerFlowStep to and from JSON with Moshi. The constructor resolves a
 * delegate adapter for each nullable field, and options fixes the index each key maps to. fromJson
 * reads one JSON object, fills whichever of the two keys appear and skips any others. toJson
 * always writes both keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreferencePickerFlowStepJsonAdapter(moshi: Moshi) : JsonAdapter<PreferencePickerFlowStep>() {
    /**
     * selectName returns 0 for preferencePickerSheet and 1 for preferencePickerPhotoFlow, which is
     * why the branches below are numbered this way.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "preferencePickerSheet",
            "preferencePickerPhotoFlow")
    val nullablePreferencePickerSheetAdapter: JsonAdapter<PreferencePickerSheet?> = moshi.adapter(PreferencePickerSheet::class.java, emptySet(),
            "preferencePickerSheet")
    val nullablePreferencePickerPhotoFlowAdapter: JsonAdapter<PreferencePickerPhotoFlow?> = moshi.adapter(PreferencePickerPhotoFlow::class.java, emptySet(),
            "preferencePickerPhotoFlow")
    override fun fromJson(reader: JsonReader): PreferencePickerFlowStep {
        val errors: Set<String> = emptySet()
        reader.beginObject()
        var preferencePickerSheet: PreferencePickerSheet? = null
        var preferencePickerPhotoFlow: PreferencePickerPhotoFlow? = null
        while (reader.hasNext()) {
            // Both fields are optional, so a missing key or an explicit null both leave the field
            // null. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> preferencePickerSheet = nullablePreferencePickerSheetAdapter.fromJson(reader)
                1 -> preferencePickerPhotoFlow = nullablePreferencePickerPhotoFlowAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName runs first;
                    // skipValue then drops the whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // An empty object {} therefore gives a step with both fields null rather than an error.
        return PreferencePickerFlowStep(
                preferencePickerSheet = preferencePickerSheet,
                preferencePickerPhotoFlow = preferencePickerPhotoFlow)
    }

    /**
     * A null step is rejected with an exception instead of being written, so callers holding a
     * possibly null value need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PreferencePickerFlowStep?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferencePickerSheet")
        nullablePreferencePickerSheetAdapter.toJson(writer, value.preferencePickerSheet)
        writer.name("preferencePickerPhotoFlow")
        nullablePreferencePickerPhotoFlowAdapter.toJson(writer, value.preferencePickerPhotoFlow)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreferencePickerFlowStep)"
    }
}
