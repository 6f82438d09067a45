/*
 * Pairs text with an optional Base64 signature over its UTF-8 bytes.
 */
package com.instacart.shopper.network.security

data class Verifiable(
    val data: String,
    val sig: String?,
)
