package com.instacart.shopper.checkout.remove.items

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateRemoveItems
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

class CheckoutRemoveItemsVM(
    private val omega: OmegaStateTransitioner
) : MviVM<CheckoutRemoveItemsState>(
    initialState = CheckoutRemoveItemsState()
) {

    override fun CheckoutRemoveItemsState.updateStateWithResult(
        result: CheckoutRemoveItemsResult
    ): CheckoutRemoveItemsState {
        // Error keeps any previously loaded content and only clears the loading flag.
        return when (result) {
            is CheckoutRemoveItemsResult.ScreenLoad -> this.copy(
                isLoading = false,
                title = result.state.title,
                subtitle = result.state.subtitle,
                items = result.state.items,
                primaryButtonText = result.state.primaryButtonText
            )
            is CheckoutRemoveItemsResult.Error -> this.copy(
                isLoading = false,
                throwable = result.throwable
            )
        }
    }

    override fun Throwable.errorResult(): CheckoutRemoveItemsResult {
        return CheckoutRemoveItemsResult.Error(throwable = this)
    }

    override fun Observable<CheckoutRemoveItemsEvent>.eventToResults(): Observable<CheckoutRemoveItemsResult> {
        // Each branch uses switchMap, so a repeated event of the same type drops the previous load
        // or move that is still running.
        return Observable.mergeArray(
            ofType<CheckoutRemoveItemsEvent.ScreenLoad>().switchMap {
                // firstOrError reads a single snapshot of the meta per screen load. A meta stream
                // that completes empty fails with NoSuchElementException instead of never
                // emitting.
                omega.helper.meta<OmegaStateRemoveItems.MetaRemoveItems>().firstOrError().flatMapObservable { meta ->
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
                    Observable.just(CheckoutRemoveItemsResult.ScreenLoad(state))
                }
            },
            ofType<CheckoutRemoveItemsEvent.ItemsReturned>().switchMap {
                // Emits no result. Only the omega transition happens, so screen state is left
                // unchanged.
                omega.move(OmegaState.MoveType.NEXT).andThen(Observable.empty<CheckoutRemoveItemsResult>())
            },
            ofType<CheckoutRemoveItemsEvent.DismissAlert>().switchMap {
                // Dismissing moves to PREV and, like ItemsReturned, emits nothing.
                omega.move(OmegaState.MoveType.PREV).andThen(Observable.empty<CheckoutRemoveItemsResult>())
            }
        )
    }

    // This screen emits no effects.
    override fun ObservableRefCount<CheckoutRemoveItemsResult>.resultsToEffects(): Observable<Any> {
        return Observable.never()
    }
}
