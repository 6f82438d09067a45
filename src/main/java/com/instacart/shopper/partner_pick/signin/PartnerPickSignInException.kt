/*
 * Wraps a sign-in failure with the PartnerPickSignInError that matches the error key in a Retrofit
 * HTTP error body.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.api.ext.errorKey

import retrofit2.HttpException

internal data class PartnerPickSignInException(
    val error: PartnerPickSignInError?,
) : Exception() {
    companion object {
        fun from(e: Throwable): PartnerPickSignInException {
            // A non-HTTP error, a missing body or an unknown key leaves error null; for example,
            // an IOException yields PartnerPickSignInException(null).
            val errorKey = (e as? HttpException)?.response()?.errorBody()?.errorKey()
            val error = errorKey?.let { key ->
                PartnerPickSignInError.entries.find { it.key == key }
            }
            return PartnerPickSignInException(error = error)
        }
    }
}
