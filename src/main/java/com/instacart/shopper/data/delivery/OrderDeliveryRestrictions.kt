/*
 * Delivery restrictions holding a required minimum-age block and an overspend flag that defaults
 * to false.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDeliveryRestrictions(
    @Json(name = "min_age") val minAge: MinAgeRestrictions,
    @Json(name = "new_item_and_quantify_item_disable_override_until_chat") val overspendRestriction: Boolean? = false
)
