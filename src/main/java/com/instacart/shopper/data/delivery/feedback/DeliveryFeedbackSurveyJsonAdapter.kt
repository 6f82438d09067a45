/*
 * Reads and writes a DeliveryFeedbackSurvey as a JSON object with the keys sentiment,
 * should_block_customer and selected_responses. Each value goes through a Moshi adapter that the
 * constructor looks up once. fromJson walks the object's keys and records in a bit mask which keys
 * appeared. It also collects explicit-null errors for the two non-nullable properties so it can
 * throw them together. toJson writes all three keys in a fixed order and refuses a null survey.
 */
package com.instacart.shopper.data.delivery.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryFeedbackSurveyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryFeedbackSurvey>() {
    /**
     * The key order here fixes the indexes that selectName returns in fromJson: 0 is sentiment, 1
     * is should_block_customer and 2 is selected_responses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sentiment",
            "should_block_customer", "selected_responses")

    private val sentimentAdapter: JsonAdapter<DeliveryFeedbackSurvey.Sentiment> =
            moshi.adapter(DeliveryFeedbackSurvey.Sentiment::class.java, emptySet(), "sentiment")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldBlockCustomer")

    /**
     * Built from the parameterized type List<SelectedResponse>, so Moshi supplies an element
     * adapter for SelectedResponse.
     */
    private val listOfNullableEAdapter:
            JsonAdapter<List<DeliveryFeedbackSurvey.SelectedResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DeliveryFeedbackSurvey.SelectedResponse::class.java), emptySet(), "selectedResponses")

    override fun fromJson(reader: JsonReader): DeliveryFeedbackSurvey {
        // Starts with every bit set, and each known key clears its own bit: bit 0 for sentiment,
        // bit 1 for should_block_customer and bit 2 for selected_responses. The mask therefore
        // shows which keys were present, not which values were non-null.
        var mask = 0xffffffff.toInt()
        var sentiment: DeliveryFeedbackSurvey.Sentiment? = null
        var shouldBlockCustomer: Boolean? = null
        var selectedResponses: List<DeliveryFeedbackSurvey.SelectedResponse>? = null
        // A set of error messages, so identical messages collapse. Reading continues after an
        // error so that all errors are reported at once.
        var __missingProperties: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _result = sentimentAdapter.fromJson(reader)
                    if (_result == null) {
                        __missingProperties = __missingProperties + Util.unexpectedNull("sentiment",
                                "sentiment", reader).message.orEmpty()
                    } else {
                        sentiment = _result
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // Null is accepted here, so an explicit null and an absent key both leave
                    // shouldBlockCustomer null.
                    shouldBlockCustomer = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    val _result = listOfNullableEAdapter.fromJson(reader)
                    if (_result == null) {
                        __missingProperties = __missingProperties + Util.unexpectedNull("selectedResponses",
                                "selected_responses", reader).message.orEmpty()
                    } else {
                        selectedResponses = _result
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Thrown only after endObject, with one line per collected message.
        if (__missingProperties.isNotEmpty()) {
          throw JsonDataException(__missingProperties.joinToString("\n"))
        }
        // 0xfffffff8 is the start value with bits 0 to 2 cleared, reached only when all three keys
        // were read. For example, if should_block_customer is absent, the mask ends as 0xfffffffa
        // and the default branch runs. In this branch sentiment and selectedResponses hold values,
        // because an explicit null for either would have thrown above.
        return if (mask == 0xfffffff8.toInt()) {
            DeliveryFeedbackSurvey(
                sentiment = sentiment!!,
                shouldBlockCustomer = shouldBlockCustomer,
                selectedResponses = selectedResponses!!
            )
        } else {
            // Properties absent from the JSON take their declared defaults.
            DeliveryFeedbackSurvey(
                sentiment = sentiment ?: DeliveryFeedbackSurvey.Sentiment.THUMBS_UP,
                shouldBlockCustomer = shouldBlockCustomer,
                selectedResponses = selectedResponses ?: emptyList<DeliveryFeedbackSurvey.SelectedResponse>()
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryFeedbackSurvey?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written on every call, in the same order as the options list.
        writer.beginObject()
        writer.name("sentiment")
        sentimentAdapter.toJson(writer, value.sentiment)
        writer.name("should_block_customer")
        nullableBooleanAdapter.toJson(writer, value.shouldBlockCustomer)
        writer.name("selected_responses")
        listOfNullableEAdapter.toJson(writer, value.selectedResponses)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeliveryFeedbackSurvey)"
    }
}
