/*
 * Turns cycle-count screen events and repository streams into results, then folds them into
 * CycleCountItemsState and emits one-off effects. eventToResults merges four event-driven streams
 * with the repository's item and state-update streams. updateStateWithResult reduces each result
 * into the state. resultsToEffects forwards only the effect carried by an EffectResult. Toggling
 * reads the current viewState, so it acts on the grouped list that the observeItems stream last
 * produced.
 */
package com.instacart.shopper.automate.cyclecounts.items

import com.instacart.shopper.automate.cyclecounts.api.CycleCountRepo
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

class CycleCountItemsVM(
    val cycleCountRepo: CycleCountRepo
) : MviVM<MviEvent, MviResult, CycleCountItemsState, MviEffect>(
    CycleCountItemsState()
) {

    /**
     * Wraps the throwable in an Error effect; like any EffectResult, the reducer then sets
     * isLoading back to false.
     */
    override fun errorResult(throwable: Throwable): MviResult {
        return CycleCountItemsResult.EffectResult(CycleCountItemsEffect.Error(throwable))
    }

    override fun eventToResults(events: Observable<MviEvent>): Observable<MviResult> {

        val goToItem = events
            .ofType<CycleCountItemsEvent.SelectItem>()
            .switchMap { event ->
                when (event.item.state) {
                    // Only active items start a count; every other state shows the
                    // audit-in-progress sheet without calling the repository.
                    CycleCountItem.State.STATUS_ACTIVE -> {
                        // A failed start becomes the audit-in-progress sheet instead of the
                        // generic Error effect, so this branch still ends with an EffectResult.
                        val start = cycleCountRepo.startCycleCount(event.item.id)
                            .map { CycleCountItemsEffect.GoTo(it) }
                            .map { CycleCountItemsResult.EffectResult(it) }
                            .onErrorReturnItem(
                                CycleCountItemsResult.EffectResult(
                                    CycleCountItemsEffect.ErrorSheet.AuditInProgress
                                )
                            )

                        val loading = Observable.just(
                            CycleCountItemsResult.Loading(true)
                        )

                        // Loading(true) comes first; the EffectResult that follows resets
                        // isLoading in the reducer. Because this runs under switchMap, a newer
                        // selection drops a pending start.
                        Observable.concat(loading, start.toObservable())
                    }
                    else -> {
                        Observable.just(
                            CycleCountItemsResult.EffectResult(
                                effect = CycleCountItemsEffect.ErrorSheet.AuditInProgress
                            )
                        )
                    }
                }
            }

        // take(1) reads the state once per tap. An out-of-range position leaves the list
        // unchanged.
        val toggleLocation = events
            .ofType<CycleCountItemsEvent.ToggleLocation>()
            .switchMap { event ->
                viewState
                    .take(1)
                    .map { state ->
                        CycleCountItemsResult.UpdateItems(collapse(state.items, event.position))
                    }
            }

        val refresh = events
            .ofType<CycleCountItemsEvent.RefreshItems>()
            .switchMap {
                // Order is Loading(true), then Loading(false) only after fetchUpdatingLocally
                // completes; if the fetch errors, Loading(false) is never emitted.
                Observable.concatArray(
                    Observable.just(CycleCountItemsResult.Loading(true)),
                    cycleCountRepo
                        .fetchUpdatingLocally()
                        .andThen(Observable.just(CycleCountItemsResult.Loading(false)))
                )
            }

        // Passing null starts a count that is not tied to a listed item. Unlike selection, a
        // failure here surfaces as the generic Error effect.
        val auditCustomItem = events
            .ofType<CycleCountItemsEvent.AuditCustomItem>()
            .switchMap { event ->
                cycleCountRepo.startCycleCount(null)
                    .map { CycleCountItemsEffect.GoTo(it) }
                    .map { CycleCountItemsResult.EffectResult(it) }
                    .onErrorReturn { CycleCountItemsResult.EffectResult(CycleCountItemsEffect.Error(it)) }
                    .let {
                        Observable.concat(
                            Observable.wrap(Observable.just(CycleCountItemsResult.Loading(true))),
                            it.toObservable()
                        )
                    }
            }

        val getCycleCountItems = cycleCountRepo
            .observeItems()
            .map { groupByLocation(it) }
            .map { CycleCountItemsResult.UpdateItems(it) }

        // toObservable on a Completable emits no items, only completion or error, so this stream
        // adds no results.
        val statesUpdates = cycleCountRepo
            .observeItemStateUpdates()
            .toObservable<CycleCountItemsResult>()

        return Observable.mergeArray(
            goToItem,
            toggleLocation,
            refresh,
            auditCustomItem,
            getCycleCountItems,
            statesUpdates
        )
    }

    override fun resultsToEffects(results: Observable<MviResult>): Observable<MviEffect> {
        // concatMap keeps effects in result order; results that carry no effect map to empty.
        return results
            .concatMap { result ->
                (result as? CycleCountItemsResult.EffectResult)
                    ?.effect
                    ?.let { Observable.just(it) }
                    ?: Observable.empty()
            }
    }

    override fun updateStateWithResult(previousState: CycleCountItemsState, result: MviResult): CycleCountItemsState {
        // The cast assumes every result is a CycleCountItemsResult; any other type throws
        // ClassCastException.
        return when (val vmResult = result as CycleCountItemsResult) {
            is CycleCountItemsResult.EffectResult -> previousState.copy(isLoading = false)
            is CycleCountItemsResult.UpdateItems -> previousState.copy(items = vmResult.items)
            is CycleCountItemsResult.Loading -> previousState.copy(isLoading = vmResult.isLoading)
        }
    }

    private fun collapse(items: List<GroupedCycleCountItems>, position: Int): List<GroupedCycleCountItems> {
        // Copies the list and replaces only the tapped group with expanded flipped. For example,
        // with three groups and position 1 collapsed, only index 1 becomes expanded. Position 5
        // returns the original list.
        return items.getOrNull(position)?.let { clickedItem ->
            items
                .toMutableList()
                .also {
                    it[position] = GroupedCycleCountItems(
                        group = clickedItem.group,
                        color = clickedItem.color,
                        items = clickedItem.items,
                        expanded = !clickedItem.expanded
                    )
                }
        } ?: items
    }

    // Groups items by the first letter of their location name, drops completed items
    // and empty groups; only the first group starts expanded.
    private fun groupByLocation(cycleCountItems: List<CycleCountItem>): List<GroupedCycleCountItems> {
        // Items whose location or name is null share the null key, which becomes the group "null"
        // through toString.
        val grouped = cycleCountItems.groupBy(
            keySelector = { it.location?.name?.first() },
            valueTransform = { it }
        )
        return grouped
            .mapNotNull { group ->
                val color = group.value.first().location?.color
                val items = group.value
                    .filterNot { it.state == CycleCountItem.State.STATUS_COMPLETED }
                    .takeIf { it.isNotEmpty() }
                    ?: return@mapNotNull null
                GroupedCycleCountItems(
                    group = group.key.toString(),
                    color = color ?: -1,
                    items = items,
                    expanded = group.key == grouped.keys.first()
                )
            }
    }
}
