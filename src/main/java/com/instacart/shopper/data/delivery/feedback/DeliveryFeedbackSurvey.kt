/*
 * Models a delivery feedback survey made of a sentiment, an optional block-customer flag and a
 * list of responses, with Moshi JSON mapping and Parcelable and Serializable support.
 * toOmegaDeliveryFeedbackSurvey converts it into the same-named type in the omega.condition
 * package, and only checked responses are carried over.
 */
package com.instacart.shopper.data.delivery.feedback

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeliveryFeedbackSurvey(
    @Json(name = "sentiment") val sentiment: Sentiment = Sentiment.THUMBS_UP,
    @Json(name = "should_block_customer") val shouldBlockCustomer: Boolean? = null,
    @Json(name = "selected_responses") val selectedResponses: List<SelectedResponse> = listOf()
) : Parcelable, Serializable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class SelectedResponse(
        val id: String,
        val value: String?,
        val checked: Boolean,
    ) : Parcelable, Serializable

    enum class Sentiment {
        @Json(name = "thumbs_up") THUMBS_UP, @Json(name = "thumbs_down") THUMBS_DOWN
    }

    /**
     * Keeps only responses whose checked flag is true and copies their id and value. For example,
     * responses a (checked) and b (unchecked) become a single response a. The checked flag itself
     * is not copied.
     */
    fun toOmegaDeliveryFeedbackSurvey(): com.instacart.shopper.omega.condition.DeliveryFeedbackSurvey {
        return com.instacart.shopper.omega.condition.DeliveryFeedbackSurvey(
            sentiment = toOmegaSentiment(sentiment),
            shouldBlockCustomer = shouldBlockCustomer,
            selectedResponses = selectedResponses.filter { it.checked }
                .map { selectedResponse ->
                    com.instacart.shopper.omega.condition.DeliveryFeedbackSurvey.SelectedResponse(
                        id = selectedResponse.id,
                        value = selectedResponse.value,
                    )
                }
        )
    }

    /**
     * The when has no else branch, so adding a Sentiment constant stops compilation until it gets
     * a mapping here.
     */
    private fun toOmegaSentiment(sentiment: Sentiment): com.instacart.shopper.omega.condition.DeliveryFeedbackSurvey.Sentiment {
        return when (sentiment) {
            Sentiment.THUMBS_UP -> com.instacart.shopper.omega.condition.DeliveryFeedbackSurvey.Sentiment.THUMBS_UP
            Sentiment.THUMBS_DOWN -> com.instacart.shopper.omega.condition.DeliveryFeedbackSurvey.Sentiment.THUMBS_DOWN
        }
    }
}
