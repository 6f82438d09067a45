/*
 * Pairs a login flag with an optional phone number, without logic.
 */
package com.instacart.shopper.auth

data class AuthIdentityContext(
    val isLogin: Boolean,
    val phoneNumber: String?
)
