/*
 * Models one referral entry read from or written to JSON; ReferralItemJsonAdapter below converts
 * it field by field.
 */
package com.instacart.shopper.referrals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object missing any key still builds, and amounts and
 * progress stay unparsed strings.
 */
@JsonClass(generateAdapter = true)
data class ReferralItem(
   @Json(name = "id") val id: Long = 0,
   @Json(name = "name") val name: String? = null,
   @Json(name = "status") val status: String? = null,
   @Json(name = "criteria") val criteria: String? = null,
   @Json(name = "criteria_met_at") val criteriaMetAt: String? = null,
   @Json(name = "progress_value") val progressValue: String? = null,
   @Json(name = "bonus_amount") val bonusAmount: String? = null,
   @Json(name = "message") val message: String? = null,
   @Json(name = "zone") val zone: String? = null
)
