/*
 * Moshi model of the address validation reply, holding the suggested_addresses array, which
 * becomes an empty list when that key is absent.
 */
package com.instacart.shopper.profile.address

import com.instacart.shopper.data.delivery.ISAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDriverAddressResponse(
    @Json(name = "suggested_addresses") val suggestedAddresses: List<ISAddress> = emptyList()
)
