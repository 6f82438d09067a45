/*
 * Moshi model of the options for requesting an existing credential. Only challenge is required;
 * the other seven fields default to empty lists, null, "preferred" or "none".
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter applies the four non-null defaults only when the key is absent; an explicit JSON
 * null stays null.
 */
@JsonClass(generateAdapter = true)
data class PublicKeyCredentialRequestOptions(
    @param:Json(name = "challenge")
    val challenge: String,

    @param:Json(name = "allowCredentials")
    val allowCredentials: List<PublicKeyCredential>? = emptyList(),

    @param:Json(name = "timeout")
    val timeout: Long? = null,

    @param:Json(name = "rpId")
    val rpId: String? = null,

    @param:Json(name = "userVerification")
    val userVerification: String? = "preferred",

    @param:Json(name = "attestation")
    val attestation: String? = "none",

    @param:Json(name = "attestationFormats")
    val attestationFormats: List<String>? = emptyList(),

    @param:Json(name = "extensions")
    val extensions: Map<String, Any>? = null
)
