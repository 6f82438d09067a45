package com.instacart.shopper.auth.passkey.authenticator

import instacart.fulfillment.public_apis.auth.v1.AuthServiceApi
import com.instacart.shopper.api.ext.retryExponential
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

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
) {

    /** The creation options, fetched with retries on the injected dispatcher. */
    fun getCreateCredentialOptions(): Single<CreateCredentialOptions> =
        rxSingle(coroutineDispatcher) { CreateCredentialOptionsRetry(this@AuthServiceRelyingParty).invoke() }

    /** Completes once the auth service has registered the new credential. */
    fun registerPasskey(createCredentialResponse: AuthenticatorResponse<RegisterPasskeyParams>): Completable =
        rxCompletable(coroutineDispatcher) {
            RegisterPasskeyRetry(this@AuthServiceRelyingParty, createCredentialResponse).invoke()
        }

    /** The sign-in request options; I/O and server errors are retried up to 3 times. */
    @Suppress("UNCHECKED_CAST")
    fun getPublicKeyCredentialRequestOptions(): Single<PublicKeyCredentialRequestOptions> =
        Single.defer { PublicKeyRequestOptionsSupplier(this).get() as Single<Any> }
            .map(PublicKeyRequestOptionsMapper())
            .retryExponential(retryCount = 3, retriable = PublicKeyRequestRetryPredicate)
            .subscribeOn(scheduler)

    /** The signature, returned once the auth service has verified the assertion. */
    @Suppress("UNCHECKED_CAST")
    fun verifyPublicKey(response: AuthenticatorResponse<VerifyPublicKeyParams>): Single<String> =
        Single.defer { VerifyPublicKeySupplier(this, response).get() as Single<Any> }
            .map(VerifyPublicKeyResultMapper())
            .retryExponential(retryCount = 3, retriable = VerifyPublicKeyRetryPredicate)
            .subscribeOn(scheduler)
}
