/*
 * Drives a cycle-count screen where the shopper checks removal reasons and sets a unit count for
 * each, then saves them. On start, it combines three sources: the removal reasons from the
 * transitioner's metadata, the session's saved removed items and the session quantity. Together
 * they become a Load result that replaces the whole state. Toggle, increment and decrement events
 * each pair with the latest view state, change one row and emit an Update with a recomputed flag.
 * Submit saves the checked rows, then moves the transitioner to the next step.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

import com.instacart.shopper.automate.cyclecounts.api.CycleCountSessionRepoImpl
import com.instacart.shopper.data.wms.cycle_count.RemovalReason
import com.instacart.shopper.data.wms.cycle_count.RemovedItem
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMetaWithRemovalReasons
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Maybes

import javax.inject.Named

class InventoryRemoveVM(
    @Named("cycle_count_session_id") private val cycleCountSessionId: Long,
    private val cycleCountSessionRepo: CycleCountSessionRepoImpl,
    private val omegaStateTransitioner: OmegaStateTransitioner
) : MviVM<MviEvent, MviResult, InventoryRemoveState, MviEffect>(InventoryRemoveState()) {

    /**
     * concatMap keeps effects in the order their results arrive. Results other than EffectResult
     * add nothing.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        return results.concatMap<MviEffect> {
            when (it) {
                is InventoryRemoveResult.EffectResult -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }

    /**
     * Only Load sets isLoading and totalUnits. Update keeps the existing totalUnits and swaps only
     * the model.
     */
    override fun updateStateWithResult(state: InventoryRemoveState, result: MviResult): InventoryRemoveState {
        return when (result) {
            is InventoryRemoveResult.Load -> InventoryRemoveState(isLoading = false, model = result.model, totalUnits = result.totalUnits)
            is InventoryRemoveResult.Update -> state.copy(model = result.model)
            else -> state
        }
    }

    override fun eventToResults(events: Observable<MviEvent>): Observable<MviResult> {
        // withLatestFrom drops any toggle that arrives before viewState has emitted once.
        val updateEventResults = events.ofType(InventoryRemoveEvent.ToggleInventory::class.java)
            .withLatestFrom(viewState) { toggleInventory, state ->
                val inventory = state.model.inventory.getOrNull(toggleInventory.position)
                // getOrNull leaves the list unchanged for an out-of-range position, but an Update
                // is still emitted.
                val removedItems = state.model.inventory.let {
                    if (inventory != null) {
                        val mutInventory = it.toMutableList()
                        // Toggling resets units rather than keeping them. Checking sets 1.0 and
                        // unchecking sets 0.0, so a checked row with 3.0 units becomes unchecked
                        // with 0.0.
                        mutInventory[toggleInventory.position] = inventory.copy(checked = !inventory.checked, units = if (inventory.checked) 0.0 else 1.0)
                        return@let mutInventory
                    } else {
                        return@let it
                    }
                }

                // Adds up units across every row, checked or not.
                val units = removedItems.map { it.units }.sum()

                // The flag is true while the sum is strictly below totalUnits. With totalUnits 5
                // and rows of 1.0 and 3.0, 4.0 < 5 gives true; at 5.0 it is false.
                InventoryRemoveResult.Update(RemovedInventoryModel(removedItems, units < state.totalUnits))
            }

        val incrementUnits = events.ofType(InventoryRemoveEvent.IncrementUnits::class.java)
            .withLatestFrom(viewState) { toggleInventory, state ->
                val inventory = state.model.inventory.getOrNull(toggleInventory.position)
                val removedItems = state.model.inventory.let {
                    if (inventory != null) {
                        val mutInventory = it.toMutableList()
                        // There is no upper bound, and checked is left as is, so an unchecked row
                        // can also gain units.
                        mutInventory[toggleInventory.position] = inventory.copy(units = inventory.units + 1)
                        return@let mutInventory
                    } else {
                        return@let it
                    }
                }

                val units = removedItems.map { it.units }.sum()

                InventoryRemoveResult.Update(RemovedInventoryModel(removedItems, units < state.totalUnits))
            }

        val decrementUnits = events.ofType(InventoryRemoveEvent.DecrementUnits::class.java)
            .withLatestFrom(viewState) { toggleInventory, state ->
                val inventory = state.model.inventory.getOrNull(toggleInventory.position)
                val removedItems = state.model.inventory.let {
                    if (inventory != null) {
                        val mutInventory = it.toMutableList()
                        // Units never drop below one
                        val units = (inventory.units - 1).let { if (it < 1) 1.0 else it }
                        mutInventory[toggleInventory.position] = inventory.copy(units = units)
                        return@let mutInventory
                    } else {
                        return@let it
                    }
                }

                val units = removedItems.map { it.units }.sum()
                InventoryRemoveResult.Update(RemovedInventoryModel(removedItems, units < state.totalUnits))
            }

        val submitResults = events.ofType(InventoryRemoveEvent.Submit::class.java)
            .switchMap {
                viewState.take(1)
                    .map {
                        // Unchecked rows are not sent. Each checked row becomes a RemovedItem
                        // built from its type, heading text and units.
                        it.model.inventory.filter { it.checked }
                            .map { RemovedItem(it.type, it.reason, it.units) }
                    }
                    .flatMapCompletable {
                        // andThen starts the transition only after this save completes. A failed
                        // save skips the move and passes its error into the merged stream.
                        cycleCountSessionRepo.updateRemovedItems(cycleCountSessionId, it)
                    }
                    .andThen(CompletableSource {
                        omegaStateTransitioner.move(OmegaState.MoveType.NEXT)
                    })
                    .toObservable<InventoryRemoveResult>()
            }

        // Maybes.zip emits only when all three sources produce a value. If any completes empty, no
        // Load is emitted and the state stays at its initial value.
        val loads = Maybes.zip(
            omegaStateTransitioner._helper.meta(OmegaMetaWithRemovalReasons::class)
                .firstElement()
                .map { it.removalReasons },
            cycleCountSessionRepo.getRemovedItems(cycleCountSessionId),
            cycleCountSessionRepo.getQuantity(cycleCountSessionId),
            { removalReasons, removedItems, quantity ->
                Triple(removalReasons, removedItems, quantity)
            }
        )
            .map { (removalReasons, removedItems, quantity) ->
                val inventory = removalReasons
                    .map {
                        val title = it.heading
                        val subtitle = it.subheading
                        // valueOf throws for a reasonKey that RemovalReason lacks, which fails the
                        // whole load.
                        val reason = RemovalReason.valueOf(it.reasonKey)
                        // The first saved item with a matching reason supplies the quantity.
                        // Reasons with no saved item start unchecked at 0.0.
                        val units = removedItems.find {
                            it.reason == reason
                        }
                        var quantity = 0.0

                        if (units != null) {
                            quantity = units.quantity
                        }

                        RemovedInventory(
                            type = reason,
                            reason = title,
                            info = subtitle,
                            checked = quantity > 0.0,
                            units = quantity.toDouble()
                        )
                    }
                val units = inventory.map { it.units }.sum()

                // Uses the same below-total flag as the events, measured against the session
                // quantity. That quantity becomes totalUnits in the state.
                val removedInventory = RemovedInventoryModel(
                    inventory,
                    units < quantity

                )
                InventoryRemoveResult.Load(removedInventory, quantity)
            }.toObservable()

        return Observable.mergeArray(updateEventResults, incrementUnits, decrementUnits, submitResults, loads)
    }
}
