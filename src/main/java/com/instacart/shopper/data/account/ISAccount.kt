/*
 * Holds an account's sign-up details, which Moshi reads and writes as snake_case JSON. The five
 * contact fields are required; the other four may be null.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up ISAccountJsonAdapter by name for this class.
 */
@JsonClass(generateAdapter = true)
data class ISAccount(
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "email") val email: String,
        @Json(name = "phone") val phone: String,
        @Json(name = "zip_code") val zipCode: String,
        @Json(name = "referer") val referralCode: String?,
        @Json(name = "threatmetrix_session_id") val sessionId: String? = null,
        @Json(name = "country_id") val countryId: Long? = null,
        @Json(name = "calling_code") val callingCode: Long? = null
)
