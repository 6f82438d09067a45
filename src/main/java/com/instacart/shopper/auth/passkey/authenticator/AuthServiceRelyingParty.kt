package com.instacart.shopper.auth.passkey.authenticator

import instacart.fulfillment.public_apis.auth.v1.AuthServiceApi
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Auth Service Relying Party: used for apps where the relying party implementation
 * is hosted within a remote endpoint.
 */
class AuthServiceRelyingParty(
    val rpcService: AuthServiceApi,
    val authServiceEndpoint: AuthServiceEndpoint,
    val transformer: WebAuthnTransformer,
    val coroutineDispatcher: CoroutineDispatcher,
    val scheduler: Scheduler
)
