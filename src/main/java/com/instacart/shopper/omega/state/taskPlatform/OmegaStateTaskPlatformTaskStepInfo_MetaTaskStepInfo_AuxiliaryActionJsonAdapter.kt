/*
 * Converts between a JSON object with keys type and value and AuxiliaryAction, where value is read
 * and written by the SheetData adapter. Both keys are optional and nullable, so fromJson keeps no
 * mask: an absent key and a JSON null both leave the field null, and unknown keys are skipped.
 * toJson writes both keys in order and rejects a null action.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfo_AuxiliaryActionJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.AuxiliaryAction>() {
    /**
     * Index 0 maps to type and index 1 to value in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableSheetDataAdapter: JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.SheetData?> =
        moshi.adapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.SheetData::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.AuxiliaryAction {
        val errors: Set<Throwable> = emptySet()
        var type: String? = null
        var value_: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.SheetData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = this.nullableStringAdapter.fromJson(reader)
                // If a key repeats, the later occurrence overwrites the earlier one.
                1 -> value_ = this.nullableSheetDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both arguments are always passed, so no default declared on AuxiliaryAction is ever
        // applied by this adapter.
        return OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.AuxiliaryAction(
            type = type,
            value = value_
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.AuxiliaryAction?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("value")
        this.nullableSheetDataAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    public override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.AuxiliaryAction").append(')')
    }
}
