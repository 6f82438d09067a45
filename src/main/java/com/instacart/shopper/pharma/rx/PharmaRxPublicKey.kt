/*
 * Holds a public key string read from the JSON field external_public_key.
 */
package com.instacart.shopper.pharma.rx

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmaRxPublicKey(
    @Json(name = "external_public_key")
    val externalPublicKey: String,
)
