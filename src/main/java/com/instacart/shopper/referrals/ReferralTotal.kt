/*
 * Holds a referral total's amount and message, both optional strings defaulting to null.
 */
package com.instacart.shopper.referrals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralTotal(
   @Json(name = "amount") val amount: String? = null,
   @Json(name = "message") val message: String? = null
)
