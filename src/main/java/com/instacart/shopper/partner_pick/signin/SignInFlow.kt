/*
 * Performs the partner-pick sign-in once the active-batch check passes. When there are no active
 * batches, it sends the pin and parent token, extracts the OAuth token, normalizes errors and
 * stores the credentials; otherwise it fails with BATCH_IN_PROGRESS without any network call.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.partner_pick.PartnerPickSignInRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class SignInFlow(
    private val control: PartnerPickSignInControl,
    private val assignedBatchId: Long?,
    private val pin: String?,
) : Function<List<ISBatch>, CompletableSource> {
    override fun apply(t: List<ISBatch>): CompletableSource {
        return when {
            t.isEmpty() -> {
                // A null pin or parent token throws here, ahead of the chain, so MapSignInError
                // never sees it.
                val partnerPickSignInRequestBody = PartnerPickSignInRequestBody(
                    pin!!,
                    control.tokenStore.parentToken!!.token,
                    assignedBatchId,
                )

                // With an assigned batch, the batch is reassigned to the partner picker instead of a plain sign-in
                val signIn = assignedBatchId?.let { _ ->
                    control.endpoint.reassignBatchToPartnerPicker(
                        partnerPickSignInRequestBody
                    )
                } ?: control.endpoint.signIn(partnerPickSignInRequestBody)

                // Credentials are stored only after a token is extracted; because this step comes
                // after onErrorResumeNext, a failure while storing is not remapped.
                val updatePin = signIn
                    .map(ExtractSignInResponse())
                    .map(ExtractOauthToken())
                    .onErrorResumeNext(MapSignInError())
                    .doOnSuccess(StoreSignInCredentials(control, pin))

                Completable.fromSingle(updatePin)
            }
            else -> {
                Completable.error(
                    PartnerPickSignInException(
                        PartnerPickSignInError.BATCH_IN_PROGRESS
                    )
                )
            }
        }
    }
}
