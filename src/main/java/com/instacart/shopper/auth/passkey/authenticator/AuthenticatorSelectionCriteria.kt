package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class to hold the authenticator selection criteria details.
 *
 * @param authenticatorAttachment Attachment type of the authenticator (e.g., platform, cross-platform).
 * @param residentKey Resident key preference (e.g., required, discouraged).
 * @param requireResidentKey Boolean to specify if a resident key is required.
 * @param userVerification User verification method preference (e.g., required, preferred, discouraged).
 */
@JsonClass(generateAdapter = true)
data class AuthenticatorSelectionCriteria(
    @Json(name = "authenticatorAttachment")
    val authenticatorAttachment: String?,
    @Json(name = "residentKey")
    val residentKey: String?,
    @Json(name = "requireResidentKey")
    val requireResidentKey: Boolean?,
    @Json(name = "userVerification")
    val userVerification: String?
)
