/*
 * Pairs a numeric rank with a delivery status read from JSON, and can be passed in a Bundle as a
 * Parcelable.
 */
package com.instacart.shopper.omega.state.meta

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DeliveryProgress(
    @Json(name = "rank")
    val rank: Int,
    @Json(name = "status")
    val status: Status
) : Parcelable {
    /**
     * Each constant maps to the snake_case string in its Json annotation, and a string matching
     * none of them fails to parse.
     */
    enum class Status {
        @Json(name = "pending")
        Pending,
        @Json(name = "in_progress")
        InProgress,
        @Json(name = "delivered")
        Delivered,
        @Json(name = "returning")
        Returning,
        @Json(name = "returned")
        Returned,
        @Json(name = "re_attempt")
        ReAttempt,
    }
}
