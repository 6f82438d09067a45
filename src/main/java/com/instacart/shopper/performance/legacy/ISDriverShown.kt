/*
 * Holds one leaderboard row (a rank, shopper text and speed text), is read from JSON by
 * ISDriverShownJsonAdapter, and can be Java-serialized.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISDriverShown(
    @Json(name = "rank")
    val rank: Int = 0,
    @Json(name = "shopper")
    val shopperName: String? = null,
    @Json(name = "speed")
    val shopperSpeed: String? = null
) : Serializable {
    companion object {
        /**
         * Pins the version number Java serialization checks when reading stored instances.
         */
        private const val serialVersionUID: Long = -599316195551569176L
    }
}
