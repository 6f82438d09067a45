/*
 * Holds the six required fields of a tokenize response, read from snake_case JSON keys: network,
 * token service provider, display name, last digits, user address and opaque payment card.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISTokenizeResponse(
    @Json(name = "network") val network: String,
    @Json(name = "token_service_provider") val tokenServiceProvider: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "last_digits") val lastDigits: String,
    @Json(name = "user_address") val userAddress: ISTokenizeUserAddress,
    @Json(name = "opaque_payment_card") val opaquePaymentCard: String
)
