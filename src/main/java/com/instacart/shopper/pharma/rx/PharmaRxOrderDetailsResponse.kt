/*
 * Models the order-details JSON. Missing key and rx number fields default to an empty key and an
 * empty list, while absent acknowledgements stay null.
 */
package com.instacart.shopper.pharma.rx

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmaRxOrderDetailsResponse(
    @Json(name = "external_public_key")
    val externalPublicKey: PharmaRxPublicKey = PharmaRxPublicKey(""),
    @Json(name = "rx_numbers")
    val rxNumbers: List<PrescriptionOrderNumber> = emptyList(),
    @Json(name = "acknowledgements")
    val acknowledgements: List<PharmaRxAcknowledgement>? = null
)
