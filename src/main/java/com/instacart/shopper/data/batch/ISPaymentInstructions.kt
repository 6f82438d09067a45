package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * How the shopper pays at checkout for a delivery: a title and text, and the payment options
 * offered.
 */
@JsonClass(generateAdapter = true)
data class ISPaymentInstructions(
    @Json(name = "title") val title: String?,
    @Json(name = "instructions") val instructions: String?,
    @Json(name = "options") val options: List<ISPaymentInstructionOptions?>? = emptyList()
) : Serializable
