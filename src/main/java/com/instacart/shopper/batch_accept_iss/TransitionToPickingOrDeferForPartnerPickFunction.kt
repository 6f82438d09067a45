/*
 * Takes an optional batch, checks whether it needs partner-pick sign-in, and completes either
 * after advancing the workflow to its next step or at once when sign-in is required.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.state.WorkflowStateActivityController
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class TransitionToPickingOrDeferForPartnerPickFunction(
    private val issvm: BatchAcceptISSVM<*>,
    private val workflowStateController: WorkflowStateActivityController
) : Function<ISOptional<ISBatch>, CompletableSource> {

    override fun apply(opBatch: ISOptional<ISBatch>): CompletableSource {
        val batch = opBatch.value()
        // The sign-in flag goes to DeferForPartnerPickCompletableFunction, which alone decides
        // whether the state advances.
        return issvm.hasPartnerPickSignIn(batch)
            .flatMapCompletable(DeferForPartnerPickCompletableFunction(workflowStateController))
    }
}
