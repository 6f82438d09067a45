/*
 * Feeds the locate details screen with one inventory item, chosen by its position in the
 * repository's item list. A Load event follows that list and maps each emission to a Load result
 * that fills the state, while GoToDashboard becomes a GoTo Home effect; errors are mapped to Error
 * effects.
 */
package com.instacart.shopper.automate.locate.details

import com.instacart.shopper.automate.locate.api.LocateRepo
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

class LocateDetailsVM(
    @Named("item_index") private val itemIndex: Int,
    private val locateRepo: LocateRepo
) : MviVM<LocateDetailsEvent, LocateDetailsResult, LocateDetailsState, LocateDetailsEffect>(
    LocateDetailsState()
) {

    override fun errorResult(error: Throwable): LocateDetailsResult =
        LocateDetailsResult.EffectResult(LocateDetailsEffect.Error(error))

    override fun eventToResults(events: Observable<LocateDetailsEvent>) = Observable.mergeArray(
        events.ofType(LocateDetailsEvent.Load::class.java).switchMap {
            locateRepo.observeInventoryItemLocations().map {
                // Indexing throws when the list is shorter than itemIndex + 1; an itemIndex of 2
                // needs at least three items.
                LocateDetailsResult.Load(
                    product = it[itemIndex].product,
                    location = it[itemIndex].location,
                    quantity = it[itemIndex].quantity,
                    expirationDates = it[itemIndex].expirationDates
                )
            }.toObservable()
        },
        events.ofType(LocateDetailsEvent.GoToDashboard::class.java).map {
            LocateDetailsResult.EffectResult(LocateDetailsEffect.GoTo(Route.Home()))
        }
    )

    override fun resultsToEffects(results: Observable<LocateDetailsResult>): Observable<LocateDetailsEffect> {
        // concatMap keeps effects in result order; Load results produce no effect.
        return results.concatMap {
            if (it is LocateDetailsResult.EffectResult) {
                Observable.just(it.effect)
            } else {
                Observable.empty<LocateDetailsEffect>()
            }
        }
    }

    override fun updateStateWithResult(state: LocateDetailsState, result: LocateDetailsResult): LocateDetailsState {
        return when (result) {
            is LocateDetailsResult.EffectResult -> {
                // Effect results leave the state as it was.
                state.copy(
                )
            }
            is LocateDetailsResult.Load -> {
                state.copy(
                    loading = false,
                    product = result.product,
                    location = result.location,
                    quantity = result.quantity,
                    expirationDates = result.expirationDates
                )
            }
        }
    }
}
