/*
 * Starts the sign-in options request. It runs inside Single.defer, so each subscription and each
 * retry calls the endpoint afresh.
 */
package com.instacart.shopper.auth.passkey.authenticator

import io.reactivex.rxjava3.functions.Supplier

internal class PublicKeyRequestOptionsSupplier(
    private val party: AuthServiceRelyingParty,
) : Supplier<Any> {

    override fun get(): Any {
        return party.authServiceEndpoint.publicKeyRequestOptions()
    }
}
