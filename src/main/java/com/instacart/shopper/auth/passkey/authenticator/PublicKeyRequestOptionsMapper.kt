/*
 * Turns the raw Retrofit response emitted by PublicKeyRequestOptionsSupplier into
 * PublicKeyCredentialRequestOptions for getPublicKeyCredentialRequestOptions. The payload passes
 * through extractResultData and dataOrError, and the result is cast to
 * PublicKeyRequestOptionsData.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.extractResultData
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

internal class PublicKeyRequestOptionsMapper :
    Function<Any, PublicKeyCredentialRequestOptions> {
    override fun apply(t: Any): PublicKeyCredentialRequestOptions {
        @Suppress("UNCHECKED_CAST")
        val response = t as Response<ISResultData<Any?>>
        // A payload of any other type throws ClassCastException here, and
        // PublicKeyRequestRetryPredicate does not retry that exception.
        val optionsData = dataOrError(extractResultData(response)) as PublicKeyRequestOptionsData
        val options = optionsData.getOptions
        val challenge = options.challenge

        // Only the type and id of each allowed credential are kept, in server order.
        val allowedCredentials =
            options.allowCredentials.map { allowedCredential ->
                PublicKeyCredential(
                    type = allowedCredential.type,
                    id = allowedCredential.id,
                )
            }

        return PublicKeyCredentialRequestOptions(
            challenge = challenge,
            allowCredentials = allowedCredentials,
            timeout = options.timeout,
            rpId = options.rpId,
        )
    }
}
