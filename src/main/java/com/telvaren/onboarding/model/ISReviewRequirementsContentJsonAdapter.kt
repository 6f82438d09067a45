/*
 * Turns a JSON object with keys cta_text, checkbox_text and requirements into an
 * ISReviewRequirementsContent, and writes one back with the keys in that order. While reading,
 * each key is matched against a prebuilt options table, and its value goes to a string or list
 * adapter taken from the Moshi instance at construction. The value is then held in a local until
 * the object closes. Errors are collected rather than thrown one at a time: both a JSON null and a
 * missing key add a message, and all messages are thrown together in one JsonDataException.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [ISReviewRequirementsContent].
 */
class ISReviewRequirementsContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISReviewRequirementsContent>() {

    /**
     * The order of keys here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of(
        "cta_text",
        "checkbox_text",
        "requirements"
    )

    /**
     * One adapter serves both cta_text and checkbox_text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ctaText"
    )

    private val listOfNullableEAdapter = moshi.adapter<List<ISRequirement>>(
        Types.newParameterizedType(List::class.java, ISRequirement::class.java),
        emptySet(),
        "requirements"
    )

    override fun fromJson(reader: JsonReader): ISReviewRequirementsContent {
        var missingMessages = emptySet<String?>()
        reader.beginObject()
        var ctaText: String? = null
        var checkboxText: String? = null
        var requirements: List<ISRequirement>? = null
        // These flags mark a key that was present but null, so the missing-key checks after the
        // loop do not add a second message for the same field.
        var missingCtaText = false
        var missingCheckboxText = false
        var missingRequirements = false

        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            when (selectedName) {
                0 -> {
                    val loaded = stringAdapter.fromJson(reader)
                    if (loaded == null) {
                        missingMessages += Util.unexpectedNull(
                            "ctaText",
                            "cta_text",
                            reader
                        ).message
                        missingCtaText = true
                    } else {
                        ctaText = loaded
                    }
                }

                1 -> {
                    val loaded = stringAdapter.fromJson(reader)
                    if (loaded == null) {
                        missingMessages += Util.unexpectedNull(
                            "checkboxText",
                            "checkbox_text",
                            reader
                        ).message
                        missingCheckboxText = true
                    } else {
                        checkboxText = loaded
                    }
                }

                2 -> {
                    val loaded = listOfNullableEAdapter.fromJson(reader)
                    if (loaded == null) {
                        missingMessages += Util.unexpectedNull(
                            "requirements",
                            "requirements",
                            reader
                        ).message
                        missingRequirements = true
                    } else {
                        requirements = loaded
                    }
                }

                -1 -> {
                    // selectName returns -1 for a key not in options, and both the name and its
                    // whole value must be consumed to keep the reader lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only for keys that were never seen; for example,
        // {"cta_text":null,"checkbox_text":"a"} yields two messages, an unexpected null for
        // ctaText and a missing requirements.
        if (!missingCtaText && ctaText == null) {
            missingMessages += Util.missingProperty("ctaText", "cta_text", reader).message
        }
        if (!missingCheckboxText && checkboxText == null) {
            missingMessages += Util.missingProperty("checkboxText", "checkbox_text", reader).message
        }
        if (!missingRequirements && requirements == null) {
            missingMessages += Util.missingProperty("requirements", "requirements", reader).message
        }

        // With no messages, all three locals are non-null, because a null one would have added a
        // message above, so the !! assertions hold.
        return if (missingMessages.isNotEmpty()) {
            throw JsonDataException(missingMessages.joinToString("\n"))
        } else {
            ISReviewRequirementsContent(
                ctaText!!,
                checkboxText!!,
                requirements!!
            )
        }
    }

    /**
     * Writes all three keys in a fixed order, and a null value is rejected instead of being
     * written.
     */
    override fun toJson(writer: JsonWriter, value: ISReviewRequirementsContent?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cta_text")
        stringAdapter.toJson(writer, value.ctaText)

        writer.name("checkbox_text")
        stringAdapter.toJson(writer, value.checkboxText)

        writer.name("requirements")
        listOfNullableEAdapter.toJson(writer, value.requirements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISReviewRequirementsContent)"
}
