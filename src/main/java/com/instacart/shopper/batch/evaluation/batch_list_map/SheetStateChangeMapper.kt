/*
 * Turns a sheet state change into one or two results. When the sheet becomes fully expanded, it
 * also reads one view state and, if the top bar has a progress tracker expanded state, emits that
 * state with its expanded flag cleared. Every change, whatever the state, then reports the new
 * sheet state.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListState
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class SheetStateChangeMapper(
    private val viewModel: BatchListMapVM
) : Function<Any, ObservableSource<ISLce<BatchListMapResult>>> {
    override fun apply(stateChangedEvent: Any): ObservableSource<ISLce<BatchListMapResult>> {
        stateChangedEvent as BatchListSheetStateChangeEvent

        val resultsObservables = mutableListOf<Observable<ISLce<BatchListMapResult>>>()

        when (stateChangedEvent.state) {
            BatchListState.FULLY_EXPANDED -> {
                // take(1) reads a single state, and TopBarExpandedStateMapper emits nothing when
                // any step of its null-safe path is null.
                resultsObservables += viewModel.getViewState()
                    .take(1)
                    .flatMap(TopBarExpandedStateMapper(), false)
                    .map(ExpandedStateMapper)
            }
            else -> { /* Do nothing */ }
        }

        resultsObservables += Observable.just(
            ISLce.Content(BatchListSheetExpandedStateChangedResult(stateChangedEvent.state))
        )

        // flatMap with delayErrors false merges both streams, so an error from either ends the
        // merged stream.
        return Observable.fromIterable(resultsObservables).flatMap({ it }, false)
    }
}
