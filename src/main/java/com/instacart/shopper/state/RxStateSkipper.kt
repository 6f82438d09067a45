/*
 * Skips any workflow state when every order delivery is Rx-only; a null flag counts as not
 * Rx-only, and a batch with no deliveries is skipped.
 */
package com.instacart.shopper.state

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow

import io.reactivex.rxjava3.core.Single

class RxStateSkipper : StateSkipper {

    override fun shouldSkip(batch: ISBatch, state: ISWorkflow.ISWorkflowState): Single<Boolean> {
        return Single.fromSupplier {
            batch.orderDeliveries.all { it.isRxOnly == true }
        }
    }
}
