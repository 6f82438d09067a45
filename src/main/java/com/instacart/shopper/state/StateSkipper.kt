/*
 * Contract for deciding, as a Single, whether a batch should bypass a given workflow state.
 */
package com.instacart.shopper.state

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow

import io.reactivex.rxjava3.core.Single

interface StateSkipper {
    fun shouldSkip(batch: ISBatch, state: ISWorkflow.ISWorkflowState): Single<Boolean>
}
