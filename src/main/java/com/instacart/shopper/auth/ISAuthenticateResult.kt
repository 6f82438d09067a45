/*
 * Moshi-decoded authentication response; every field is nullable with a null default, so absent
 * JSON keys decode to null instead of failing, and expires_in is a count of seconds.
 */
package com.instacart.shopper.auth

import com.instacart.shopper.network.ISMeta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISAuthenticateResult(
    @Json(name = "meta") val meta: ISMeta? = null,
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "expires_in") val expiresInSeconds: Int? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null
)
