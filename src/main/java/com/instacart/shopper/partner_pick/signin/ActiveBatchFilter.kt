/*
 * Narrows a batch list to the batches that are in neither an initial nor a terminal state, for use
 * as an RxJava map step.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.isInitialState
import com.instacart.shopper.data.isTerminalState

import io.reactivex.rxjava3.functions.Function

internal object ActiveBatchFilter : Function<List<ISBatch>, List<ISBatch>> {
    override fun apply(batches: List<ISBatch>) = batches.filterNot { b -> b.isInitialState || b.isTerminalState }
}
