/*
 * Decides what follows the sign-in check: start partner-pick sign-in when it is required and the
 * batch is at its flow's second step, otherwise resolve a route from the batch's state machine.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.state.flow
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class PartnerPickSignInCheckFunction(
    private val issvm: BatchAcceptISSVM<*>,
    private val batch: ISBatch
) : Function<Boolean, Single<BatchAcceptISSResult.Effects>> {

    override fun apply(hasPartnerPickSignIn: Boolean): Single<BatchAcceptISSResult.Effects> {
        return when {
            // Both conditions must hold; a batch that needs sign-in but whose state differs from
            // flow entry 1 still takes the routing branch below.
            hasPartnerPickSignIn && batch.batchType.flow[1].workflowState == batch.workflow.state -> {
                Single.just(
                    BatchAcceptISSResult.Effects(
                        listOf(
                            BatchAcceptISSEffect.StartPartnerPickSignIn(
                                issvm.batchId
                            )
                        )
                    )
                )
            }
            else -> {
                // Defer delays the state lookup until subscription, so a failure in the supplier,
                // such as a missing machine id, arrives as an error of this Single.
                Single.defer(PartnerPickSignInSupplier(issvm, batch))
                    .map(PartnerPickRouteEffectsFunction)
            }
        }
    }
}
