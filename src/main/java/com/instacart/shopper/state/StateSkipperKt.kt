/*
 * Combines an Rx skipper with a receipt skipper as a short-circuit OR. The receipt check runs only
 * when the Rx check emits false, and an error from either check propagates to the caller.
 */
package com.instacart.shopper.state

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow

import io.reactivex.rxjava3.core.Single

internal infix fun RxStateSkipper.or(other: ReceiptStateSkipper): StateSkipper {
    val stateSkipper = this

    return object : StateSkipper {
        override fun shouldSkip(batch: ISBatch, state: ISWorkflow.ISWorkflowState): Single<Boolean> {
            return stateSkipper.shouldSkip(batch, state)
                .flatMap {
                    // A true result ends the chain here, so the other skipper is never subscribed.
                    if (it) {
                        Single.just(true)
                    } else {
                        other.shouldSkip(batch, state)
                    }
                }
        }
    }
}
