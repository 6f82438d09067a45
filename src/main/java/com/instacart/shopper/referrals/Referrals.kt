/*
 * A Moshi-generated adapter maps the JSON keys paid_total and referrals to these fields, and
 * absent keys leave both null.
 */
package com.instacart.shopper.referrals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Referrals (
    @Json(name = "paid_total") val totalPaid: ReferralTotal? = null,
    @Json(name = "referrals") val referrals: List<ReferralItem>? = null
)
