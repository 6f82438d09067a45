/*
 * Associate record read from and written to JSON by its adapter; id -1 marks one not yet saved,
 * and a missing pin defaults to a random zero-padded four-digit string, so 42 becomes "0042".
 */
package com.instacart.shopper.partner_pick

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.security.SecureRandom
import java.util.Locale
import kotlin.random.asKotlinRandom

@JsonClass(generateAdapter = true)
data class PartnerPickAssociate(
    @Json(name = "id") val id: Long = -1,
    @Json(name = "first_name") val firstName: String = "",
    @Json(name = "last_name") val lastName: String = "",
    @Json(name = "pin") val pin: String = String.format(Locale.US, "%04d", SecureRandom().asKotlinRandom().nextLong(10000)),
) {
    val isNewAssociate: Boolean = id == -1L
}
