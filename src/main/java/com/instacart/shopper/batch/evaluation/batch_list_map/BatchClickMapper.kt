/*
 * Turns a batch click into at most one result by waiting for a view state in batch-list mode and
 * passing it to BatchModeMapper.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class BatchClickMapper(
    private val viewModel: BatchListMapVM
) : Function<Any, Observable<ISLce<BatchListMapResult>>> {
    override fun apply(event: Any): Observable<ISLce<BatchListMapResult>> {
        // take(1) ends the stream after the first matching state, so one click never yields
        // repeated mode results.
        return viewModel.viewState
            .filter(BatchListModePredicate).take(1)
                .map(BatchModeMapper(viewModel, event as BatchClickEvent))
    }
}
