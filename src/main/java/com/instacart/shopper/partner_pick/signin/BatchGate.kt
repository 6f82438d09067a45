/*
 * Turns the filtered active-batch list into a Completable that decides sign-in. Any remaining
 * batch fails it. Otherwise the stored pin picks the path: with none stored, a network sign-in
 * runs, its token is extracted, its errors are wrapped and the credentials are saved; a matching
 * pin completes at once; a different pin fails.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.partner_pick.PartnerPickSignInRequestBody

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Rejects sign-in while any batch is active, and when a different pin is already stored.
 */
internal class BatchGate(
    private val variant: PartnerPickSignInVariant,
    private val pin: String,
) : Function<List<ISBatch>, Completable> {
    override fun apply(batches: List<ISBatch>) = when {
        batches.isNotEmpty() -> Completable.error(
            PartnerPickSignInException(PartnerPickSignInError.BATCH_IN_PROGRESS),
        )
        else -> {
            when (variant.tokenStore.pin) {
                // The network path needs a stored parent token, because a null one throws at the
                // !! before any request is made.
                null -> {
                    val request = PartnerPickSignInRequestBody(
                        pin,
                        variant.tokenStore.parentToken!!.token,
                        null,
                    )
                    variant.endpoint.signIn(request)
                        .map(TokenExtractor)
                        .onErrorResumeNext(ErrorMapper)
                        .doOnSuccess(CredentialSaver(variant, pin))
                        .ignoreElement()
                }
                pin -> Completable.complete()
                else -> Completable.error(
                    PartnerPickSignInException(PartnerPickSignInError.ALREADY_SIGNED_IN),
                )
            }
        }
    }
}
