/*
 * Turns screen events into results and folds each result into CheckoutCancelledOrderState through
 * the MviVM base class. ScreenLoad reads the first cancelled-order meta from the omega
 * transitioner and copies its text and items into the state. ReturnToShopTab moves omega to its
 * next state and adds no result. DismissAlert clears a stored error, and failures become Error
 * results that end loading and keep the throwable. No effects are ever emitted.
 */
package com.instacart.shopper.checkout.cancelled.order

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateCancelledOrder
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable

class CheckoutCancelledOrderVM(
    val omega: OmegaStateTransitioner,
) : MviVM<CheckoutCancelledOrderEvent, CheckoutCancelledOrderResult, CheckoutCancelledOrderState, MviEffect>(CheckoutCancelledOrderState()) {

    /**
     * Wraps a throwable as an Error result so that updateStateWithResult can record it.
     */
    override fun errorResult(e: Throwable): CheckoutCancelledOrderResult {
        return CheckoutCancelledOrderResult.Error(e)
    }

    override fun eventToResults(upstream: Observable<CheckoutCancelledOrderEvent>): Observable<out CheckoutCancelledOrderResult> {
        return Observable.mergeArray(
            upstream.ofType(CheckoutCancelledOrderEvent.ScreenLoad::class.java).switchMap {
                // firstOrError takes only the first meta and fails with NoSuchElementException if
                // the stream completes empty; switchMap drops a pending lookup when another
                // ScreenLoad arrives.
                omega._helper.meta(OmegaStateCancelledOrder.MetaCancelledOrder::class)
                    .firstOrError()
                    .flatMapObservable { meta ->
                        val newState = CheckoutCancelledOrderState(
                            isLoading = false,
                            title = meta.screenTitle,
                            subtitle = meta.screenSubtitle,
                            primaryButtonText = meta.primaryButtonText,
                            items = meta.items.map { item ->
                                CheckoutCancelledOrderState.Item(
                                    imageUrl = item.imageUrl,
                                    name = item.name,
                                    subtitle = item.subtitle
                                )
                            }
                        )
                        Observable.just(CheckoutCancelledOrderResult.ScreenLoad(newState))
                    }
            },
            upstream.ofType(CheckoutCancelledOrderEvent.ReturnToShopTab::class.java).switchMap {
                // The move only changes omega's state; andThen with an empty stream means no
                // result reaches the reducer, and a repeated tap disposes the move still in
                // flight.
                omega.move(OmegaState.MoveType.NEXT)
                    .andThen(Observable.empty<CheckoutCancelledOrderResult>())
            },
            upstream.ofType(CheckoutCancelledOrderEvent.DismissAlert::class.java).map {
                CheckoutCancelledOrderResult.DismissAlert()
            }
        )
    }

    override fun resultsToEffects(results: Observable<CheckoutCancelledOrderResult>): Observable<out MviEffect> {
        // Never emits or completes, so this screen has no one-off effects.
        return Observable.never()
    }

    override fun updateStateWithResult(
        state: CheckoutCancelledOrderState,
        result: CheckoutCancelledOrderResult
    ): CheckoutCancelledOrderState {
        return when (val cancelledResult = result as CheckoutCancelledOrderResult) {
            is CheckoutCancelledOrderResult.ScreenLoad -> {
                // The throwable is left as it was, so an error from before this load stays until
                // DismissAlert clears it.
                state.copy(
                    title = cancelledResult.state.title,
                    subtitle = cancelledResult.state.subtitle,
                    primaryButtonText = cancelledResult.state.primaryButtonText,
                    items = cancelledResult.state.items,
                    isLoading = false,
                )
            }
            is CheckoutCancelledOrderResult.Error -> {
                // Text and items keep their earlier values; on a first-load failure they stay at
                // the empty defaults.
                state.copy(isLoading = false, throwable = cancelledResult.throwable)
            }
            is CheckoutCancelledOrderResult.DismissAlert -> {
                // Loading flag and content stay unchanged; only the error is removed.
                state.copy(throwable = null)
            }
        }
    }
}
