/*
 * Turns increment, decrement and next events for a found-item quantity into results, folds those
 * results into state, and emits a Next effect carrying the barcode and found quantity. Each event
 * type maps one-to-one to a result of the same name. updateStateWithResult keeps foundQuantity
 * between zero and orderedQuantity. resultsToEffects reads one state from viewState only when Next
 * arrives.
 */
package com.instacart.shopper.automate.picking.item.quantity

import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

class QuantityFoundVM(
    initialState: QuantityFoundState
) : MviVM<QuantityFoundEvent, QuantityFoundResult, QuantityFoundState, QuantityFoundEffect>(initialState) {

    override fun eventToResults(events: Observable<QuantityFoundEvent>): Observable<out QuantityFoundResult> {
        val changeQuantityResults = Observable.mergeArray(
            events.ofType(QuantityFoundEvent.QuantityIncrement::class.java).map {
                QuantityFoundResult.QuantityIncrement
            },
            events.ofType(QuantityFoundEvent.QuantityDecrement::class.java).map {
                QuantityFoundResult.QuantityDecrement
            },
        )

        val nextResults = events.ofType(QuantityFoundEvent.Next::class.java).map {
            QuantityFoundResult.Next
        }

        return Observable.mergeArray(
            changeQuantityResults,
            nextResults
        )
    }

    override fun resultsToEffects(results: Observable<QuantityFoundResult>): Observable<out QuantityFoundEffect> {
        return results.concatMap { result ->
            when (result) {
                is QuantityFoundResult.Next -> {
                    // concatMap starts the next result only after this inner stream completes, so
                    // take(1) limits it to a single state.
                    viewState.take(1).map {
                        QuantityFoundEffect.Next(it.barcode, it.foundQuantity)
                    }
                }
                else -> {
                    // Increment and decrement produce no effect; only their state change matters.
                    Observable.empty()
                }
            }
        }
    }

    override fun updateStateWithResult(state: QuantityFoundState, result: QuantityFoundResult): QuantityFoundState {
        return when (result) {
            is QuantityFoundResult.QuantityIncrement -> {
                val newQuantity = state.foundQuantity + 1
                val maxQuantity = state.orderedQuantity
                // Caps at orderedQuantity: with 3 ordered and 3 found, an increment keeps 3.
                val safeQuantity = if (newQuantity > maxQuantity) {
                    maxQuantity
                } else {
                    newQuantity
                }

                state.copy(foundQuantity = safeQuantity)
            }
            is QuantityFoundResult.QuantityDecrement -> {
                val newQuantity = state.foundQuantity - 1
                // Floors at zero: decrementing 0 gives -1, which is stored as 0.
                val safeQuantity = if (newQuantity < 0) {
                    0
                } else {
                    newQuantity
                }

                state.copy(foundQuantity = safeQuantity)
            }
            else -> {
                // Next leaves state unchanged; it only yields an effect.
                state
            }
        }
    }
}
