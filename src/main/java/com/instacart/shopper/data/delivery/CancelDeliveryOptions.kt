/*
 * Holds the one required explanation string, stored under the JSON key "explanation".
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelDeliveryOptions(
    @Json(name = "explanation") val explanation: String
)
