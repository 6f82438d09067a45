/*
 * Maps the raw Retrofit response from VerifyPublicKeySupplier to the String that verifyPublicKey
 * emits. The payload from extractResultData and dataOrError must be a String, or the cast throws.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.extractResultData
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

class VerifyPublicKeyResultMapper : Function<Any, String> {

    override fun apply(t: Any): String {
        @Suppress("UNCHECKED_CAST")
        val response = t as Response<ISResultData<Any?>>
        return dataOrError(extractResultData(response)) as String
    }
}
