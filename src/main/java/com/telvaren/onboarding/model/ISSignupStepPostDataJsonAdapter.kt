/*
 * Converts ISSignupStepPostData to and from a JSON object with the keys step, next_step and data.
 * fromJson reads each key once through an adapter for that key's type. It then checks the required
 * step and data, gathering every problem so that one JsonDataException reports them all. A flag
 * records whether next_step appeared: an absent key keeps the constructor default, while an
 * explicit null is passed through. toJson writes the three keys in a fixed order.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISSignupStepPostDataJsonAdapter(moshi: Moshi) : JsonAdapter<ISSignupStepPostData>() {
    /**
     * Order matters: selectName returns 0 for step, 1 for next_step, 2 for data and -1 for any
     * other name, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("step", "next_step", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "step")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextStep")
    private val iSStepPostDataAdapter: JsonAdapter<ISStepPostData> =
        moshi.adapter(ISStepPostData::class.java, emptySet(),
        "data")

    override fun fromJson(reader: JsonReader): ISSignupStepPostData {
        var step: String? = null
        var nextStep: String? = null
        var nextStepSet = false
        var data: ISStepPostData? = null
        // These flags separate an explicit JSON null from a missing key, so a null step is
        // reported once as an unexpected null and not again as missing.
        var stepNull = false
        var dataNull = false
        // A set, so identical messages collapse; for the input {} it ends with two lines, one for
        // the missing step and one for the missing data.
        val arguments = mutableSetOf<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        arguments += Util.unexpectedNull("step", "step", reader).message
                        stepNull = true
                    } else {
                        step = result
                    }
                }
                1 -> {
                    nextStep = nullableStringAdapter.fromJson(reader)
                    nextStepSet = true
                }
                2 -> {
                    val result = iSStepPostDataAdapter.fromJson(reader)
                    if (result == null) {
                        arguments += Util.unexpectedNull("data_", "data", reader).message
                        dataNull = true
                    } else {
                        data = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps the last non-null value, but the null flag stays set, so
        // {"step":null,"step":"a","data":{}} still fails.
        if (!stepNull && step == null) {
            arguments += Util.missingProperty("step", "step", reader).message
        }
        if (!dataNull && data == null) {
            arguments += Util.missingProperty("data_", "data", reader).message
        }
        return if (arguments.isEmpty()) {
            if (nextStepSet) {
                ISSignupStepPostData(
                    step = step!!,
                    nextStep = nextStep,
                    data = data!!
                )
            } else {
                // next_step absent: keep the constructor's default
                ISSignupStepPostData(
                    step = step!!,
                    data = data!!
                )
            }
        } else {
            throw JsonDataException(arguments.joinToString("\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: ISSignupStepPostData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step")
        stringAdapter.toJson(writer, value.step)
        writer.name("next_step")
        // A null nextStep is written as a JSON null or dropped together with its name, depending
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.nextStep)
        writer.name("data")
        iSStepPostDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISSignupStepPostData)"
}
