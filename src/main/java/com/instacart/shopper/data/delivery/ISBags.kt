/*
 * Holds a delivery's bags as read from JSON; orderDeliveryId falls back to 0 when its key is
 * absent, while comment and bags stay null.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISBags(
    @ZeroIfNull
    @Json(name = "order_delivery_id") @JvmField val orderDeliveryId: Long = 0L,

    @Json(name = "comment") @JvmField val comment: String? = null,

    @Json(name = "bags") @JvmField val bags: List<@JvmSuppressWildcards ISBagLocation>? = null
)
