/*
 * Converts ISSignupStep to and from JSON with six snake_case keys, of which type and allow_back
 * are required. fromJson reads the keys into locals and collects a message for each required key
 * that is null or missing. It throws all of them together in one JsonDataException before building
 * the step. Only info_sheet_content records its absence, through a bit in mask0 that picks between
 * two constructor calls. toJson writes all six keys in a fixed order, and the data value is
 * handled by the ISSignupStepData adapter.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISSignupStepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISSignupStep>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "current_step",
        "allow_back",
        "title",
        "data",
        "info_sheet_content"
    )

    /**
     * A non-nullable String adapter for type, yet fromJson still checks its result, so a JSON null
     * turns into a reported error rather than a null property.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "currentStep"
    )
    /**
     * Boolean::class.java is the primitive boolean class, so this is the non-nullable adapter for
     * allow_back.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "allowBack"
    )
    @JvmField
    val nullableISSignupStepDataAdapter: JsonAdapter<ISSignupStepData?> =
        moshi.adapter(
            ISSignupStepData::class.java,
            emptySet(),
            "data"
        )
    @JvmField
    val nullableInfoSheetContentAdapter: JsonAdapter<InfoSheetContent?> =
        moshi.adapter(
            InfoSheetContent::class.java,
            emptySet(),
            "infoSheetContent"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISSignupStep)"
    }

    override fun fromJson(reader: JsonReader): ISSignupStep {
        // Gathers every problem found, so a body with several bad fields reports all of them in
        // one exception, one message per line.
        var errors: Set<String?> = emptySet()
        var type: String? = null
        var currentStep: String? = null
        var allowBack: Boolean? = null
        var title: String? = null
        var data: ISSignupStepData? = null
        var infoSheetContent: InfoSheetContent? = null
        // Only bit 5, for info_sheet_content at options index 5, is ever cleared; the other keys
        // leave the mask untouched.
        var mask0 = -1
        var typeWasNull = false
        var allowBackWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            when (selectName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A JSON null is recorded as an error, but reading continues so later keys are
                    // still checked.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeWasNull = true
                    } else {
                        type = value
                    }
                }

                1 -> {
                    currentStep = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("allowBack", "allow_back", reader).message
                        allowBackWasNull = true
                    } else {
                        allowBack = value
                    }
                }

                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    data = nullableISSignupStepDataAdapter.fromJson(reader)
                }

                5 -> {
                    infoSheetContent = nullableInfoSheetContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }

        reader.endObject()

        // A property that came as an explicit null is already reported, so it is not reported as missing too
        if (!typeWasNull && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }

        if (!allowBackWasNull && allowBack == null) {
            errors = errors + Util.missingProperty("allowBack", "allow_back", reader).message
        }

        // Throws before any constructor call, which is what lets the !! on type and allowBack
        // below never fail.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // 0xffffffdf is -1 with bit 5 cleared, meaning info_sheet_content was present, possibly as
        // null, so its read value is passed as it is.
        if (mask0 == 0xffffffdf.toInt()) {
            return ISSignupStep(
                type = type!!,
                currentStep = currentStep,
                allowBack = allowBack!!,
                title = title,
                data = data,
                infoSheetContent = infoSheetContent
            )
        }

        // Reached when info_sheet_content was absent: bit 5 is still set (mask0 and 0x20 gives
        // 32), so null is passed for it explicitly.
        return ISSignupStep(
            type = type!!,
            currentStep = currentStep,
            allowBack = allowBack!!,
            title = title,
            data = data,
            infoSheetContent = if ((mask0 and 0x20) != 0) null else infoSheetContent
        )
    }

    /**
     * Always writes all six keys. type and allow_back always carry a value, while the nullable
     * ones are written as JSON null or dropped, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ISSignupStep?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("current_step")
        nullableStringAdapter.toJson(writer, value.currentStep)
        writer.name("allow_back")
        booleanAdapter.toJson(writer, value.allowBack)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("data")
        nullableISSignupStepDataAdapter.toJson(writer, value.data)
        writer.name("info_sheet_content")
        nullableInfoSheetContentAdapter.toJson(writer, value.infoSheetContent)
        writer.endObject()
    }
}
