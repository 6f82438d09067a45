package com.instacart.shopper.auth.passkey.authenticator

import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.network.extractResultData
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

class VerifyPublicKeyResultMapper : Function<Any, String> {

    /**
     * Unwraps the verification result as a String; a non-String payload throws ClassCastException.
     */
    override fun apply(t: Any): String {
        val response = t as Response<*>
        return extractResultData(response).dataOrError() as String
    }
}
