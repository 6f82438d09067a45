/*
 * Fallback skipper that never skips: for every batch and workflow state it returns an immediate
 * Single of false.
 */
package com.instacart.shopper.state

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow

import io.reactivex.rxjava3.core.Single

object DefaultStateSkipper : StateSkipper {
    override fun shouldSkip(batch: ISBatch, state: ISWorkflow.ISWorkflowState): Single<Boolean> {
        return Single.just(false)
    }
}
