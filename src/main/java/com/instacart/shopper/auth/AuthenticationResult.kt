/*
 * Holds an access token, its expiry as a millisecond value, and an optional refresh token.
 */
package com.instacart.shopper.auth

data class AuthenticationResult(
    val token: String,
    val expiresAtMillis: Long,
    val refreshToken: String?,
)
