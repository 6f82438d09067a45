/*
 * Holds one named group of deliveries from a paged response, with its items, a total item count
 * and a flag for whether another page follows.
 */
package com.instacart.shopper.data.store_status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategorizedDeliveries(
    @Json(name = "name") val name: String,
    @Json(name = "identifier") val identifier: String,
    @Json(name = "items") val items: List<DeliveryInfo>,
    @Json(name = "total_item_count") val totalOrderCount: Int,
    @Json(name = "has_next_page") val hasNextPage: Boolean,
) {
    /**
     * True only when identifier is exactly "upcoming", with case significant.
     */
    val isUpcoming: Boolean get() = identifier == "upcoming"
}
