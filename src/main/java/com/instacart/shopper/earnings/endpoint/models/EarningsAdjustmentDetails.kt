/*
 * Moshi model for an earnings adjustment's details, read and written by
 * EarningsAdjustmentDetailsJsonAdapter; JSON keys are snake_case, and only the progress bar,
 * nested line item lists and calculation are nullable.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningsAdjustmentDetails(
    @Json(name = "value")
    val value: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "progress_bar")
    val progressBar: EarningsAdjustmentProgressBar?,

    @Json(name="receipt_line_items")
    val lineItems: List<List<ISEarningsLineItem>>?,

    @Json(name = "calculation_description")
    val calculationDescription: ISEarningsTooltip,

    @Json(name = "calculation")
    val calculation: Calculation?
)
