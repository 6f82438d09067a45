/*
 * Narrows a batch list to the batches that are in neither an initial nor a terminal state.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.isInitialState
import com.instacart.shopper.data.isTerminalState
import io.reactivex.rxjava3.functions.Function

class FilterActiveBatches : Function<List<ISBatch>, List<ISBatch>> {
    override fun apply(batches: List<ISBatch>): List<ISBatch> {
        // An empty input yields an empty list.
        return batches.filter { !it.isInitialState && !it.isTerminalState }
    }
}
