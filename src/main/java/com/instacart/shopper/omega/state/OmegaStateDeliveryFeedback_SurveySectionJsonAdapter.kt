/*
 * Reads and writes a SurveySection, whose title and feedback_options are both required and have no
 * defaults. fromJson tells apart two failures for each field: a key present with a null value and
 * a key never seen. Both kinds of message are gathered and thrown together in one
 * JsonDataException after the object is closed. toJson writes both keys with the adapters created
 * in the constructor and rejects a null section.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateDeliveryFeedback_SurveySectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OmegaStateDeliveryFeedback.SurveySection>() {
    /**
     * Index 0 is title and index 1 is feedback_options in the selectName branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "feedback_options")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Resolves the list element type through Moshi, so each option is read by whatever adapter the
     * Moshi instance supplies for FeedBackOptions.
     */
    val listOfNullableEAdapter: JsonAdapter<List<OmegaStateDeliveryFeedback.FeedBackOptions>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OmegaStateDeliveryFeedback.FeedBackOptions::class.java
            ),
            emptySet(), "feedbackOptions"
        )

    override fun fromJson(reader: JsonReader): OmegaStateDeliveryFeedback.SurveySection {
        var title: String? = null
        var feedbackOptions: List<OmegaStateDeliveryFeedback.FeedBackOptions>? = null
        // Set when the property was present but explicitly null, so it is not also reported as missing
        var titleWasNull = false
        var feedbackOptionsWasNull = false
        var missingProperty: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader).also {
                    if (it == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    }
                }
                1 -> feedbackOptions = listOfNullableEAdapter.fromJson(reader).also {
                    if (it == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("feedbackOptions", "feedback_options", reader).message
                        feedbackOptionsWasNull = true
                    }
                }
            }
        }
        reader.endObject()
        // Runs only for a key that never appeared, because a title that was present but null has
        // already been reported above. For example, {"title": null} adds one unexpected-null
        // message for title and one missing-property message for feedback_options, and both end up
        // in the thrown exception.
        if (!titleWasNull && title == null) {
            missingProperty = missingProperty + Util.missingProperty("title", "title", reader).message
        }
        if (feedbackOptions == null && !feedbackOptionsWasNull) {
            missingProperty = missingProperty + Util.missingProperty("feedbackOptions", "feedback_options", reader).message
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The !! calls hold because any null left at this point would have added a message and
        // thrown.
        return OmegaStateDeliveryFeedback.SurveySection(title!!, feedbackOptions!!)
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateDeliveryFeedback.SurveySection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("feedback_options")
        listOfNullableEAdapter.toJson(writer, value.feedbackOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDeliveryFeedback.SurveySection)"
}
