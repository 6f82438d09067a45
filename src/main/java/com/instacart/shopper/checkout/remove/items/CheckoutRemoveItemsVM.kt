/*
 * Drives the screen for returning items. A ScreenLoad event reads removal metadata from the shared
 * OmegaStateTransitioner and maps it into a loaded state. ItemsReturned and DismissAlert move that
 * transitioner forward or back. Results are folded by updateStateWithResult into a state that
 * starts from the default, where isLoading is true.
 */
package com.instacart.shopper.checkout.remove.items

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateRemoveItems
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

class CheckoutRemoveItemsVM(
    private val omega: OmegaStateTransitioner
) : MviVM<CheckoutRemoveItemsEvent, CheckoutRemoveItemsResult, CheckoutRemoveItemsState, MviEffect>(
    CheckoutRemoveItemsState()
) {

    override fun updateStateWithResult(
        state: CheckoutRemoveItemsState,
        result: CheckoutRemoveItemsResult
    ): CheckoutRemoveItemsState {
        // ScreenLoad replaces only the display fields and keeps any earlier throwable. Error keeps
        // the existing title and items and just clears the loading flag.
        return when (result) {
            is CheckoutRemoveItemsResult.ScreenLoad -> state.copy(
                isLoading = false,
                title = result.state.title,
                subtitle = result.state.subtitle,
                items = result.state.items,
                primaryButtonText = result.state.primaryButtonText
            )
            is CheckoutRemoveItemsResult.Error -> state.copy(
                isLoading = false,
                throwable = result.throwable
            )
        }
    }

    override fun errorResult(t: Throwable): CheckoutRemoveItemsResult {
        return CheckoutRemoveItemsResult.Error(throwable = t)
    }

    override fun eventToResults(events: Observable<CheckoutRemoveItemsEvent>): Observable<CheckoutRemoveItemsResult> {
        // All three branches run at once. Each switchMap keeps only the newest event of its type,
        // so a second tap before a move finishes drops the first move's subscription.
        return Observable.mergeArray(
            events.ofType<CheckoutRemoveItemsEvent.ScreenLoad>().switchMap {
                // firstOrError takes only the current meta value and fails with
                // NoSuchElementException if the meta stream completes without emitting.
                omega.meta(OmegaStateRemoveItems.MetaRemoveItems::class).firstOrError().flatMapObservable { meta ->
                    val state = CheckoutRemoveItemsState(
                        isLoading = false,
                        title = meta.screenTitle,
                        subtitle = meta.screenSubtitle,
                        items = meta.items.map { item ->
                            CheckoutRemoveItemsState.Item(
                                imageUrl = item.imageUrl,
                                name = item.name,
                                subtitle = item.subtitle
                            )
                        },
                        primaryButtonText = meta.primaryButtonText
                    )
                    // The reducer reads only title, subtitle, items and button text from this
                    // state, and sets isLoading itself.
                    Observable.just(CheckoutRemoveItemsResult.ScreenLoad(state))
                }
            },
            events.ofType<CheckoutRemoveItemsEvent.ItemsReturned>().switchMap {
                // Emits no result. A failed move reaches the merged stream as an error rather than
                // as a result from this branch.
                omega.move(OmegaState.MoveType.NEXT).andThen(Observable.empty<CheckoutRemoveItemsResult>())
            },
            events.ofType<CheckoutRemoveItemsEvent.DismissAlert>().switchMap {
                omega.move(OmegaState.MoveType.PREV).andThen(Observable.empty<CheckoutRemoveItemsResult>())
            }
        )
    }

    // This screen emits no effects.
    override fun resultsToEffects(results: Observable<CheckoutRemoveItemsResult>): Observable<out MviEffect> {
        // Observable.never also never completes, so the effects stream stays open.
        return Observable.never()
    }
}
