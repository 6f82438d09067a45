/*
 * Bank account model with a required destination and id, handled by ISBankAccountJsonAdapter.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISBankAccount (
    @Json(name = "destination") val destination: String,
    @Json(name = "id") val id: String
)
