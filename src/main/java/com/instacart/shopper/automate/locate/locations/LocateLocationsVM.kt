/*
 * Turns screen events into results over Rx streams, folds each result into LocateLocationsState,
 * and pulls navigation or error effects out of the same result stream. A Load event emits a
 * loading result and then the repository's item locations. Selecting an item or asking for the
 * dashboard produces a GoTo effect. A stream failure becomes an Error effect via errorResult.
 */
package com.instacart.shopper.automate.locate.locations

import com.instacart.shopper.automate.locate.api.LocateRepo
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable

class LocateLocationsVM(
    private val locateRepo: LocateRepo
) : MviVM<LocateLocationsEvent, LocateLocationsResult, LocateLocationsState, LocateLocationsEffect>(
    LocateLocationsState()
){
    override fun eventToResults(events: Observable<LocateLocationsEvent>): Observable<LocateLocationsResult> {
        return Observable.mergeArray(
            events.ofType(LocateLocationsEvent.Load::class.java).switchMap {
                // concatArray keeps Loading strictly ahead of the data, so isLoading turns true
                // before the locations arrive and set it false.
                Observable.concatArray(
                    Observable.just(LocateLocationsResult.Loading()),
                    locateRepo.observeInventoryItemLocations()
                        .map { LocateLocationsResult.Load(it) }
                        .toObservable()
                )
            },
            events.ofType(LocateLocationsEvent.ItemLocationSelected::class.java).switchMap {
                // The selected item's index goes straight into the Details route.
                Observable.just(LocateLocationsResult.EffectResult(
                    effect = LocateLocationsEffect.GoTo(Route.Automate.Locate.Details(it.itemIndex))
                ))
            },
            events.ofType(LocateLocationsEvent.GoToDashboard::class.java).map {
                LocateLocationsResult.EffectResult(
                    effect = LocateLocationsEffect.GoTo(Route.Home())
                )
            }
        )
    }

    override fun resultsToEffects(results: Observable<LocateLocationsResult>): Observable<LocateLocationsEffect> {
        // concatMap keeps effects in result order; results that are not EffectResult emit nothing
        // and never reach the effect stream.
        return results.concatMap {
            if(it is LocateLocationsResult.EffectResult){
                Observable.just(it.effect)
            }else{
                Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: LocateLocationsState,
        result: LocateLocationsResult
    ): LocateLocationsState {
        return when(result){
            is LocateLocationsResult.EffectResult -> {
                // Clearing isLoading here lets an error effect from errorResult stop the loading
                // indicator.
                state.copy(isLoading = false)
            }
            is LocateLocationsResult.Load -> {
                // The whole location list is replaced, not merged.
                state.copy(isLoading = false, locations = result.locations)
            }
            is LocateLocationsResult.Loading -> {
                state.copy(isLoading = true)
            }
        }
    }

    override fun errorResult(e: Throwable): LocateLocationsResult {
        // The failure is wrapped as an EffectResult, so it both clears isLoading and is forwarded
        // as an Error effect.
        return LocateLocationsResult.EffectResult(LocateLocationsEffect.Error(e))
    }
}
