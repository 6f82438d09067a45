/*
 * Defines how a workflow screen moves its batch to the next state, with a factory that builds a
 * post-shopping controller for a route class and a batch id.
 */
package com.instacart.shopper.state

import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Completable

import com.instacart.telvaren.v2.batch.postshopping.ISPSWorkflowStateActivityController


interface WorkflowStateActivityController {

    /**
     * @param targetStep the next state the workflow should go to
     */
    fun updateBatchState(targetStep: ISWorkflowStateMachine.TargetStep): Completable

    interface Factory {
        fun create(parentClass: Class<out Route>, batchId: Long): ISPSWorkflowStateActivityController
    }
}
