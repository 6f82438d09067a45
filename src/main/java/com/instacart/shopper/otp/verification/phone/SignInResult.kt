package com.instacart.shopper.otp.verification.phone

import com.instacart.shopper.auth.AuthenticationException

sealed interface SignInResult {
    data class Success(
        val token: String,
    ) : SignInResult {
        // The provider is fixed, so it is reported but not stored.
        override fun hashCode(): Int = token.hashCode() * 31 + "phone_twilio".hashCode()

        override fun toString(): String = "Success(token=$token, provider=phone_twilio)"
    }

    data class Failure(
        val error: AuthenticationException,
    ) : SignInResult
}
