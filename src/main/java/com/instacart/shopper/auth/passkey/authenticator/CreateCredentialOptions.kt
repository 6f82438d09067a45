/*
 * Models the options for creating a credential, with Moshi JSON mapping. challenge, rp, user and
 * pubKeyCredParams are required, and the remaining fields have defaults.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties left out of the JSON take these default values, such as attestation "none", an empty
 * excludeCredentials list and null timeout.
 */
@JsonClass(generateAdapter = true)
data class CreateCredentialOptions(
    @Json(name = "challenge")
    val challenge: String,
    @Json(name = "rp")
    val rp: PublicKeyCredentialRpEntity,
    @Json(name = "user")
    val user: User,
    @Json(name = "pubKeyCredParams")
    val pubKeyCredParams: List<PublicKeyCredentialParameters>,
    @Json(name = "excludeCredentials")
    val excludeCredentials: List<PublicKeyCredential>? = emptyList(),
    @Json(name = "timeout")
    val timeout: Long? = null,
    @Json(name = "authenticatorSelection")
    val authenticatorSelection: AuthenticatorSelectionCriteria? = null,
    @Json(name = "attestation")
    val attestation: String? = "none",
    @Json(name = "attestationFormats")
    val attestationFormats: List<String> = emptyList(),
    @Json(name = "extensions")
    val extensions: Map<String, Any>? = null
)
