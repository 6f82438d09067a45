/*
 * Drives a screen for force-marking a delivery bag as found. A load event fetches the delivery's
 * bags and keeps only those not yet found. A check event makes one entry the selected one. A
 * confirm event sends an update for the checked bag. Events become results, results fold into the
 * state, and only a confirmed force-mark also yields a one-shot effect.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ForceMarkBagLocationVM(
    private val orderDeliveryApi: OrderDeliveryApi,
    private val identifier: Identifier,
    private val trueTime: ISTrueTimeImpl
) : MviVM<ForceMarkBagLocationEvent, ForceMarkBagLocationResult, ForceMarkBagLocationState, ForceMarkBagLocationEffect>(ForceMarkBagLocationState()) {

    override fun errorResult(error: Throwable): ForceMarkBagLocationResult {
        return ForceMarkBagLocationResult.Error(error)
    }

    override fun eventToResults(events: Observable<ForceMarkBagLocationEvent>): Observable<ForceMarkBagLocationResult> {
        // switchMap drops a fetch still in progress when Load fires again; Loading is emitted
        // first so the state shows progress until the bag list arrives.
        val retrievedBags = events.ofType(ForceMarkBagLocationEvent.Load::class.java)
            .switchMap {
                orderDeliveryApi.fetchDeliveryBags(identifier.batchId, identifier.deliveryId)
                    .toObservable()
                    .flatMap { deliveryBags ->
                        // Only bags not yet found can be force-marked
                        val filteredBags = deliveryBags.filter { !it.isFound }.map { BagLocation(false, it) }
                        Observable.just<ForceMarkBagLocationResult>(ForceMarkBagLocationResult.RetrievedBagLocations(filteredBags))
                    }
                    .startWith(Observable.just(ForceMarkBagLocationResult.Loading()))
            }

        val addModifiedBagIds = events.ofType(ForceMarkBagLocationEvent.BagLocationChecked::class.java)
            .switchMap { checkLocation ->
                viewState.take(1).flatMap { state ->
                    val list = state.bagLocations.map {
                        BagLocation(
                            it == checkLocation.checkBagLocation,
                            it.iSBagLocation
                        )
                    }
                    Observable.just(ForceMarkBagLocationResult.BagLocationChecked(list))
                }
            }

        // throttleFirst keeps the first confirm in each two-second window, so a double tap sends
        // one update.
        val forceMark = events.ofType(ForceMarkBagLocationEvent.ForceMarkConfirmed::class.java)
            .throttleFirst(2, TimeUnit.SECONDS, Schedulers.computation())
            .flatMapSingle { viewState.firstOrError() }
            .flatMap { state ->
                val bagLocation = state.bagLocations.first { it.isChecked }.iSBagLocation
                orderDeliveryApi
                    .updateAndEnqueueBag(
                        identifier.batchId,
                        identifier.deliveryId,
                        bagLocation,
                        { bagToUpdate -> bagToUpdate.copyMarkedFound(trueTime, false) }
                    )
                    .flatMapObservable {
                        Observable.just(ForceMarkBagLocationResult.ForceMarkConfirmed())
                    }
            }
        // The three streams run side by side, and their results pass on in the order they are
        // emitted.
        return Observable.mergeArray(
            retrievedBags, addModifiedBagIds, forceMark
        )
    }

    override fun resultsToEffects(results: Observable<ForceMarkBagLocationResult>): Observable<ForceMarkBagLocationEffect> {
        // Only a confirmed force-mark becomes an effect; every other result acts on state alone,
        // and concatMap keeps effects in result order.
        return results
            .concatMap { result ->
                when (result) {
                    is ForceMarkBagLocationResult.Error,
                    is ForceMarkBagLocationResult.Loading,
                    is ForceMarkBagLocationResult.RetrievedBagLocations,
                    is ForceMarkBagLocationResult.BagLocationChecked -> Observable.empty()

                    is ForceMarkBagLocationResult.ForceMarkConfirmed -> {
                        Observable.just(ForceMarkBagLocationEffect.ForceMarkConfirmed())
                    }
                }
            }
    }


    override fun updateStateWithResult(
        currentState: ForceMarkBagLocationState,
        result: ForceMarkBagLocationResult
    ): ForceMarkBagLocationState {
        // Loading sets the flag, while a fetched list clears it and replaces the bags; errors and
        // confirmations leave the state unchanged.
        return when (result) {
            is ForceMarkBagLocationResult.Error -> currentState
            is ForceMarkBagLocationResult.Loading -> currentState.copy(isLoading = true)
            is ForceMarkBagLocationResult.ForceMarkConfirmed -> currentState
            is ForceMarkBagLocationResult.RetrievedBagLocations -> {
                currentState.copy(
                    isLoading = false,
                    bagLocations = result.bagLocations,
                )
            }
            is ForceMarkBagLocationResult.BagLocationChecked -> {
                currentState.copy(
                    bagLocations = result.bagLocations
                )
            }
        }
    }
}
