/*
 * Moshi model with batch payment and guaranteed minimum amounts, each 0.0 when its JSON key is
 * absent.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningsAdjustmentProgressBar(
    @Json(name = "batch_payment")
    val batchPayment: Double = 0.0,

    @Json(name = "guaranteed_minimum")
    val guaranteedMinimum: Double = 0.0
)
