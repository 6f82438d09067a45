/*
 * Declares the data class that a batch cancellation payload is read into, with each property's
 * JSON name given by a Moshi annotation. id, cancellationType and the four optional fields carry
 * constructor defaults, while title, message and primaryCta must always be supplied.
 */
package com.instacart.shopper.data.batch_cancelled

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the information about a batch cancellation.
 */
@JsonClass(generateAdapter = true)
data class BatchCancelledInfo(
    val id: Long = -1L,

    @Json(name = "cancellation_type")
    val cancellationType: CancellationType = CancellationType.INACTIVITY,

    @Json(name = "title")
    val title: String,

    @Json(name = "message")
    val message: String,

    @Json(name = "primary_cta")
    val primaryCta: Action,

    @Json(name = "secondary_cta")
    val secondaryCta: Action? = null,

    @Json(name = "secondary_button_text")
    val secondaryButtonText: String? = null,

    @Json(name = "learn_more_text")
    val learnMoreText: String? = null,

    @Json(name = "learn_more_deeplink")
    val learnMoreDeeplink: String? = null
) {
    /**
     * Refers to the type of batch cancellation.
     */
    enum class CancellationType {
        /**
         * INACTIVITY is also the constructor default for cancellationType, and
         * BatchCancelledInfoJsonAdapter substitutes it when cancellation_type is absent.
         */
        @DefaultValue
        @Json(name = "inactivity")
        INACTIVITY,
        @Json(name = "partner_delivery")
        PARTNER_DELIVERY
    }

    /**
     * Neither field has a default, so every Action needs both text and deeplink.
     */
    @JsonClass(generateAdapter = true)
    data class Action(
        @Json(name = "text")
        val text: String,

        @Json(name = "deeplink")
        val deeplink: String
    )
}
