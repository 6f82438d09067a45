/*
 * Drives the removed-ratings screen as an MVI view model: events become results, each result
 * updates state, and some results also produce one-off effects. A ScreenLoad event triggers a
 * repository fetch that emits Loading and then Content or Error. A Navigate event is passed on as
 * its URL. An error clears the loading flag but keeps any ratings loaded earlier, and it also
 * raises an Error effect.
 */
package com.instacart.shopper.metrics.removed.ratings

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable

class RemovedRatingsVM(private val repo: RemovedRatingsRepoImpl) : MviVM<MviEvent, MviResult, RemovedRatingsState, MviEffect>(
  RemovedRatingsState()
) {
  override fun resultsToEffects(results: Observable<MviResult>): Observable<MviEffect> {
    // switchMap drops the effect stream of an earlier result when a new one arrives, and only
    // errors and navigation yield effects.
    return results.switchMap<MviEffect> { result ->
      when (result) {
        is RemovedRatingsResult.Navigate -> Observable.just(RemovedRatingsEffect.Navigate(Route.DeepLink(result.deeplink)))
        is RemovedRatingsResult.ScreenLoad ->
          when (val lce = result.lce) {
            is ISLce.Error -> Observable.just(RemovedRatingsEffect.Error(lce.errorContent))
            else -> Observable.empty()
          }
        else -> Observable.empty()
      }
    }
  }

  override fun eventToResults(events: Observable<MviEvent>): Observable<MviResult> {
    return Observable.mergeArray<MviResult>(
      onScreenLoad(events.ofType(RemovedRatingsEvent.ScreenLoad::class.java)),
      events.ofType(RemovedRatingsEvent.Navigate::class.java).map { RemovedRatingsResult.Navigate(it.deeplink.url) }
    )
  }

  private fun onScreenLoad(events: Observable<RemovedRatingsEvent.ScreenLoad>): Observable<RemovedRatingsResult> {
    // switchMap cancels an in-flight fetch when another ScreenLoad event arrives, so only the
    // latest load reports.
    return events.switchMap {
      val single = repo.getRemovedRatings().map<ISLce<RemovedRatings>> { ISLce.Content(it) }
      // Emit a loading state first, then the loaded content or the error
      Observable.concat<ISLce<RemovedRatings>>(Observable.just(ISLce.Loading()), single.toObservable())
        .onErrorReturn { ISLce.Error(throwable = it) }
        .map { RemovedRatingsResult.ScreenLoad(it) }
    }
  }

  override fun updateStateWithResult(
    state: RemovedRatingsState,
    result: MviResult
  ): RemovedRatingsState {
    // Loading and Error leave removedRatings as it was, so a failed reload still shows the old
    // data.
    return when (result) {
      is RemovedRatingsResult.ScreenLoad -> when (val lce = result.lce) {
        is ISLce.Content -> state.copy(removedRatings = lce.contentPacket, isLoading = false)
        is ISLce.Loading -> state.copy(isLoading = true)
        is ISLce.Error -> state.copy(isLoading = false)
      }
      else -> state
    }
  }
}
