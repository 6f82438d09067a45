/*
 * Builds the sign-in Completable on each get call, reading the stored pin at that moment.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

class SignInCompletableSupplier(
    private val control: PartnerPickSignInControl,
    private val assignedBatchId: Long?,
    private val pin: String?,
) : Supplier<Completable> {
    override fun get(): Completable {
        val storedPin = control.tokenStore.pin
        when {
            // When a pin is already stored, a matching pin completes immediately, and any other
            // pin, null included, fails with ALREADY_SIGNED_IN.
            storedPin != null -> {
                return if (storedPin == pin) Completable.complete()
                else Completable.error(
                    PartnerPickSignInException(
                        PartnerPickSignInError.ALREADY_SIGNED_IN
                    )
                )
            }
            else -> {
                // With an assigned batch, the active-batch check is skipped by supplying an empty
                // list, which lets SignInFlow proceed to sign-in.
                val activeBatches = when (assignedBatchId) {
                    null -> control.batchRepo
                        .currentActiveBatches()
                        .map(FilterActiveBatches())
                    else -> Single.just(emptyList<ISBatch>())
                }

                val flow = SignInFlow(control, assignedBatchId, pin)
                return activeBatches.flatMapCompletable(flow)
            }
        }
    }
}
