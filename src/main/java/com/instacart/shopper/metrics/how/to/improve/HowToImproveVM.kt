package com.instacart.shopper.metrics.how.to.improve

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable

class HowToImproveVM constructor(
    private val repo: HowToImproveRepoImpl,
) : MviVM<HowToImproveState, HowToImproveEvent, HowToImproveResult, HowToImproveEffect>(HowToImproveState()) {

    override fun eventToResults(events: Observable<HowToImproveEvent>): Observable<HowToImproveResult> {
        // switchMap drops an in-flight load when another ScreenLoad arrives. onErrorReturn sits
        // inside it, so a failed load becomes an Error result and does not end the merged event
        // stream.
        return Observable.mergeArray(
            events.ofType(HowToImproveEvent.ScreenLoad::class.java).switchMap {
                // Emit loading first, then the loaded content, or an error if loading fails
                Observable.concat(
                    Observable.just<ISLce<HowToImprove>>(ISLce.Loading()),
                    repo.getHowToImprove().map<ISLce<HowToImprove>> { ISLce.Content(it) }.toObservable()
                ).onErrorReturn { ISLce.Error(throwable = it) }
                    .map { HowToImproveResult.ScreenLoad(it) }
            },
            events.ofType(HowToImproveEvent.Navigate::class.java).map { HowToImproveResult.Navigate(it.deeplink) }
        )
    }

    override fun resultsToEffects(result: Observable<HowToImproveResult>): Observable<HowToImproveEffect> {
        // Only Navigate and ScreenLoad errors become one-shot effects. Loading and Content results
        // change state only.
        return result.switchMap {
            when (it) {
                is HowToImproveResult.Navigate -> Observable.just<HowToImproveEffect>(HowToImproveEffect.Navigate(Route.DeepLink(it.deeplink)))

                is HowToImproveResult.ScreenLoad -> when (val lce = it.lce) {
                    is ISLce.Error -> Observable.just<HowToImproveEffect>(HowToImproveEffect.Error(lce.errorContent))
                    else -> Observable.empty()
                }

                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        previousState: HowToImproveState,
        result: HowToImproveResult
    ): HowToImproveState {
        // Error and Loading keep the previous howToImprove, so content that is already shown stays
        // visible during a reload or after it fails.
        return when (result) {
            is HowToImproveResult.ScreenLoad ->
                when(val lce = result.lce){
                    is ISLce.Content -> previousState.copy(isLoading = false, howToImprove = lce.contentPacket as HowToImprove)
                    is ISLce.Error -> previousState.copy(isLoading = false)
                    is ISLce.Loading -> previousState.copy(isLoading = true)
                }
            else -> previousState
        }
    }
}
