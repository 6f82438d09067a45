/*
 * Builds the assertion request from an authenticator response and starts the verify call.
 * Single.defer runs get again on each retry.
 */
package com.instacart.shopper.auth.passkey.authenticator

import io.reactivex.rxjava3.functions.Supplier

internal class VerifyPublicKeySupplier(
    private val party: AuthServiceRelyingParty, private val response: AuthenticatorResponse<*>
) : Supplier<Any> {

    override fun get(): Any {
        val params = response.response as VerifyPublicKeyParams
        // These arguments are positional, so reordering them would swap the assertion fields.
        val authObject = AssertionObject(
            params.authenticatorData, params.clientDataJson, params.signature, params.userHandle
        )
        val request = VerifyPublicKeyRequest(response.id, authObject)

        return party.authServiceEndpoint.verifyPublicKey(request)
    }
}
