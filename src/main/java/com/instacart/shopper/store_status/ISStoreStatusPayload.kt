/*
 * Moshi-serializable wrapper holding the list of categorized deliveries read from the JSON key
 * categories.
 */
package com.instacart.shopper.store_status

import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISStoreStatusPayload(
    @Json(name = "categories")
    val categories: List<CategorizedDeliveries>
)
