package com.instacart.shopper.state

import com.instacart.telvaren.v2.batch.postshopping.ISPSWorkflowStateActivityController

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

interface WorkflowStateActivityController {

    /**
     * @param targetStep the next state the workflow should go to
     */
    fun updateBatchState(targetStep: ISWorkflowStateMachine.TargetStep): SingleFlatMapCompletable<*>

    interface Factory {
        fun create(activityClass: Class<*>, batchId: Long): ISPSWorkflowStateActivityController
    }
}
