/*
 * Maps a partner-pick sign-in flag to a Completable that either moves the batch workflow to its
 * next step or completes at once with no state change.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.state.ISWorkflowStateMachine
import com.instacart.shopper.state.WorkflowStateActivityController
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class DeferForPartnerPickCompletableFunction(
    private val workflowStateController: WorkflowStateActivityController
) : Function<Boolean, Completable> {

    override fun apply(hasPartnerPickSignIn: Boolean): Completable {
        return when {
            // When sign-in is required nothing is updated here, so the else branch returns a
            // Completable that completes immediately.
            hasPartnerPickSignIn.not() -> workflowStateController.updateBatchState(ISWorkflowStateMachine.TargetStep.TARGET_STEP_NEXT)
            else -> Completable.complete()
        }
    }
}
