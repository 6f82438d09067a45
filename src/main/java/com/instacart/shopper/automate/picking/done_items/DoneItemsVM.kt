/*
 * Loads the done items of one batch and turns screen events into results that the base view model
 * reduces into a DoneItemsState. A ScreenLoad event fetches data through GetDoneItemsImpl and maps
 * it into state, with the first filter marked selected and every item visible. SetFilter re-marks
 * the selected filter and item visibility, and DismissError clears the stored throwable. The only
 * state shared between the handlers is the state held by MviVM, and no effects are ever emitted.
 */
package com.instacart.shopper.automate.picking.done_items

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.automate.picking.done_items.DoneItemsResult.Error
import com.instacart.shopper.automate.picking.done_items.DoneItemsResult.FilterUpdate
import com.instacart.shopper.automate.picking.done_items.DoneItemsResult.ScreenLoad
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import io.reactivex.rxjava3.core.Observable

class DoneItemsVM(
    val batchId: BatchId,
    val getDoneItems: GetDoneItemsImpl,
) : MviVM<DoneItemsEvent, DoneItemsResult, DoneItemsState, DoneItemsEffect>(DoneItemsState()) {

    /**
     * Errors are wrapped as an Error result, so the reducer stores them in state and stops
     * loading.
     */
    override fun errorResult(e: Throwable): DoneItemsResult = Error(e)

    /**
     * Each handler filters the shared event stream by its own event type, so each event reaches
     * exactly one handler.
     */
    override fun eventToResults(events: Observable<DoneItemsEvent>): Observable<out DoneItemsResult> =
        Observable.mergeArray(
            onScreenLoad(events),
            onDismissError(events),
            onSetFilter(events)
        )

    /**
     * The reducer never mutates the state: each branch copies the previous state and replaces only
     * the fields that the result carries.
     */
    override fun updateStateWithResult(state: DoneItemsState, result: DoneItemsResult): DoneItemsState {
        return when (result) {
            is ScreenLoad -> state.copy(
                isLoading = false,
                screenTitle = result.screenTitle,
                screenDescription = result.screenDescription,
                itemFilters = result.itemFilters,
                doneItems = result.doneItems,
            )
            is Error -> state.copy(
                isLoading = false,
                throwable = result.throwable,
            )
            is FilterUpdate -> state.copy(
                itemFilters = state.itemFilters.map { filter ->
                    filter.copy(isSelected = filter.batchRank == result.batchRank)
                },
                doneItems = state.doneItems.map { doneItem ->
                    val show = result.batchRank == null || doneItem.batchRank == result.batchRank
                    // With result.batchRank 2, items of rank 2 are shown and items of rank 1 are
                    // hidden, and only a filter of rank 2 is selected; a null rank shows every
                    // item.
                    doneItem.copy(shouldDisplay = show)
                }
            )
        }
    }

    override fun resultsToEffects(results: Observable<DoneItemsResult>): Observable<out DoneItemsEffect> {
        // No effects are produced, whatever the results.
        return Observable.never()
    }

    private fun onScreenLoad(events: Observable<DoneItemsEvent>): Observable<out DoneItemsResult> {
        // Because of switchMap, a repeated ScreenLoad event disposes of a fetch that is still
        // running, so only the latest response reaches state.
        return events.ofType(DoneItemsEvent.ScreenLoad::class.java)
            .switchMap {
                val serviceModel = getDoneItems.get(batchId.value)
                    .retryExponential(1)

                // The Single from the service is mapped and converted so that switchMap can
                // flatten it into the Observable of results.
                serviceModel.map { model ->
                    ScreenLoad(
                        screenTitle = model.screenTitle,
                        screenDescription = model.screenDescription,
                        itemFilters = model.itemFilters.mapIndexed { index, itemFilter ->
                            DoneItemsState.ItemFilter(
                                batchRank = itemFilter.batchRank,
                                description = itemFilter.description,
                                isSelected = index == 0 // First checked
                            )
                        },
                        doneItems = model.doneItems.map { doneItem ->
                            DoneItemsState.DoneItem(
                                shouldDisplay = true,
                                batchRank = doneItem.batchRank,
                                quantityDescription = doneItem.quantityDescription,
                                displayName = doneItem.displayName,
                                displaySize = doneItem.displaySize,
                                imageUrl = doneItem.imageUrl,
                                wasRefunded = doneItem.wasRefunded
                            )
                        },
                    )
                }.toObservable()
            }
    }

    private fun onDismissError(events: Observable<DoneItemsEvent>): Observable<out DoneItemsResult> {
        return events.ofType(DoneItemsEvent.DismissError::class.java)
            .map {
                // A null throwable clears the error, and this result also sets isLoading to false.
                Error(null)
            }
    }

    private fun onSetFilter(events: Observable<DoneItemsEvent>): Observable<out DoneItemsResult> {
        return events.ofType(DoneItemsEvent.SetFilter::class.java)
            .switchMap {
                // switchMap over a single-item Observable acts here like a plain map from the
                // event to FilterUpdate.
                Observable.just(FilterUpdate(it.batchRank))
            }
    }
}
