/*
 * Describes a debit card as exchanged in JSON. Its adapter requires brand and valid; every other
 * property may be absent and then takes the default declared here.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISDebitCard(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "brand")
    val brand: String,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "fee_text")
    val feeText: String? = null,

    @Json(name = "valid")
    val valid: Boolean,

    @Json(name = "selected")
    val selected: Boolean? = false
)
