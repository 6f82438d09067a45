/*
 * Turns a batch-unavailable event, paired with the current screen state, into a toast effect or
 * into nothing, depending on the map mode.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.map.MapMode
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ShowBatchUnavailableToastMapper : Function<Pair<ShowBatchUnavailableToastEvent, BatchListMapState>, Observable<ISLce<BatchListMapResult>>> {
    override fun apply(input: Pair<ShowBatchUnavailableToastEvent, BatchListMapState>): Observable<ISLce<BatchListMapResult>> {
        val (event, state) = input
        // In LfwMode the early return yields an empty Observable, so no toast appears; only
        // BatchMode wraps the event's spec in a toast effect.
        val effect = when(state.currentMode) {
            is MapMode.LfwMode -> {
                return Observable.empty()
            }

            is MapMode.BatchMode -> {
                ViewEffectResult(ShowBatchUnavailableToastEffect(event.spec))
            }
        }
        return Observable.just(ISLce.Content(effect))
    }
}
