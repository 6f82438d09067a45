/*
 * Runs the hub screen's MVI loop. Events become ISLce-wrapped results, results fold into
 * VaccineHubState, and TriggerEffect results become one-off effects. A LoadScreen event fetches
 * stipend status from the endpoint. ClickBack and ClickAction produce close and deep-link effects
 * without changing state.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendEndpoint
import com.instacart.shopper.navigation.Route
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

class VaccineHubVM(
    val endpoint: VaccineStipendEndpoint
) : ISMviVM<VaccineHubEvent, VaccineHubResult, VaccineHubState, VaccineHubEffect>(
    initialState = VaccineHubState()
) {

    override fun eventToResults(events: Observable<VaccineHubEvent>): Observable<ISLce<VaccineHubResult>> {
        // switchMap disposes the previous inner stream on each new event; a click during a load
        // drops that load's outcome, so isLoading can stay true.
        return events.switchMap<ISLce<VaccineHubResult>> { event ->
            when (event) {
                is VaccineHubEvent.LoadScreen -> {
                    // Emits Loading first, then Content with the mapped status, or Error if the
                    // request or the mapping throws. onErrorReturn ends this inner stream instead
                    // of failing the outer one.
                    endpoint
                        .getVaccineStipendStatus()
                        .map(LoadScreenResultMapper)
                        .toObservable()
                        .map(ContentWrapper)
                        .onErrorReturn(ErrorWrapper())
                        .startWith(Observable.just(ISLce.Loading<VaccineHubResult>(null)))
                }

                is VaccineHubEvent.ClickBack -> {
                    // Wrapped as Content so resultsToEffects picks it up, while
                    // updateStateWithResult leaves state unchanged for it.
                    val event = VaccineHubResult.TriggerEffect(VaccineHubEffect.CloseScreen())
                    Observable.just(ISLce.Content<VaccineHubResult>(event))
                }

                is VaccineHubEvent.ClickAction -> {
                    val result = VaccineHubResult.TriggerEffect(
                        VaccineHubEffect.NavigateToRoute(Route.DeepLink(event.url))
                    )
                    Observable.just(ISLce.Content<VaccineHubResult>(result))
                }
            }
        }
    }

    override fun updateStateWithResult(state: VaccineHubState, result: ISLce<VaccineHubResult>): VaccineHubState = with(state) {
        when (result) {
            is ISLce.Loading -> copy(isLoading = true, error = null)
            is ISLce.Content -> {
                // TriggerEffect results fall to else and leave the state as it is.
                when (val event = result.contentPacket) {
                    is VaccineHubResult.LoadScreen -> copy(isLoading = false, error = null, statusData = event.statusData)
                    else -> this
                }
            }
            is ISLce.Error -> copy(isLoading = false, error = result.throwable)
        }
    }

    override fun resultsToEffects(content: Observable<ISLce<VaccineHubResult>>): Observable<VaccineHubEffect> {
        // Only Content emissions are read, and concatMap keeps effects in the order their results
        // arrived.
        return content.ofType(ISLce.Content::class.java).concatMap { event ->
            when (val result = event.contentPacket) {
                is VaccineHubResult.TriggerEffect -> Observable.just(result.effect)
                else -> Observable.empty<VaccineHubEffect>()
            }
        }
    }
}
